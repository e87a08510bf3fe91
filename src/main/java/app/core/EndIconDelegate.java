package app.core;

import android.content.Context;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base for end-icon behaviours. The context and the end icon view are read from the layout once,
 * at construction.
 */
public abstract class EndIconDelegate {

  public final TextInputLayout inputLayout;
  public final Context context;
  public final CheckableImageButton endIconView;

  public EndIconDelegate(TextInputLayout inputLayout) {
    this.inputLayout = inputLayout;
    context = inputLayout.getContext();
    // getEndIconView() is package-private in the served TextInputLayout; the end icon is the view with this id.
    endIconView = inputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon);
  }

  public abstract void initialize();

  /**
   * Accepts every flag value unless a subclass overrides this.
   */
  public boolean accepts(int flags) {
    return true;
  }

  public void onEnabledChanged(boolean enabled) {

  }

}
