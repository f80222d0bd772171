/*
 * Gathers the JavaScript sources a page needs, in load order. First comes a framework script read
 * once from app assets and cached in a static field shared by every instance. Next is the API
 * script, then the page's own script, read from the source URI given to the constructor.
 * getScripts returns them in a LinkedHashMap, keyed by short names, so insertion order is kept. It
 * throws when neither shared script could be loaded, while a failed page-script read just leaves
 * that entry out.
 */
package com.dorrobex.avm.page;

import com.dorrobex.avm.runtime.ScriptLoader;
import com.deepe.core.crypto.ContentDecoder;
import com.deepe.core.crypto.TextCodec;
import com.deepe.core.io.FileUtils;
import com.deepe.core.io.UrlUtils;
import com.deepe.core.script.ApiScript;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.LinkedHashMap;
import java.util.Map;

public class ScriptBundle {

    /**
     * The asset file name is stored encoded and decoded once, when the class loads.
     */
    private static final String AVM_PATH = TextCodec.decode("YXZtLm1pbi5qcy5zZWM=");

    private boolean reloadRequired = true;
    private String source;
    /**
     * Shared by all instances. It stays null after a failed load, so the next getScripts call
     * tries again.
     */
    private static String avmScript = null;

    public ScriptBundle(String sourceUri) {
        // Only the first "contents:" occurrence is rewritten to "file:", so the page script is
        // later handled as a file URI.
        this.source = sourceUri.replaceFirst("contents:", "file:");
    }

    /**
     * Returns null on any failure, because exceptions from either reader are caught here without
     * logging.
     */
    private static String readScript(String uri) {
        String result = null;
        try {
            if (UrlUtils.isFileUrl(uri)) {
                result = readLocalFile(uri);
            } else {
                result = ScriptLoader.fetch(uri);
            }
        } catch (Exception e) {

        }
        return result;
    }

    private static String loadAsset(String uri) {
        return ContentDecoder.decode(FileUtils.readString(uri));
    }

    private static String readLocalFile(String uri) {
        String result = null;
        try {
            result = LocalFileReader.read(uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static void loadAvmScript() {
        if (avmScript != null) {
            return;
        }
        avmScript = loadAsset(toAssetUri("dist/" + AVM_PATH));
    }

    private static String toAssetUri(String path) {
        try {
            String uri = UrlUtils.hasScheme(path) ? path : "file:///android_asset/" + path;
            return new URI(uri).normalize().toString();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Keeps the last two path segments, so ".../widget/html/main.stml" becomes "html/main.stml". A
     * path of one or two segments is returned as is, and any exception falls back to the full URL.
     */
    private String shortName(String url) {
        try {
            String[] items = url.split(File.separator);
            if (null != items && 0 != items.length) {
                if (items.length <= 2) {
                    return items[0] + ((2 == items.length) ? File.separator + items[1] : "");
                } else {
                    return items[items.length - 2] + File.separator + items[items.length - 1];
                }
            }
            return url;
        } catch (Exception e) {
            return url;
        }
    }

    public final Map<String, String> getScripts() {
        Map<String, String> scripts = new LinkedHashMap<String, String>();
        loadAvmScript();
        if (avmScript != null) {
            scripts.put("avm.js", avmScript);
        }

        String api = ApiScript.load();
        if (api != null) {
            scripts.put("$api.js", api);
        }
        // This check runs before the page script is added, so a page script alone does not prevent
        // the exception.
        if (scripts.isEmpty()) {
            throw new RuntimeException("Could not load avm.js file from local!");
        }
        if (source != null) {
            String assetUri = toAssetUri(source);
            String script = readScript(assetUri);
            if (script != null) {
                scripts.put(shortName(assetUri), script);
            }
        }
        // Fewer than two entries means only one shared script loaded and no page script was added.
        if (scripts.size() < 2) {
            reloadRequired = true;
        }
        return scripts;
    }

    public String getSource() {
        return source;
    }

}
