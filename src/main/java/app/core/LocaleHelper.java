package app.core;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/** Applies the app language chosen in settings (f2languagepref "f2languageis") to a context. */
public class LocaleHelper {
    public static Context wrap(Context context) {
        try {
            String code = context.getSharedPreferences("f2languagepref", Context.MODE_PRIVATE).getString("f2languageis", "");
            if (code == null || code.isEmpty()) {
                return context;
            }
            Locale locale = new Locale(code);
            Locale.setDefault(locale);
            Configuration config = new Configuration(context.getResources().getConfiguration());
            config.setLocale(locale);
            return context.createConfigurationContext(config);
        } catch (Exception e) {
            e.printStackTrace();
            return context;
        }
    }
}
