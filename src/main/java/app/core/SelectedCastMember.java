package app.core;

/** The cast member last opened from a movie's cast row, read by the actor detail screen. */
public final class SelectedCastMember {
    public static CastMember current;

    private SelectedCastMember() {
    }
}
