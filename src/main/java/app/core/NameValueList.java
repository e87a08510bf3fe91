/*
 * Prints a chain of nodes as name{a=1, b, c=[x, y]}, walking from the node after a sentinel head.
 * A node with no name contributes only its value.
 */
package app.core;

import java.util.Arrays;

public final class NameValueList
{
    public final String name;
    public final LinkedNode head;
    public LinkedNode tail;
    
    public NameValueList(String name) {
        // The head is a sentinel that toString skips; tail begins there.
        this.head = new LinkedNode(5);
        this.tail = this.head;
        this.name = name;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder(32);
        sb.append(this.name);
        sb.append('{');
        String s = "";
        // The separator is empty for the first entry and ", " for every later one.
        for (LinkedNode next = this.head.next; next != null; next = next.next, s = ", ") {
            final Object value = next.value;
            final boolean isBaseEntry = next instanceof BaseEntry;
            sb.append(s);
            final Object appendName = next.name;
            if ((String)appendName != null) {
                sb.append((String)appendName);
                sb.append('=');
            }
            // Arrays go through deepToString so their contents are printed; an int[] {1, 2}
            // appears as [1, 2].
            if (value != null && value.getClass().isArray()) {
                // Strip the brackets added by wrapping the array in an outer one.
                final String deepToString = Arrays.deepToString(new Object[] { value });
                sb.append(deepToString, 1, deepToString.length() - 1);
            }
            else {
                sb.append(value);
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
