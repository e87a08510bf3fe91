package com.torlarex.f2classic;

import java.nio.file.Files;
import java.nio.file.Path;

import app.core.AppConfig;
import portal.PortalServer;

/** The portal stand-in on a catalogue of a test's own. */
public final class Catalogue {
    /** Starts the portal stand-in on the catalogue text. */
    public static PortalServer start(String text) throws Exception {
        Path catalogue = Files.createTempFile("catalogue", ".txt");
        Files.write(catalogue, text.getBytes());
        return PortalServer.start(0, catalogue.toString());
    }

    /** Stops portal, starts one on the catalogue text and points AppConfig.serverUrl at it. */
    public static PortalServer restart(PortalServer portal, String text) throws Exception {
        Wait.settled();
        portal.stop();
        PortalServer started = start(text);
        AppConfig.serverUrl = "http://127.0.0.1:" + started.port();
        return started;
    }
}
