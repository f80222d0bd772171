// Stand-in for the app engine's file helper (the engine is not rebuilt here).
package com.deepe.core.io;

import com.dorrobex.avm.page.LocalFileReader;

public class FileUtils {

    /** The text at a file: url (assets under file:///android_asset/), null when it cannot be read. */
    public static String readString(String url) {
        try {
            return LocalFileReader.read(url);
        } catch (Exception e) {
            return null;
        }
    }
}
