/*
 * Response callback for requests tied to a StatusHolder: onResult works with the holder's key, and
 * onError ignores errors.
 */
package app.core;

public final class ReceiverAdapter implements StringCallback, ErrorListener {
    private final StatusHolder target;

    public ReceiverAdapter(StatusHolder target) {
        this.target = target;
    }

    @Override
    public void onResult(String result) {
        try {
            String key = this.target.key;
            // XOR-decodes the response with the holder's key; the decoded text is not used
            try {
                if (result != null && key != null) {
                    // The key repeats over the response: with a 3-character key, character 4 is
                    // XORed with key character 1.
                    char[] keyChars = key.toCharArray();
                    char[] input = result.toCharArray();
                    int length = input.length;
                    // An empty key makes i % keyLength throw ArithmeticException, which the inner
                    // catch absorbs.
                    int keyLength = keyChars.length;
                    char[] output = new char[length];
                    for (int i = 0; i < length; i++) {
                        output[i] = (char) (input[i] ^ keyChars[i % keyLength]);
                    }
                    new String(output);
                }
            } catch (Exception e) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(RequestError error) {
    }
}
