/*
 * Acts as a click listener in three modes. In mode 0, on the first click it looks for a public
 * method named by tag that takes a View. The search starts at the view's Context and moves through
 * each base context of ContextWrapper layers; the Method and its owner are then cached and invoked
 * on every click. Modes 1 and 2 compare a PIN typed into an EditText with AppConfig.parentalPin
 * and, on a match, add the locked content to the activity's list and close the dialog. Mode 1
 * serves ExoMobileChannelsActivity, and any other nonzero mode serves MoviesMobileActivity.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.torlarex.f2classic.Mobile.ExoMobileChannelsActivity;
import com.torlarex.f2classic.Mobile.MoviesMobileActivity;
import com.torlarex.f2classic.R;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ViewClickHandler implements View.OnClickListener{
    /**
     * In mode 0 this is the view the handler belongs to; in modes 1 and 2 it is the EditText
     * holding the typed PIN.
     */
    public final View view;
    /**
     * In mode 0 this is the method name; in modes 1 and 2 it is the ChannelGroup or Channel4 whose
     * content is unlocked.
     */
    public final Serializable tag;
    public Context context;
    /**
     * In modes 1 and 2 this is the Dialog to dismiss. In mode 0 it is the Method found on the
     * first click, and null until then.
     */
    public Object target;
    public final int mode;

    public ViewClickHandler(BaseActivity context, EditText view, Serializable path, Dialog d, int mode) {
        this.mode = mode;
        this.context = context;
        this.view = view;
        this.tag = path;
        this.target = d;
    }

    /**
     * The mode 0 constructor leaves context and target null, so the lookup runs on the first click
     * and later clicks reuse the cached result.
     */
    public ViewClickHandler(View view, String name) {
        this.mode = 0;
        this.view = view;
        this.tag = name;
    }

    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The labelled block lets a found method jump past the exception below; leaving
                // the loop normally means no context had the method.
                findMethod:
                if(target == null) {
                    Context theContext = this.view.getContext();
                    while (theContext != null) {
                        try {
                            // Restricted contexts are skipped. getMethod only sees public methods,
                            // including inherited ones, so a non-public handler is not found and
                            // the search moves on to the base context.
                            if (!theContext.isRestricted()) {
                                Method method = theContext.getClass().getMethod((String) this.tag, new Class[]{View.class});
                                if (method != null) {
                                    target = method;
                                    this.context = theContext;
                                    break findMethod;
                                }
                            }
                        } catch (NoSuchMethodException e) {
                        }
                        if (theContext instanceof ContextWrapper) {
                            theContext = ((ContextWrapper) theContext).getBaseContext();
                        } else {
                            theContext = null;
                        }
                    }

                    int id = this.view.getId();
                    // A view without an id (-1) gets no id text in the message, because
                    // getResourceEntryName needs a real resource id.
                    String idText = id == -1 ? "" : " with id '" + this.view.getContext().getResources().getResourceEntryName(id) + "'";
                    throw new IllegalStateException("Could not find method " + this.tag + "(View) in a parent or ancestor Context for android:onClick attribute defined on view " + this.view.getClass() + idText);
                }
                // The method is invoked on the context where it was found, which may be a base
                // context rather than the view's own Context.
                try {
                    ((Method)target).invoke(this.context, new Object[]{view});
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Could not execute non-public method for android:onClick", e);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException("Could not execute method for android:onClick", e);
                }
                break;
            case 1:
            // A blank entry only shows a toast and leaves the dialog open for another try.
            if (((EditText) this.view).getText().toString().equals("") || ((EditText) this.view).getText().toString().isEmpty()) {
                Toast.makeText(((ExoMobileChannelsActivity) context), ((ExoMobileChannelsActivity) context).getResources().getString(R.string.field_cannot_empty), Toast.LENGTH_SHORT).show();
                return;
            } else if (AppConfig.parentalPin.equals(((EditText) this.view).getText().toString())) {
                ((ExoMobileChannelsActivity) this.context).channelsInCategory.addAll(((ChannelGroup) this.tag).channels);
                ((ExoMobileChannelsActivity) this.context).channelAdapter = new ChannelAdapter((ExoMobileChannelsActivity) this.context, ((ExoMobileChannelsActivity) this.context).channelsInCategory);
                ((ExoMobileChannelsActivity) this.context).channelList.setAdapter(((ExoMobileChannelsActivity) this.context).channelAdapter);
                // The dialog is dismissed only on a correct PIN and only if it is still showing; a
                // wrong PIN below leaves it open.
                if (((Dialog) this.target).isShowing()) {
                    ((Dialog) this.target).dismiss();
                    return;
                }
                return;
            } else {
                Toast.makeText(((ExoMobileChannelsActivity) context), ((ExoMobileChannelsActivity) context).getResources().getString(R.string.incorrect_password), Toast.LENGTH_SHORT).show();
                return;
            }
            // Any mode other than 0 and 1 takes this branch, which casts context to
            // MoviesMobileActivity and tag to Channel4.
            default:
                if (((EditText) this.view).getText().toString().equals("") || ((EditText) this.view).getText().toString().isEmpty()) {
                    Toast.makeText(((MoviesMobileActivity) context), ((MoviesMobileActivity) context).getResources().getString(R.string.field_cannot_empty), Toast.LENGTH_SHORT).show();
                    return;
                } else if (AppConfig.parentalPin.equals(((EditText) this.view).getText().toString())) {
                    ((MoviesMobileActivity) this.context).items.addAll(((Channel4) this.tag).movies.getItems());
                    ((MoviesMobileActivity) this.context).moviesAdapter.notifyDataSetChanged();
                    if (((Dialog) this.target).isShowing()) {
                        ((Dialog) this.target).dismiss();
                        return;
                    }
                    return;
                } else {
                    Toast.makeText(((MoviesMobileActivity) context), ((MoviesMobileActivity) context).getResources().getString(R.string.incorrect_password), Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }

}
