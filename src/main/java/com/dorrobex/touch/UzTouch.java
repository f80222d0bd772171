/*
 * Exposes fingerprint checks to the page's JavaScript. isValid must be called first: it records
 * the call, checks the API level is 23 or higher, builds a fresh FingerPrintCore and keeps its
 * isFinger result. verify starts listening only when all three of these hold and no scan is
 * running. cancelVerify cancels and drops the core, so the next verify builds a new one.
 */
package com.dorrobex.touch;

import android.os.Build;
import android.widget.Toast;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONException;
import org.json.JSONObject;

public class UzTouch extends UZModule {

    private FingerPrintCore mFingerprintCore;
    private String sdkVersion;
    private boolean isPhoneSuport = false; //判断android6.0是否支持


    private boolean isValidCalled = false;
    private boolean finger;


    public UzTouch(UZWebView webView) {
        super(webView);
    }

    public void jsmethod_isValid(final UZModuleContext moduleContext) {
        isValidCalled = true;
        L.isDebug = true; //设置TAG开关
        sdkVersion = Build.VERSION.SDK;
        // Build.VERSION.SDK is the API level as a string.
        if (Double.parseDouble(sdkVersion) >= Build.VERSION_CODES.M) {// 安卓6.0及以上
            isPhoneSuport = true;
            // A verify still listening on the old core is cancelled first.
            if (mFingerprintCore != null) {
                // A scan still running on the old core is cancelled before the core is replaced.
                mFingerprintCore.pri_cancel();
            }
            mFingerprintCore = new FingerPrintCore(mContext);
            if (mFingerprintCore != null) {
                finger = mFingerprintCore.isFinger(moduleContext);
            } else {
                L.i("核心类创建实例引用失败");
            }
        } else {
            isPhoneSuport = false;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("status", false);
                jsonObject.put("code", 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Below API 23 the result is status false with code 1, and verify will only show a
            // toast.
            moduleContext.success(jsonObject, false);
        }
    }

    public void jsmethod_verify(final UZModuleContext moduleContext) {
        if (isValidCalled) {
            if (isPhoneSuport) {
                // When isFinger reported false, verify neither starts a scan nor sends a result.
                if (finger) {
                    if (mFingerprintCore==null) {
                        // After cancelVerify the core is null; a new one brings its own
                        // cancellation signal.
                        mFingerprintCore = new FingerPrintCore(mContext);
                    }
                    // A second verify while a scan is running is ignored, and results keep going
                    // to the first caller's context.
                    if (!mFingerprintCore.isAuthenticating()) {
                        mFingerprintCore.startAuthenticate(moduleContext);
                    }
                }
            } else {
                Toast.makeText(mContext,"亲你的手机版本不是6.0及以上版本不能使用",Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(mContext,"亲请先调用当前设备是否支持指纹识别功能的接口",Toast.LENGTH_SHORT).show();
        }
    }

    public void jsmethod_cancelVerify(UZModuleContext moduleContext) {
        if (mFingerprintCore != null) {
            mFingerprintCore.cancel(moduleContext);
        }
        mFingerprintCore = null;
    }
}
