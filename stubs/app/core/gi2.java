// Stand-in for the image loader's lifecycle listener (shrunk Glide LifecycleListener, not served under this name).
package app.core;

/** Told when its owner starts (d), stops (g) and is destroyed (j). */
public interface gi2 {
    void d();

    void g();

    void j();
}
