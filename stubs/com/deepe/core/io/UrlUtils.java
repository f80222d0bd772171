// Stand-in for the app engine's url helper (the engine is not rebuilt here).
package com.deepe.core.io;

public class UrlUtils {

    public static boolean isFileUrl(String url) {
        return url != null && url.startsWith("file:");
    }

    public static boolean hasScheme(String url) {
        return url != null && url.matches("^[a-zA-Z][a-zA-Z0-9+.-]*:.*");
    }
}
