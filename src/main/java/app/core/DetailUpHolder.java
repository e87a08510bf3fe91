package app.core;

/**
 * Screen side of an ActorsAdapter list: told which actor row got focus, and asked to scroll the
 * screen up when up is pressed on a row (DpadKeyListener mode 5).
 */
public interface DetailUpHolder {
    void onItemFocused(int position);

    void scrollUp();
}
