package app.core;

/**
 * Asked to scroll the screen down when down is pressed on an ActorsAdapter row (DpadKeyListener
 * mode 5).
 */
public interface DetailDownHolder {
    void scrollDown();
}
