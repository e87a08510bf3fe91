package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import com.torlarex.f2classic.R;

/** ThemesCarouselFragment screen: the fields and calls its helpers use. */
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
        return inflater.inflate(AppConfig.isTv ? R.layout.fragment_themes_carousel_tv : R.layout.fragment_themes_carousel, container, false);
    }

    public void applyScrollDuration(int p0) {
    }

    public static void applyStyle(ThemesCarouselFragment p0) {
    }
}
