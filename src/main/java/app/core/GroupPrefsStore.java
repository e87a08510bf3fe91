package app.core;

import android.content.Context;

/** The category list store as the edit-groups screens name it (saved group orders); see CategoryStore. */
public class GroupPrefsStore extends CategoryStore {
    public GroupPrefsStore(Context context, int mode) {
        super(context, mode);
    }
}
