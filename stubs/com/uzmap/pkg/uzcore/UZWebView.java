// Stand-in for the app engine's page view: the page a module belongs to, over which modules put
// their views. It gives its activity; the engine's web content is not rebuilt here.
package com.uzmap.pkg.uzcore;

import android.widget.RelativeLayout;

public class UZWebView extends RelativeLayout {

    private final UZAppActivity activity;
    private final String name;

    public UZWebView(UZAppActivity activity, String name) {
        super(activity);
        this.activity = activity;
        this.name = name;
    }

    public UZAppActivity getActivity() {
        return activity;
    }

    public String getName() {
        return name;
    }
}
