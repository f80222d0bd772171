/*
 * A JavaScript module that shows a WebView over the page and reports video addresses found while
 * it loads. jsmethod_ia reads the options, closes any earlier WebView, inflates a new one and
 * inserts it at the given rect. It then hands the view to the parse helper, whose listener sends
 * found addresses and page loads to the context kept in mUZModuleContext. loadUrl, historyBack,
 * historyForward and closeView act on the current WebView and helper. loadUrl relies on
 * jsmethod_ia having set up the helper.
 */
package com.dorrobex.zhikeia;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.uzmap.pkg.uzcore.UZResourcesIDFinder;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONException;
import org.json.JSONObject;

public class zhikeiaWebView extends UZModule {

	private UZModuleContext mUZModuleContext;
	private WebView mWebView;
	private zhkeiaParseWebUrlHelper parseWebUrlHelper;
	/**
	 * Extensions used in onFindUrl to decide whether a found address is sent as a video.
	 */
	private String[] regs = new String[]{ ".m3u8", ".mp4", ".flv", ".avi", ".rm", ".rmvb", ".wmv", ".mov", ".mtv",".3gp",".amv",".mpg"};

    public zhikeiaWebView(UZWebView webView) {
        super(webView);

    }
	public void jsmethod_ia(final UZModuleContext moduleContext){
		this.mUZModuleContext = moduleContext;

		String fixedOn = moduleContext.optString("fixedOn");
		String browserBg = moduleContext.optString("browserBg");
        boolean fixed = moduleContext.optBoolean("fixed", true);
		String url = moduleContext.optString("url");
		// Without a timeout option the helper's own mTimeOutAfterfinish value is used.
		int interval = moduleContext.optInt("timeout", zhkeiaParseWebUrlHelper.mTimeOutAfterfinish);

		JSONObject rect = moduleContext.optJSONObject("rect");

		int x = 0;
		int y = 0;
		int w = 0;
		int h = 0;

		// Without rect the view is laid out 0 by 0 at the window origin.
		if(rect != null) {
			x = rect.optInt("x", 0);
			y = rect.optInt("y", 0);
			w = rect.optInt("w", 0);
			h = rect.optInt("h", 0);
		}
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, h);
		lp.leftMargin = x;
		lp.topMargin = y;

		Log.e("bay","=========currentThread======"+Thread.currentThread().getName());
		Log.e("bay","=========x======"+x);
		Log.e("bay","=========y======"+y);
		Log.e("bay","=========w======"+w);
		Log.e("bay","=========h======"+h);
		Log.e("bay","=========fixedOn======"+fixedOn);
		Log.e("bay","=========browserBg======"+browserBg);
		Log.e("bay","=========fixed======"+fixed);
		Log.e("bay","=========mUrl======"+url);
		Log.e("bay","=========timeout======"+interval);


		// A WebView left open by an earlier call is closed first.
		jsmethod_closeView(moduleContext);
		//创建WebView对象
		mWebView =  (WebView) LayoutInflater.from(moduleContext.getContext()).inflate(UZResourcesIDFinder.getResLayoutID("androidbrowser_layout_mengwebview"), null);
		Log.e("bay", "=========mWebView======" + mWebView);
		//将此view插入到当前的window中
		if (TextUtils.isEmpty(fixedOn)) {
			insertViewToCurWindow(mWebView, lp, "", fixed);
			Log.e("bay","=========11111111111111111111======");
		} else {
			insertViewToCurWindow(mWebView, lp, fixedOn, fixed);
			Log.e("bay","=========222222222222222222222======");
		}

		if (!TextUtils.isEmpty(browserBg)) {
			// Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" or a colour name, and
			// throws IllegalArgumentException for other strings.
			mWebView.setBackgroundColor(Color.parseColor(browserBg));
			Log.e("bay","=========333333333333333333======");
		}

