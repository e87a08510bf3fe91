package app.core;

import com.torlarex.f2classic.Mobile.ExoMobileChannelsActivity;

/**
 * Points at the mobile channels screen whose search field receives the text of a voice search
 * (DeferredTask).
 */
public final class VoiceTextHandler {
    public final ExoMobileChannelsActivity owner;

    public VoiceTextHandler(ExoMobileChannelsActivity owner) {
        this.owner = owner;
    }
}
