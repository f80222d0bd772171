// Stand-in for the app engine's Activity (the engine is not rebuilt here): one window whose main page
// is a UZWebView, and the app folders that widget:// and fs:// paths resolve under.
package com.uzmap.pkg.uzcore;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import java.io.File;

public class UZAppActivity extends Activity {

    private FrameLayout window;
    private UZWebView page;
    private File widgetDir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UZResourcesIDFinder.init(getApplicationContext());
        window = new FrameLayout(this);
        page = new UZWebView(this, "main");
        window.addView(page);
        setContentView(window);
    }

    /** The main page of the window, which the modules of a script call belong to. */
    public UZWebView getPage() {
        return page;
    }

    /** The page or frame of that name, the main page when there is none. */
    public UZWebView findPage(String name) {
        for (int i = 0; i < window.getChildCount(); i++) {
            UZWebView p = (UZWebView) window.getChildAt(i);
            if (p.getName().equals(name)) {
                return p;
            }
        }
        return page;
    }

    /** Sets the app's widget folder, where widget:// paths resolve. */
    public void setWidgetDir(File dir) {
        widgetDir = dir;
    }

    public String makeRealPath(String path) {
        if (path == null) {
            return null;
        }
        if (path.startsWith("widget://")) {
            return new File(widgetDir != null ? widgetDir : getFilesDir(), path.substring(9)).getAbsolutePath();
        }
        if (path.startsWith("fs://")) {
            return new File(getFilesDir(), path.substring(5)).getAbsolutePath();
        }
        return path;
    }
}
