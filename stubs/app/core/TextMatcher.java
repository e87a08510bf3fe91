// Stands in for androidx core's text direction algorithm (shrunk TextDirectionHeuristicsCompat.TextDirectionAlgorithm):
// what PooledDecoder.matches asks about a text.
package app.core;

public interface TextMatcher {
    /** 0 when the text from start on matches (is right-to-left), 1 when it doesn't, 2 when it can't tell. */
    int evaluate(CharSequence text, int start);
}
