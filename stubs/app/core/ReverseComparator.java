// Stand-in for a collection library's reversed ordering (shrunk, not served under this name).
package app.core;

public class ReverseComparator extends ComparatorBase {
    public final java.util.Comparator forward;

    public ReverseComparator(java.util.Comparator forward) {
        this.forward = forward;
    }

    @Override
    public int compare(Object a, Object b) {
        return forward.compare(b, a);
    }
}
