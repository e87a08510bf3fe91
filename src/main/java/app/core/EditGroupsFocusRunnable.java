package app.core;

/**
 * Posted by the settings key listener after it moved focus to the edit-groups menu: gives focus
 * back to the controls of each edit-groups fragment it blocked. Any fragment may be null and is
 * then skipped.
 */
public final class EditGroupsFocusRunnable implements Runnable {
    public final LiveEditGroupsFragment liveGroups;
    public final M3uLiveEditGroupsFragment m3uLiveGroups;
    public final MovieEditGroupsFragment stalkerMovies;
    public final M3uMovieGroupsFragment m3uMovies;
    public final StalkerSeriesEditGroupsFragment stalkerSeries;
    public final M3uSeriesEditGroupsFragment m3uSeries;

    public EditGroupsFocusRunnable(LiveEditGroupsFragment liveGroups, M3uLiveEditGroupsFragment m3uLiveGroups,
                                   MovieEditGroupsFragment stalkerMovies, M3uMovieGroupsFragment m3uMovies,
                                   StalkerSeriesEditGroupsFragment stalkerSeries, M3uSeriesEditGroupsFragment m3uSeries) {
        this.liveGroups = liveGroups;
        this.m3uLiveGroups = m3uLiveGroups;
        this.stalkerMovies = stalkerMovies;
        this.m3uMovies = m3uMovies;
        this.stalkerSeries = stalkerSeries;
        this.m3uSeries = m3uSeries;
    }

    @Override
    public final void run() {
        if (liveGroups != null) {
            liveGroups.setFocusEnabled(true);
        }
        if (m3uLiveGroups != null) {
            m3uLiveGroups.setFocusEnabled(true);
        }
        if (stalkerMovies != null) {
            stalkerMovies.setFocusEnabled(true);
        }
        if (m3uMovies != null) {
            m3uMovies.setFocusableState(true);
        }
        if (stalkerSeries != null) {
            stalkerSeries.setControlsEnabled(true);
        }
        if (m3uSeries != null) {
            m3uSeries.setNavigationEnabled(true);
        }
    }
}
