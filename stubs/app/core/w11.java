// Stand-in for the image loader's lifecycle-aware interface (shrunk Glide class, not served under this name).
package app.core;

/** Something that passes start (d), stop (g) and destroy (j) on. */
public interface w11 {
    void d();

    void g();

    void j();
}
