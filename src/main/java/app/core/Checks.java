package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.view.ActionMode;
import android.widget.TextView;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.TextViewCompat;
import com.bumptech.glide.load.ImageHeaderParser;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;

/**
 * Argument and state checks, plus the app-language helpers: the chosen language code is kept in
 * the "f2languagepref" preferences under "f2languageis", and every screen wraps its base context
 * with it.
 */
public class Checks {
    public static void checkArgument(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }

    public static void checkState(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) throw new NullPointerException();
        return reference;
    }

    public static int checkNonnegative(int value, String name) {
        if (value < 0) throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        return value;
    }

    public static int checkIndex(int index, int size) {
        if (index < 0 || index >= size) throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        return index;
    }

    public static int checkBounds(int position, int size) {
        if (position < 0 || position > size) throw new IndexOutOfBoundsException("position " + position + ", size " + size);
        return position;
    }

    /** The saved app language, "en" when none was chosen. */
    public static String languageCode(Context context) {
        String code = context.getSharedPreferences("f2languagepref", Context.MODE_PRIVATE).getString("f2languageis", "en");
        return code == null || code.isEmpty() ? "en" : code;
    }

    /** Returns a context whose resources use the given language; also makes it the default locale. */
    public static Context applyLocale(Context context, String code) {
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        return context.createConfigurationContext(config);
    }

    public static Context wrapContext(Context base) {
        return applyLocale(base, languageCode(base));
    }

    public static Context wrapLocale(Context base) {
        return wrapContext(base);
    }

    /** Color state list of attribute index, following a color resource when the value names one. */
    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        if (attributes.hasValue(index)) {
            int resId = attributes.getResourceId(index, 0);
            if (resId != 0) {
                ColorStateList value = AppCompatResources.getColorStateList(context, resId);
                if (value != null) return value;
            }
        }
        return attributes.getColorStateList(index);
    }

    public static ActionMode.Callback wrapActionModeCallback(ActionMode.Callback callback, TextView textView) {
        return TextViewCompat.wrapCustomSelectionActionModeCallback(textView, callback);
    }

    /** Image type of stream by the first parser that knows it; the stream is reset after each try. */
    public static ImageHeaderParser.ImageType getType(Object arrayPool, InputStream stream, List parsers) {
        if (stream == null) return ImageHeaderParser.ImageType.UNKNOWN;
        if (!stream.markSupported()) stream = new java.io.BufferedInputStream(stream);
        stream.mark(5 * 1024 * 1024);
        for (Object parser : parsers) {
            try {
                ImageHeaderParser.ImageType type = ((ImageHeaderParser) parser).getType(stream);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) return type;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    stream.reset();
                } catch (Exception ignored) {
                }
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
