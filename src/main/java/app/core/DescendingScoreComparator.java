/*
 * Orders objects from highest to lowest score by subtracting the first object's score from the
 * second's.
 */
package app.core;

import java.util.Comparator;

public final class DescendingScoreComparator implements Comparator {
  public final ScoreProvider scorer;


  public DescendingScoreComparator(ScoreProvider scorer) {
    this.scorer = scorer;
  }

  @Override
  public final int compare(Object a, Object b) {
    return scorer.score(b) - scorer.score(a);
  }
}
