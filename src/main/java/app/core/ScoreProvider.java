package app.core;

/** Scores an item; DescendingScoreComparator puts higher scores first. */
public interface ScoreProvider {
    int score(Object item);
}
