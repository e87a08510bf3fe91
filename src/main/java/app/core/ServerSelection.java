package app.core;

import java.io.Serializable;

/**
 * A server picked in a servers fragment.
 */
public class ServerSelection implements Serializable {
    public Object fragment;
    public Object server;
}
