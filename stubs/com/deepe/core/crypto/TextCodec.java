// Stand-in for the app engine's TextCodec, which hides the engine's own core script. This stand-in decodes
// nothing: it gives null, so the core script is left out of a page's script bundle.
package com.deepe.core.crypto;

public class TextCodec {

    public static String decode(String text) {
        return null;
    }
}
