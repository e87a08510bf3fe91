/*
 * Response callback tied to a DeleteCacheFragment: it ignores errors and runs a successful string
 * response through a repeating-key XOR, using the fragment's sourceName as the key.
 */
package app.core;

public final class KeyedTextReceiver implements StringCallback, ErrorListener {
    public final DeleteCacheFragment host;

    public KeyedTextReceiver(DeleteCacheFragment deleteCacheFragment2) {
        this.host = deleteCacheFragment2;
    }

    @Override
    public final void onError(RequestError requestError) {
    }

    @Override
    public final void onResult(String response) {
        try {
            DeleteCacheFragment deleteCacheFragment2 = host;
            // getClass() throws NullPointerException when host is null, and the outer catch prints
            // it.
            deleteCacheFragment2.getClass();

            try {
                String key = host.sourceName;
                // A null response or a null sourceName skips the decoding entirely.
                if (response != null && key != null) {
                    char[] chars = key.toCharArray();
                    char[] chars2 = response.toCharArray();
                    int n = chars2.length;
                    int keyLen = chars.length;
                    char[] resultChars = new char[n];

                    // XOR each character with the repeating key
                    for (int i = 0; i < n; i++) {
                        // The key repeats across the response; for example, a key of length 2 and
                        // a response of length 5 use key positions 0,1,0,1,0. An empty key with a
                        // non-empty response throws ArithmeticException here, and the inner catch
                        // swallows it.
                        int idx = i % keyLen;
                        int val = chars2[i] ^ chars[idx];
                        resultChars[i] = (char) val;
                    }

                    new String(resultChars);
                }
            } catch (Exception e2) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
