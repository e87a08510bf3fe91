package app.core;

/**
 * Receives the position of a clicked ActorsMediaAdapter card.
 */
public interface ActorClickListener {
    void select(int position);
}
