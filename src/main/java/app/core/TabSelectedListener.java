/*
 * Moves a ViewPager2 to the selected tab's position, either smoothly or instantly as fixed at
 * construction.
 */
package app.core;

import androidx.viewpager2.widget.ViewPager2;

public final class TabSelectedListener implements Listener {
    public final ViewPager2 viewPager;
    public final boolean smoothScroll;
    public TabSelectedListener(ViewPager2 viewPager, boolean smoothScroll)
    {
        this.viewPager = viewPager;
        this.smoothScroll = smoothScroll;
    }

    @Override
    public final void selectTab(PageTab tab) {
        int position = tab.position;
        ViewPager2 viewPager = this.viewPager;
        // The check runs first, so a fake drag in progress ends in IllegalStateException rather
        // than a page change.
        if (viewPager.isFakeDragging()) {
            throw new IllegalStateException("Cannot change current item when ViewPager2 is fake dragging");
        }
        viewPager.setCurrentItem(position, this.smoothScroll);
    }
}
