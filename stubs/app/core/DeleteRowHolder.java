// Stands in for the missing row holder with two delete controls that FocusColorChanger styles on focus.
package app.core;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

public class DeleteRowHolder {
    public Context context;
    public TextView firstText;
    public ImageView firstIcon;
    public TextView secondText;
    public ImageView secondIcon;
}
