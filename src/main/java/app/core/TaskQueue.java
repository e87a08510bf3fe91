/*
 * Holds one ArrayDeque whose starting capacity depends on the argument: 1 requests capacity 0, and
 * any other value uses the deque's default.
 */
package app.core;

import java.util.ArrayDeque;

public final class TaskQueue {
    public final ArrayDeque queue;

    public TaskQueue(int i) {
        switch (i) {
            case 1:
                char[] charTable = PathConstants.CHARS;
                this.queue = new ArrayDeque(0);
                return;
            default:
                this.queue = new ArrayDeque();
                return;
        }
    }
}
