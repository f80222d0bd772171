// Stand-in for the app engine's ContentDecoder, which hides the engine's own core script. This stand-in decodes
// nothing: it gives null, so the core script is left out of a page's script bundle.
package com.deepe.core.crypto;

public class ContentDecoder {

    public static String decode(String text) {
        return null;
    }
}
