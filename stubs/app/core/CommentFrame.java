// Stands in for the media player's ID3 comment frame (shrunk ExoPlayer CommentFrame, not served).
package app.core;

import android.os.Parcel;

/** An ID3 COMM frame: language, short description and text. */
public final class CommentFrame extends MetadataFrame implements MetadataEntry {
    public final String language;
    public final String description;
    public final String text;

    public CommentFrame(String language, String description, String text) {
        super("COMM");
        this.language = language;
        this.description = description;
        this.text = text;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(language);
        dest.writeString(description);
        dest.writeString(text);
    }
}
