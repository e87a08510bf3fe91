package app.core;

import com.torlarex.f2classic.Mobile.SeriesMobileActivity;

/**
 * Points at the mobile series screen whose search field receives the text of a voice search
 * (DeferredTask).
 */
public final class VoiceQueryHandler {
    public final SeriesMobileActivity owner;

    public VoiceQueryHandler(SeriesMobileActivity owner) {
        this.owner = owner;
    }
}
