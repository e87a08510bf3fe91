package app.core;

import java.io.Serializable;

/**
 * One cast entry of a TMDB credits list; an actor (its name) as the actor screen takes it.
 */
public class CastMember extends ActorItem implements Serializable {
    public String id;
    public String character;
    /** Full image URL built from the profile path. */
    public String photoUrl;

    /** Sets photoUrl from a TMDB profile_path. */
    public void setProfilePath(String path) {
        this.photoUrl = path == null || path.isEmpty() || path.equals("null") ? "" : "https://image.tmdb.org/t/p/w185" + path;
    }
}
