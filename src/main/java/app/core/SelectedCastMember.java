package app.core;

/**
 * The cast member last opened from a movie's cast row: ActorSelection.current under the name the
 * movie grid screens write it by.
 */
public final class SelectedCastMember extends ActorSelection {

    private SelectedCastMember() {
    }
}
