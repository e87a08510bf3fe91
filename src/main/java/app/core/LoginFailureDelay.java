package app.core;

/**
 * Runs a second after a refused login (kind 16 of ResponseHandler; mode 0 wrong user or password,
 * 1 inactive or expired account) and reloads the home content, as the delayed action after a
 * login request error does.
 */
public final class LoginFailureDelay implements Runnable {
    public final ResponseHandler handler;
    public final int mode;

    public LoginFailureDelay(ResponseHandler handler, int mode) {
        this.handler = handler;
        this.mode = mode;
    }

    @Override
    public final void run() {
        try {
            handler.activity.reloadContent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
