package app.core;

/**
 * Receives a long press on an ActorsAdapter row (LongClickListener mode 0).
 */
public interface ActorLongClickListener {
    void onItemLongClick(int position);
}