        // The helper from getInstance is re-initialised with this call's activity, url, WebView
        // and timeout; the cast needs the module context to be an Activity.
        parseWebUrlHelper = zhkeiaParseWebUrlHelper.getInstance().init((Activity)moduleContext.getContext(), url, mWebView, interval);
		Log.e("bay","=========44444444444444444444444======");
		parseWebUrlHelper.setOnParseListener(new zhkeiaParseWebUrlHelper.OnParseWebUrlListener() {
			@Override
			public void onFindUrl(int state, String loadingUrl, String videoUrl) {
				Log.d("bay", state + "  " + loadingUrl);
				// State 0 carries a found address to test against regs; state 1 reports a page
				// load as result 2 with its MainUrl.
				if(state == 0) {

					Log.d("bay", "videoUrl\ufffd\ufffd\ufffd " + videoUrl);
					for (int i = 0; i < regs.length; i++) {

						// Matching is by substring and the loop does not stop at a hit, so
						// "a.rmvb" matches both ".rm" and ".rmvb" and is sent twice.
						if(videoUrl.contains(regs[i])){
							Log.d("bay", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd " + videoUrl);
							JSONObject jsonObject = new JSONObject();
							try {
								jsonObject.put("url", videoUrl);
							} catch (JSONException e) {
								e.printStackTrace();
							}
							// The false flag keeps the JS callback, so each match arrives as its
							// own result.
							mUZModuleContext.success(jsonObject,false);
						}
					}

				} else if(state == 1){
					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("result",2);
						jsonObject.put("MainUrl",loadingUrl);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					mUZModuleContext.success(jsonObject,false);
				}
			}

			@Override
			public void onError(String errorMsg) {
				// Errors are posted through runOnUi and reported as result 2 with a message.
				runOnUi(mUZModuleContext, getResultJson(2, "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd"), false);
			}
		});

		// With no url the helper is set up but nothing loads until jsmethod_loadUrl is called.
		if (!TextUtils.isEmpty(url)) {
			parseWebUrlHelper.startParse();
			Log.e("bay","=========5555555555555555555======");
		}
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("result",3);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
	    //关闭WebView
	public void jsmethod_closeView(UZModuleContext moduleContext){
			// Does nothing when no WebView exists, so jsmethod_ia can call it on first use; the
			// view is removed from the window before it is destroyed.
			if(mWebView != null) {
				mWebView.stopLoading();
				removeViewFromCurWindow(mWebView);
				mWebView.destroy();
				mWebView = null;
			}
	}

	//加载地址
	public void jsmethod_loadUrl(final UZModuleContext moduleContext){
		// Replacing the stored context sends later found addresses to this caller instead of the
		// one from jsmethod_ia.
		mUZModuleContext = moduleContext;
		String loadurl = moduleContext.optString("url");
		parseWebUrlHelper.setLoadUrl(loadurl);
        parseWebUrlHelper.startParse();
	}

	//后退
	public void jsmethod_historyBack(final UZModuleContext moduleContext){
		// With no WebView no result is sent at all; otherwise result 1 means it went back and 0
		// means there was no history.
		if (mWebView != null) {
			if (mWebView.canGoBack()) {
				mWebView.goBack();
				runOnUi(moduleContext, getResultJson(1, "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd"), false);
			} else {
				runOnUi(moduleContext, getResultJson(0, "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd"), false);
			}
		}
	}

	//前进
	public void jsmethod_historyForward(final UZModuleContext moduleContext){
		if (mWebView != null) {
			if (mWebView.canGoForward()) {
				mWebView.goForward();
				runOnUi(moduleContext, getResultJson(1, "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd"), false);
			} else {
				runOnUi(moduleContext, getResultJson(0, "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd"), false);
			}
		}

	}

    /**
     * Posts the result to the UI thread and skips it when the context is null.
     */
    private void runOnUi(final UZModuleContext moduleContext, final JSONObject obj, final boolean deleJS) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (moduleContext != null) {
                    moduleContext.success(obj, deleJS);
                }
            }
        });
    }

    /**
     * Builds the {result, msg} object used by the navigation and error replies.
     */
    private JSONObject getResultJson(int result, String msg) {
        JSONObject resultJson = new JSONObject();
        try {
            resultJson.put("result", result);
            resultJson.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resultJson;
    }
}
