// Stand-in for androidx.appcompat.view.ActionMode under its shrunk name.
package app.core;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

/** A contextual action mode as appcompat runs it; WrappedActionMode shows it to framework code. */
public abstract class CompatActionMode {
    public abstract void setTitle(CharSequence title);

    public abstract void setTitle(int resId);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setSubtitle(int resId);

    public abstract void setCustomView(View view);

    public abstract void invalidate();

    public abstract void finish();

    public abstract Menu getMenu();

    public abstract CharSequence getTitle();

    public abstract CharSequence getSubtitle();

    public abstract View getCustomView();

    public abstract MenuInflater getMenuInflater();
}
