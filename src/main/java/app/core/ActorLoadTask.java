/*
 * Sends one network request for a cast member's data from a Runnable, and mode chooses the
 * endpoint: 0 asks for movies sorted by popularity, 1 for images, and any other value for the
 * plain movie list. Each branch builds its URL from AppConstants.actorApiUrl, the actor's id and a
 * path suffix. It creates the activity's shared request queue on first use, then queues a wf2
 * request whose two ActorResponseListener callbacks carry a code specific to that branch.
 */
package app.core;

import com.torlarex.f2classic.PremiumM3u.PM3uActorDetailActivity;

import java.util.Vector;

public final class ActorLoadTask implements Runnable {
    public final PM3uActorDetailActivity activity;
    public final CastMember actor;
    /**
     * Selects the branch in run(); only 0 and 1 are special-cased, and every other value falls to
     * the default branch.
     */
    public final int mode;

    public ActorLoadTask(PM3uActorDetailActivity pM3uActorDetailActivity, CastMember castMember, int mode) {
        this.mode = mode;
        this.activity = pM3uActorDetailActivity;
        this.actor = castMember;
    }

    @Override
    public final void run() {
        int currentMode = this.mode;
        PM3uActorDetailActivity pM3uActorDetailActivity = this.activity;
        CastMember castMember = this.actor;
        switch (currentMode) {
            case 0:
                String popularPath = "/movies?sort_by=popularity";
                String popularUrl = ChannelUtils.concat(new StringBuilder().append(AppConstants.actorApiUrl), castMember.id, popularPath);
                // The queue lives on the activity, so np1.s creates it once and every later task
                // reuses it; each branch repeats this check because any of them may run first.
                if (pM3uActorDetailActivity.requestQueue == null) {
                    pM3uActorDetailActivity.requestQueue = np1.s(pM3uActorDetailActivity);
                }
                // The two listeners differ only by their code (3 and 4 here, 10 and 11 for images,
                // 1 and 2 for movies), which is how ActorResponseListener tells this request's
                // callbacks from the others'.
                wf2 popularRequest = new wf2(0, popularUrl, new ActorResponseListener(pM3uActorDetailActivity, 3), new ActorResponseListener(pM3uActorDetailActivity, 4));
                popularRequest.y = new cd(10000, 0);
                popularRequest.w = false;
                pM3uActorDetailActivity.requestQueue.a(popularRequest);
                return;
            case 1:
                // Only the images branch guards against a null actor and returns without sending;
                // mode 0 and the default read castMember.id directly and so need a non-null actor.
                if (castMember != null) {
                    String imagesPath = "/images/webp";
                    String imagesUrl = ChannelUtils.concat(new StringBuilder().append(AppConstants.actorApiUrl), castMember.id, imagesPath);
                    Vector vector = PM3uActorDetailActivity.actorList;
                    try {
                        if (pM3uActorDetailActivity.requestQueue == null) {
                            pM3uActorDetailActivity.requestQueue = np1.s(pM3uActorDetailActivity);
                        }
                        wf2 imagesRequest = new wf2(0, imagesUrl, new ActorResponseListener(pM3uActorDetailActivity, 10), new ActorResponseListener(pM3uActorDetailActivity, 11));
                        imagesRequest.y = new cd(10000, 0);
                        imagesRequest.w = false;
                        pM3uActorDetailActivity.requestQueue.a(imagesRequest);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            default:
                String moviesPath = "/movies";
                String moviesUrl = ChannelUtils.concat(new StringBuilder().append(AppConstants.actorApiUrl), castMember.id, moviesPath);
                if (pM3uActorDetailActivity.requestQueue == null) {
                    pM3uActorDetailActivity.requestQueue = np1.s(pM3uActorDetailActivity);
                }
                wf2 moviesRequest = new wf2(0, moviesUrl, new ActorResponseListener(pM3uActorDetailActivity, 1), new ActorResponseListener(pM3uActorDetailActivity, 2));
                moviesRequest.y = new cd(10000, 0);
                moviesRequest.w = false;
                pM3uActorDetailActivity.requestQueue.a(moviesRequest);
                return;
        }
    }
}
