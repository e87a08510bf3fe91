package app.core;

/** One screen size (resize mode) row; selectedIndex equals the row's position when it is the chosen one. */
public final class AspectRatioOption {
    public final int value;
    public int selectedIndex = -1;

    public AspectRatioOption(int value) {
        this.value = value;
    }
}
