/*
 * Loads a Typeface for a key, serving it from a memory cache when possible. Otherwise it fetches
 * fonts through ApiClient and builds one with TypefaceFactory. Only successful results are cached,
 * so a failure is tried again on the next call. The result is a TypefaceHolder that holds either
 * the Typeface or an integer status.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class TypefaceLoader {
    public static final ThreadPoolExecutor executor;
    public static final Object lock = new Object();
    public static final androidx.collection.SimpleArrayMap dispatcher = new androidx.collection.SimpleArrayMap();
    public static final MemoryCache cache = new MemoryCache(16);

    static {
        WorkerThreadFactory threadFactory = new WorkerThreadFactory();
        // The pool has no core threads and at most one worker, which stops after 10 seconds idle.
        // With an unbounded deque, extra tasks queue up and run one at a time.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 10000L, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = threadPoolExecutor;
    }

    public static TypefaceHolder loadTypeface(String key, Context context, SourceConfig sourceConfig, int style) {
        int result;
        MemoryCache typefaceCache = cache;
        Typeface typeface = (Typeface) typefaceCache.get(key);
        if (typeface != null) {
            return new TypefaceHolder(typeface);
        }
        try {
            MultiHolder fontResult = ApiClient.fetchFonts(context, sourceConfig);
            int size = fontResult.size;
            // Only a size of 0 leads to building a typeface. A size of 1 gives -2 and any other
            // size gives -3, while a NameNotFoundException gives -1.
            if (size == 0) {
                // Example: result codes 0, 3, -1 give 3 and stop, and 0, -5 give -3. All zeros
                // give 0 and a typeface is built, and a null or empty array gives 1.
                FontEntry[] fonts = (FontEntry[]) fontResult.value;
                if (fonts != null && fonts.length != 0) {
                    int length = fonts.length;
                    int index = 0;
                    // The first non-zero font result code decides the outcome
                    while (true) {
                        if (index >= length) {
                            result = 0;
                            break;
                        }
                        int code = fonts[index].resultCode;
                        if (code != 0) {
                            if (code < 0) {
                                result = -3;
                            } else {
                                result = code;
                            }
                            break;
                        } else {
                            index++;
                        }
                    }
                } else {
                    result = 1;
                }
                if (result != 0) {
                    return new TypefaceHolder(result);
                }
                FontEntry[] loadedFonts = (FontEntry[]) fontResult.value;
                Typeface created = TypefaceFactory.IMPL.createFromFonts(context, loadedFonts, style);
                // A null Typeface from the factory is reported as -3 and is not cached.
                if (created != null) {
                    typefaceCache.put(key, created);
                    return new TypefaceHolder(created);
                }
                return new TypefaceHolder(-3);
            }
            if (size == 1) {
                return new TypefaceHolder(-2);
            }
            return new TypefaceHolder(-3);
        } catch (PackageManager.NameNotFoundException e) {
            return new TypefaceHolder(-1);
        }
    }
}
