package app.core;

import android.view.View;
import android.widget.ImageView;

/**
 * The "resume playback?" prompt of a movie player. Its start button (ActionClickListener4 action 0)
 * seeks to the saved position, resumes and hides the prompt.
 */
public final class PlayerResumePrompt {
    public final Controller controller;

    public PlayerResumePrompt(Controller controller) {
        this.controller = controller;
    }

    /** The player screen's parts the prompt acts on. */
    public abstract static class Controller {
        public MediaPlayerWrapper player;
        /** Plays and pauses; the same player as a rule. */
        public MediaPlayerWrapper playbackControl;
        /** Saved position to resume from, in milliseconds. */
        public long resumePosition;
        public View resumeView;
        public View restartView;
        public ImageView playPauseButton;

        /** Shows the player controls for the resumed state. */
        public abstract void refreshControls();

        /** Starts the periodic progress and time updates. */
        public abstract void startProgressUpdates();
    }
}
