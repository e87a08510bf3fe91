package app.core;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * A panel whose poster PosterLoader fills: the first post only marks it initialized, later posts
 * load the image into imageView; once it is ready VisibilityController shows logoImage, empties
 * and hides nameText and sets infoShown.
 */
public class ImageHost {
    public boolean initialized;
    public ImageView imageView;
    public boolean infoShown;
    public ImageView logoImage;
    public TextView nameText;
}
