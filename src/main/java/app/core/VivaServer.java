package app.core;

/** The server a Viva detail screen reads from: its type, address, login and custom-link mode. */
public class VivaServer {
    public String portalType;
    public String serverUrl;
    public String username;
    public String password;
    /** Whether files may carry their own (custom) stream links. */
    public boolean customLinks;

    public boolean hasCustomLinks() {
        return customLinks;
    }
}
