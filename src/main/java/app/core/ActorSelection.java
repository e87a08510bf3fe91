package app.core;

/** The actor last opened from the series cast row, read by the actor detail screen. */
public final class ActorSelection {
    public static ActorItem current;

    private ActorSelection() {
    }
}
