package com.torlarex.f2classic;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Delayed;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.locks.LockSupport;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/** Runs the main looper in steps of 100 ms of its clock, each once the app's work has ended (settled). */
public final class Wait {
    /** Until done holds or ms of the main looper's clock pass. */
    public static void until(int ms, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < ms / 100; i++) {
            settled();
            if (done.getAsBoolean()) {
                return;
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** For the given tenths of a second of the main looper's clock. */
    public static void tenths(int tenths) throws InterruptedException {
        until(tenths * 100, () -> false);
    }

    /**
     * Until the work that the screens started has ended: no thread of the test's sandbox runs the app's code
     * or a pool's task (a load, an AsyncTask, an image decode) or is just starting, and the main looper has
     * run all that they posted. A test waits so before it stops its portal or ends, so that no late result
     * reaches the next test.
     */
    public static void settled() throws InterruptedException {
        String working = null;
        for (int i = 0; i < 600; i++) {
            ShadowLooper.idleMainLooper();
            working = working();
            if (working == null && ShadowLooper.shadowMainLooper().isIdle()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the app's work has not ended in 30 s: " + working);
    }

    /** The name and frames of a thread of the test's sandbox that is at work, or null. */
    static String working() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (thread.getKey() != Thread.currentThread() && thread.getKey().getThreadGroup() == Thread.currentThread().getThreadGroup()
                    && working(thread.getKey(), thread.getValue())) {
                return thread.getKey().getName() + " " + Arrays.toString(thread.getValue());
            }
        }
        return null;
    }

    /** Whether thread, at frames, runs the app's code, an AsyncTask, an image decode or a pool's task, or is about to. */
    static boolean working(Thread thread, StackTraceElement[] frames) {
        for (StackTraceElement frame : frames) {
            String name = frame.getClassName();
            if (name.equals("java.util.concurrent.ThreadPoolExecutor") && frame.getMethodName().equals("getTask")) {
                return handingOver(thread);
            }
            if (name.startsWith("com.torlarex.") || name.startsWith("app.core.") || name.startsWith("core.")
                    || name.startsWith("android.os.AsyncTask") || name.startsWith("com.bumptech.glide.load.engine.DecodeJob")) {
                return true;
            }
        }
        // A pool's worker between taking a task and running it, or a thread that is just starting.
        for (StackTraceElement frame : frames) {
            if (frame.getClassName().equals("java.util.concurrent.ThreadPoolExecutor")) {
                return frame.getMethodName().equals("runWorker");
            }
            if (!frame.getClassName().startsWith("java.") && !frame.getClassName().startsWith("jdk.")) {
                return false;
            }
        }
        return frames.length <= 1;
    }

    /**
     * Whether the pool of a worker that waits for a task holds a task due now that no worker has begun: one
     * just handed over, whose worker has not run yet.
     */
    static boolean handingOver(Thread worker) {
        try {
            Object target = field(Thread.class, "target").get(worker);
            Object wrapper = target;
            for (Field wrapped : wrapper.getClass().getDeclaredFields()) {
                // A thread factory's wrapper around the pool's worker (Glide's).
                wrapped.setAccessible(true);
                Object value = wrapped.get(wrapper);
                if (value != null && value.getClass().getName().equals("java.util.concurrent.ThreadPoolExecutor$Worker")) {
                    target = value;
                }
            }
            BlockingQueue<Runnable> queue = ((ThreadPoolExecutor) field(target.getClass(), "this$0").get(target)).getQueue();
            if (queue instanceof SynchronousQueue) {
                // The worker waits in a node of the queue's stack, matched once a task is handed to it.
                Object stack = LockSupport.getBlocker(worker);
                for (Object node = stack == null ? null : field(stack.getClass(), "head").get(stack); node != null; node = field(node.getClass(), "next").get(node)) {
                    if (field(node.getClass(), "waiter").get(node) == worker) {
                        return field(node.getClass(), "match").get(node) != null;
                    }
                }
                return true;
            }
            Runnable next = queue.peek();
            return next != null && !(next instanceof Delayed && ((Delayed) next).getDelay(TimeUnit.MILLISECONDS) > 0);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return false;
        }
    }

    static Field field(Class<?> owner, String name) throws NoSuchFieldException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
