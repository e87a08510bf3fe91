package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.content.SharedPreferences;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import com.torlarex.f2classic.SettingActivity;
import com.torlarex.f2classic.R;

/** Themes page: the classic live-section themes; save stores the selected one. */
public class ThemesCarouselFragment extends BaseFragment {

    public View applyButton;
    public View cancelButton;
    public Carousel carousel;
    public String classicVariant;
    public String currentStyle;
    public View primaryButton;
    public ScrollConfig scrollConfig;
    public View secondaryButton;
    public String styleName;
    public ListView themeCarousel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(AppConfig.isTv ? R.layout.fragment_themes_carousel_tv : R.layout.fragment_themes_carousel, container, false);
        themeCarousel = root.findViewById(R.id.themes_lv);
        primaryButton = applyButton = root.findViewById(R.id.apply_theme_bt);
        secondaryButton = cancelButton = root.findViewById(R.id.cancel_theme_bt);
        currentStyle = styleName = getHostActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE).getString("tvstyleis", "classicstyle");
        SharedPreferences themes = getHostActivity().getSharedPreferences("classic_live_section_theme", Context.MODE_PRIVATE);
        classicVariant = themes.getString("selected_theme", "classic2");
        String[] names = new String[11];
        for (int i = 0; i < names.length; i++) {
            names[i] = getString(R.string.classic_style) + " " + (i + 1);
        }
        themeCarousel.setAdapter(new ArrayAdapter<>(getHostActivity(), R.layout.setting_menu_item, names));
        try {
            themeCarousel.setSelection(Integer.parseInt(classicVariant.replace("classic", "")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Save stores the selected classic theme (ActionClickListener4 kind 10); cancel goes back to the menu.
        primaryButton.setOnClickListener(new ActionClickListener4(10, this, themes.edit()));
        secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SettingActivity) getHostActivity()).focusMainMenu();
            }
        });
        return root;
    }

    public void applyScrollDuration(int p0) {
    }

    public static void applyStyle(ThemesCarouselFragment p0) {
    }
}
