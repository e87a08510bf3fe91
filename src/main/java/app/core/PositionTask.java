package app.core;

/**
 * Posted after a portal was connected or updated: selects the portal's row again in its list once
 * the list has been rebuilt. kind picks the list: 3 servers, 5 M3U direct links, 6 playlists,
 * 7 local files, any other the M3U servers.
 */
public final class PositionTask implements Runnable {
    public final int position;
    public final int kind;
    public final Object target;

    public PositionTask(int position, int kind, Object target) {
        this.position = position;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        try {
            switch (kind) {
                case 3:
                    ((ServersFragment) target).selectPosition(position);
                    return;
                case 5:
                    ((M3uFiiDirectFragment) target).selectPosition(position);
                    return;
                case 6:
                    ((M3uPlaylistFragment) target).selectPosition(position);
                    return;
                case 7:
                    ((IntentReceiverActivity) target).selectPosition(position);
                    return;
                default:
                    ((M3uServersFragment) target).selectPosition(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
