// Stand-in for the embedded YouTube player the Stalker movies screen plays a trailer key in (outside
// code, not served): it hands the key to the YouTube watch page, as the other movie screens do.
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class TrailerPlayer implements VideoPlayer {
    final Context context;

    public TrailerPlayer(Context context) {
        this.context = context;
    }

    public long getCurrentPosition() {
        return 0;
    }

    public long getDuration() {
        return 0;
    }

    public void seek(int itemIndex, long positionMs) {
    }

    public void load(String key) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + key)));
    }
}
