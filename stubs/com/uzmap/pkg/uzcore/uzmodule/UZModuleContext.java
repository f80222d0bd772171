// Stand-in for the app engine's call context: the params of one script call, and its callback,
// which takes no more answers once an answer has deleted it.
package com.uzmap.pkg.uzcore.uzmodule;

import android.content.Context;

import com.uzmap.pkg.uzcore.UZWebView;

import org.json.JSONArray;
import org.json.JSONObject;

public class UZModuleContext {

    /** Where the answers of the call go: the page's script. */
    public interface Callback {
        void onAnswer(JSONObject ret, JSONObject err, boolean deleteCallback);
    }

    private final UZWebView page;
    private final JSONObject params;
    private final Callback callback;
    private boolean deleted;

    public UZModuleContext(UZWebView page, JSONObject params, Callback callback) {
        this.page = page;
        this.params = params;
        this.callback = callback;
    }

    public String optString(String name) {
        return params.optString(name);
    }

    public String optString(String name, String fallback) {
        return params.optString(name, fallback);
    }

    public int optInt(String name) {
        return params.optInt(name);
    }

    public int optInt(String name, int fallback) {
        return params.optInt(name, fallback);
    }

    public long optLong(String name) {
        return params.optLong(name);
    }

    public double optDouble(String name) {
        return params.optDouble(name);
    }

    public boolean optBoolean(String name, boolean fallback) {
        return params.optBoolean(name, fallback);
    }

    public JSONObject optJSONObject(String name) {
        return params.optJSONObject(name);
    }

    public JSONArray optJSONArray(String name) {
        return params.optJSONArray(name);
    }

    public void success(JSONObject ret, boolean deleteCallback) {
        answer(ret, null, deleteCallback);
    }

    public void error(JSONObject ret, JSONObject err, boolean deleteCallback) {
        answer(ret, err, deleteCallback);
    }

    private void answer(JSONObject ret, JSONObject err, boolean deleteCallback) {
        if (deleted) {
            return;
        }
        deleted = deleteCallback;
        callback.onAnswer(ret, err, deleteCallback);
    }

    public String makeRealPath(String path) {
        return page.getActivity().makeRealPath(path);
    }

    public Context getContext() {
        return page.getActivity();
    }
}
