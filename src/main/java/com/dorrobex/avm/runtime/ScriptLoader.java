package com.dorrobex.avm.runtime;

import com.dorrobex.avm.page.LocalFileReader;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Loads a page's scripts. */
public class ScriptLoader {

    /** Stops loading the page's scripts; the engine's loader, which does the loading, overrides it. */
    public void cancel() {
    }

    /** The text of the script at that url. */
    public static String fetch(String url) throws IOException {
        // Only an http or https url gives a connection of this type; any other scheme fails on the
        // cast.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return LocalFileReader.readText(in);
        } finally {
            // Runs whether the read succeeds or throws, so the connection is released either way.
            connection.disconnect();
        }
    }
}
