package com.torlarex.f2classic;

import java.nio.file.Files;
import java.nio.file.Path;

import app.core.AppConfig;
import portal.PortalServer;

/** The portal stand-in on a catalogue of a test's own. */
public final class Catalogue {
    /** Stops portal, starts one on the catalogue text and points AppConfig.serverUrl at it. */
    public static PortalServer restart(PortalServer portal, String text) throws Exception {
        Path catalogue = Files.createTempFile("catalogue", ".txt");
        Files.write(catalogue, text.getBytes());
        portal.stop();
        PortalServer started = PortalServer.start(0, catalogue.toString());
        AppConfig.serverUrl = "http://127.0.0.1:" + started.port();
        return started;
    }
}
