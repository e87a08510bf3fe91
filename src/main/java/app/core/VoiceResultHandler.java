package app.core;

import com.torlarex.f2classic.Mobile.MoviesMobileActivity;

/**
 * Points at the mobile movies screen whose search field receives the text of a voice search
 * (DeferredTask).
 */
public final class VoiceResultHandler {
    public final MoviesMobileActivity owner;

    public VoiceResultHandler(MoviesMobileActivity owner) {
        this.owner = owner;
    }
}
