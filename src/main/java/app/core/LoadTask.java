/*
 * Wraps one TypefaceLoader.loadTypeface call with fixed arguments as a Callable, so it can be run
 * on an executor. Mode 0 lets any failure escape, while any other mode turns it into a
 * TypefaceHolder with code -3.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.Callable;

public final class LoadTask implements Callable {
    // 0 lets failures propagate; any other mode maps them to a -3 result
    public final int mode;
    public final String url;
    public final Context context;
    public final SourceConfig source;
    public final int index;

    public LoadTask(String url, Context context, SourceConfig source, int index, int mode) {
        this.mode = mode;
        this.url = url;
        this.context = context;
        this.source = source;
        this.index = index;
    }

    public final TypefaceHolder execute() {
        switch (this.mode) {
            case 0:
                return TypefaceLoader.loadTypeface(this.url, this.context, this.source, this.index);

            default:
                TypefaceHolder result;
                try {
                    result = TypefaceLoader.loadTypeface(this.url, this.context, this.source, this.index);
                } catch (Throwable th) {
                    result = new TypefaceHolder(-3);
                }
                return result;
        }
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                return execute();

            default:
                return execute();
        }
    }
}
