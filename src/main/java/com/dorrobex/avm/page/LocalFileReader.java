/*
 * Reads a file: url into UTF-8 text. The url's path picks the source: under /android_asset/ it
 * opens the current application's assets, otherwise a file on disk; readText then drains either
 * stream.
 */
package com.dorrobex.avm.page;

import android.app.ActivityThread;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;

/** Reads a local file: url; file:///android_asset/ urls are the app's assets. */
public class LocalFileReader {

    private static final String ASSET = "/android_asset/";

    public static String read(String fileUrl) throws IOException {
        // getPath decodes escapes, so "%20" in the url becomes a space.
        String path = URI.create(fileUrl).getPath();
        try (InputStream in = path.startsWith(ASSET)
                ? ActivityThread.currentApplication().getAssets().open(path.substring(ASSET.length()))
                : new FileInputStream(path)) {
            return readText(in);
        }
    }

    /** The rest of the stream, as UTF-8 text. */
    public static String readText(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Reading stops when read returns -1 at the end, or 0.
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
