// Stand-in for the app engine's $api.js provider (the engine is not rebuilt here): the script is read
// from the app's assets where one is shipped, else there is none.
package com.deepe.core.script;

import com.deepe.core.io.FileUtils;

public class ApiScript {

    public static String load() {
        return FileUtils.readString("file:///android_asset/script/api.js");
    }
}
