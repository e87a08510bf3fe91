package app.core;

/**
 * The actor last opened from a movie's cast row, read by the actor detail screens. The movie grid
 * screens write it as SelectedCastMember.current, the same field.
 */
public class ActorSelection {
    public static ActorItem current;

    ActorSelection() {
    }
}
