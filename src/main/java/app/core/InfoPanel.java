package app.core;

import java.io.Serializable;

/**
 * An info panel: whether it is shown and its logo.
 */
public class InfoPanel implements Serializable {
    public boolean infoShown;
    public android.widget.ImageView logoImage;
}
