package app.core;

import com.torlarex.f2classic.PremiumM3u.PM3uActorDetailActivity;

/**
 * Receives the actor service replies that ActorLoadTask queues for the actor screen: mode 1/2 the
 * actor's movies (reply/error), 3/4 the popular movies, 10/11 the actor's images. A reply is
 * handed to the screen with its mode; an error hands on null.
 */
public final class ActorResponseListener implements f32, e32 {
    public final PM3uActorDetailActivity activity;
    public final int mode;

    public ActorResponseListener(PM3uActorDetailActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void h(String response) {
        try {
            activity.showActorResponse(mode, response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void n(ey2 error) {
        try {
            activity.showActorResponse(mode, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
