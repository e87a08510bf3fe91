// Stands in for the image library's load option (Glide Option), renamed in the shrunk build; hands on to Glide's Option.
package app.core;

import com.bumptech.glide.load.Option;

/** A named image-loading option with its default value. */
public final class LoadOption {
    public final Option option;

    private LoadOption(Option option) {
        this.option = option;
    }

    /** An option kept in memory only, under key, with defaultValue. */
    public static LoadOption of(Object defaultValue, String key) {
        return new LoadOption(Option.memory(key, defaultValue));
    }
}
