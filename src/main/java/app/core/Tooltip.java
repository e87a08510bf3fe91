/*
 * The same seven Object fields are filled differently by two constructors, so readers must cast
 * each field to suit the constructor that built the instance. The Context constructor inflates the
 * abc_tooltip layout, finds its message TextView and sets up WindowManager.LayoutParams for a
 * small floating window. The provider constructor stores the given providers and puts a Debouncer
 * created with 150 into screenLocation.
 */
package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.torlarex.f2classic.R;

// Holds either tooltip window state or injected providers, depending on the constructor used.
public final class Tooltip {
    public final Object layoutParams;
    public final Object bounds;
    public final Object anchorLocation;
    public final Object screenLocation;
    public final Object context;
    public final Object tooltipView;
    public final Object messageView;

    public Tooltip(Context context) {
        layoutParams = new WindowManager.LayoutParams();
        bounds = new Rect();
        anchorLocation = new int[2];
        screenLocation = new int[2];
        this.context = context;
        tooltipView = LayoutInflater.from(context).inflate(R.layout.abc_tooltip, null);
        messageView = (TextView) ((View) tooltipView).findViewById(R.id.message);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) layoutParams;
        params.setTitle(Tooltip.class.getSimpleName());
        params.packageName = context.getPackageName();
        // Type 1002 is TYPE_APPLICATION_PANEL; width and height -2 are WRAP_CONTENT, and format -3
        // is PixelFormat.TRANSLUCENT.
        params.type = 1002;
        params.width = -2;
        params.height = -2;
        params.format = -3;
        params.windowAnimations = R.style.Animation_AppCompat_Tooltip;
        // Flags 24 combine FLAG_NOT_FOCUSABLE (8) and FLAG_NOT_TOUCHABLE (16), so the tooltip
        // window takes neither focus nor touches.
        params.flags = 24;
    }

    public Tooltip(ValueProvider context, ValueProvider tooltipView, ValueProvider messageView, ValueProvider layoutParams, Bounds bounds, AnchorPosition anchorLocation) {
        // Here screenLocation holds the Debouncer rather than an int array, so only the Context
        // constructor gives it a location buffer.
        this.screenLocation = Debouncer.create(150, new ErrorHandler(12, this));
        this.context = context;
        this.tooltipView = tooltipView;
        this.messageView = messageView;
        this.layoutParams = layoutParams;
        this.bounds = bounds;
        this.anchorLocation = anchorLocation;
    }
}
