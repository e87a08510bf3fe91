package app.core;

import android.view.View;

public final class LongClickHandler implements View.OnLongClickListener{
    public final BackPressHandler owner;
    public final int kind;

    public LongClickHandler(BackPressHandler helper, int kind){
        this.kind = kind;
        this.owner = helper;
    }

    public boolean onLongClick(View v) {
        int kind = this.kind;
        BackPressHandler owner = this.owner;
        switch (kind) {
            case 0: {
                // Appends only when the key's label equals "j"; any other label does nothing.
                if (!StringUtil.areEqual(owner.jKeyLabel, "j")) {
                } else if (owner.inputEnabled) {
                    owner.typedText.append("J");
                }
            } break;
            default: {
                // Dotted "i" gives an upper-case I only for the listed languages; dotless "\u0131" always does.
                if (!StringUtil.areEqual(owner.iKeyLabel, "i")){
                    if (StringUtil.areEqual(owner.iKeyLabel, "\u0131")){
                        if (owner.inputEnabled) {
                            owner.typedText.append("I");
                        }
                    }
                } else if (owner.inputEnabled && (PopupLayoutHelper.matches(owner.languageCode, "DE") || PopupLayoutHelper.matches(owner.languageCode, "ENG") || PopupLayoutHelper.matches(owner.languageCode, "TR") || PopupLayoutHelper.matches(owner.languageCode, "PT") || PopupLayoutHelper.matches(owner.languageCode, "NL"))) {
                    owner.typedText.append("I");
                }
            } break;
        }
        // Always returns true, so the long press is consumed even when nothing was appended.
        return true;
    }
}
