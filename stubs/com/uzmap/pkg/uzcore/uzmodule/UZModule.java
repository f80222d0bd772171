// Stand-in for the app engine's module base class: the engine makes one instance of a module class
// for a page, and calls its jsmethod_ methods with a UZModuleContext.
package com.uzmap.pkg.uzcore.uzmodule;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.uzmap.pkg.uzcore.UZAppActivity;
import com.uzmap.pkg.uzcore.UZWebView;

public class UZModule {

    protected UZAppActivity mContext;
    private final UZWebView mWebView;

    public UZModule(UZWebView webView) {
        mWebView = webView;
        mContext = webView.getActivity();
    }

    public Context context() {
        return mContext;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Adds the view over the page, or over the frame named by fixedOn. The stand-in's pages do not
     * scroll, so a view stays in place whether fixed is true or false.
     */
    public void insertViewToCurWindow(View view, RelativeLayout.LayoutParams params, String fixedOn, boolean fixed) {
        UZWebView target = TextUtils.isEmpty(fixedOn) ? mWebView : mWebView.getActivity().findPage(fixedOn);
        target.addView(view, params);
    }

    public void removeViewFromCurWindow(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public void runOnUiThread(Runnable runnable) {
        mContext.runOnUiThread(runnable);
    }

    public String makeRealPath(String path) {
        return mContext.makeRealPath(path);
    }

    /** Called by the engine when the page closes. */
    protected void onClean() {
    }
}
