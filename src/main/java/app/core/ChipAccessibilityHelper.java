/*
 * Exposes a chip to accessibility services as virtual views: id 0 for the chip body and id 1 for
 * its close icon. getVisibleVirtualViews decides which ids are reported, and
 * onPopulateNodeForVirtualView fills the node for a given id.
 */
package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.torlarex.f2classic.R;
import com.google.android.material.chip.Chip;

import java.util.ArrayList;

public final class ChipAccessibilityHelper extends TouchExplorationHelper {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip chip2) {
        super(chip2);
        this.chip = chip;
    }

    @Override
    public final void getVisibleVirtualViews(ArrayList list) {
        // Id 0 is always listed. Id 1 is added only when chip1.d() returns true, the content
        // drawable exists with its close icon visible, and chip1.u is non-null.
        list.add(0);
        Rect bounds = Chip.H;
        Chip chip1 = this.chip;
        if (!chip1.d()) {
            return;
        }
        ChipContentDrawable drawable = chip1.r;
        if ((drawable == null || !drawable.closeIconVisible ? 0 : 1) == 0 || chip1.u == null) {
            return;
        }
        list.add(1);
    }

    @Override
    public final void onPopulateNodeForVirtualView(int hostId, NodeInfoWrapper info) {
        AccessibilityNodeInfo ansInfo = info.node;
        CharSequence emptyText = "";
        // Every id other than 1 gets an empty description and the shared Chip.H bounds, so only
        // the close icon node carries real data.
        if (hostId != 1) {
            ansInfo.setContentDescription("");
            ansInfo.setBoundsInParent(Chip.H);
            return;
        }
        Chip chip1 = this.chip;
        CharSequence closeIconContentDescription = chip1.getCloseIconContentDescription();
        if (closeIconContentDescription != null) {
            ansInfo.setContentDescription(closeIconContentDescription);
        }else {
            // With no close-icon description set, one is built from a string resource that takes
            // the chip text, or empty text when the chip has none, then trimmed.
            CharSequence text = chip1.getText();
            Context context = chip1.getContext();
            int mtrlChipCloseIconContentDescription =  R.string.mtrl_chip_close_icon_content_description;
            String description = context.getString(mtrlChipCloseIconContentDescription, !TextUtils.isEmpty(text) ? text : emptyText).trim();
            ansInfo.setContentDescription(description);
        }
        ansInfo.setBoundsInParent(Chip.b(chip1));
        // The close icon node offers a click action and mirrors the chip's enabled state.
        info.addAction(NodeAction.CLICK);
        ansInfo.setEnabled(chip1.isEnabled());
    }
}
