// Stands in for Glide's GifDrawable under its shrunk name, as BitmapTransformation reads it: the state's
// frame loader holds the first frame and the transform applied to every frame.
package app.core;

import android.graphics.Bitmap;

public class FrameDrawable {
    public final State state;

    public FrameDrawable(Bitmap firstFrame) {
        this.state = new State(new FrameLoader(firstFrame));
    }

    /** The drawable's shared state. */
    public static final class State {
        public final FrameLoader loader;

        public State(FrameLoader loader) {
            this.loader = loader;
        }
    }

    /** Loads the animation's frames; each frame goes through transformation. */
    public static final class FrameLoader {
        public Bitmap firstFrame;
        public ImageTransformer transformation;

        public FrameLoader(Bitmap firstFrame) {
            this.firstFrame = firstFrame;
        }

        /** Sets the transform of later frames and the already transformed first frame. */
        public void setTransformation(ImageTransformer transformation, Bitmap firstFrame) {
            this.transformation = Checks.checkNotNull(transformation);
            this.firstFrame = Checks.checkNotNull(firstFrame);
        }
    }
}
