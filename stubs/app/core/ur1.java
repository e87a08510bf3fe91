// Stand-in for a second image loader's entry (shrunk library class, not served); hands on to Glide 4.16.0.
package app.core;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** f(context).d(drawableId).c(view) shows the drawable in the view. */
public class ur1 {
    public final Context context;
    public Object model;

    public ur1(Context context) {
        this.context = context;
    }

    public static ur1 f(Context context) {
        return new ur1(context);
    }

    /** Sets the drawable to load. */
    public ur1 d(int resId) {
        this.model = resId;
        return this;
    }

    /** Loads into the view. */
    public void c(ImageView view) {
        Glide.with(context).load(model).into(view);
    }
}
