/*
 * Wraps the platform fingerprint service for a hybrid-app module. The constructor gets the
 * fingerprint and keyguard services and a cancellation signal. isFinger checks, in a fixed order,
 * whether verifying can work and reports one status/code JSON. startAuthenticate stores the
 * caller's module context, and the callback object reports each framework event through that
 * stored context, so it must be called before any callback fires. mState and FailedCount are
 * shared by listening, the callbacks and the two cancel methods: mState is 2 while listening, 0
 * after any callback and 1 after a cancel.
 */
package com.dorrobex.touch;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.widget.Toast;

import com.uzmap.pkg.uzcore.UZAppActivity;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class FingerPrintCore {

    /**
     * Values used here: 0 idle, 1 cancelled, 2 listening (what isAuthenticating checks).
     */
    private int mState = 0;
    /**
     * Created in the constructor; cancel and pri_cancel call cancel() on it and then set it to
     * null, so a second cancel on the same instance does nothing.
     */
    CancellationSignal mCancellationSignal = null;
    FingerprintManager manager;
    KeyguardManager mKeyManager;
    public boolean isSupport = false;
    private UZModuleContext touchmoduleContext;
    private int FailedCount = 0; //失败次数
    private int intTime = 1; //解除限制时间
    /**
     * Private and never reassigned in this class, so it stays "Failed" and the checks in
     * onAuthenticationFailed always let a failure be counted.
     */
    private String finalResult = "Failed";


    UZAppActivity myContext;

    public FingerPrintCore(UZAppActivity context){
        myContext=context;
        manager = getFingerprintManager(context);
        mKeyManager = (KeyguardManager) myContext.getSystemService(Context.KEYGUARD_SERVICE);
        if (mCancellationSignal == null) {
            mCancellationSignal = new CancellationSignal();
        }
    }

    /**
     * Returns null when the service class cannot be loaded, for example before API 23, or when the
     * device has no fingerprint service; isFinger then reports no sensor.
     */
    public static FingerprintManager getFingerprintManager(UZAppActivity context) {
        FingerprintManager fingerprintManager = null;
        try {
            fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        } catch (Throwable e) {
            L.i("TAG", "have not class FingerprintManager");
        }
        return fingerprintManager;
    }

    /**
     * True only from startListening until the first callback or cancel; UzTouch uses it to avoid
     * starting a second authenticate on the same core.
     */
    public boolean isAuthenticating() {
        return mState == 2;
    }

    /**
     * The stored context is where every later result from the callback object is sent; a null
     * crypto object means the scan is not bound to a key.
     */
    public void startAuthenticate(UZModuleContext context) {
        touchmoduleContext = context;
        startListening(null, manager);
    }

    public void startListening(FingerprintManager.CryptoObject cryptoObject, FingerprintManager manager) {
        // Without USE_FINGERPRINT a toast is shown and nothing is sent to the module context, and
        // mState is left as it was.
        if (myContext.checkSelfPermission(Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(myContext, "没有指纹识别权限",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        mState = 2;
        manager.authenticate(cryptoObject, mCancellationSignal, 0, mAuthenticationCallback, null);
    }


    /**
     * Clears FailedCount once, 2000 ms later, on a new Timer thread rather than the caller's
     * thread.
     */
    public void resetFailedCountLater() {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                FailedCount = 0;
            }
        }, 2000);
    }

    /**
     * Maps framework callbacks to module results: code 3 lockout, 1 cancelled, 2 third failure, 4
     * other failures and errors, status true on success.
     */
    FingerprintManager.AuthenticationCallback mAuthenticationCallback = new FingerprintManager.AuthenticationCallback() {

        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            // Going back to 0 first lets isAuthenticating report false, so a later verify can
            // start listening again.
            mState = 0;
            L.i("onAuthenticationError", "errorCode"+errorCode+"errString"+errString);
            JSONObject jsonObject = new JSONObject();
            // intTime starts at 1 and is never changed here, so resetFailedCountLater is not
            // reached from this branch, and the count is reset at once.
            if(errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT){
                FailedCount = 0;
                if (intTime == 60) {
                    resetFailedCountLater();
                }
                try {
                    jsonObject.put("status", false);
                    jsonObject.put("code", 3);
                    // mState is already 0 here, so pri_cancel passes its mState != 1 check and
                    // cancels and drops the signal after a lockout.
                    pri_cancel();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The false flag is used for every verify result, here and in the other callbacks,
                // so one JS callback can receive several results.
                touchmoduleContext.success(jsonObject, false);
            }else if(errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED){//主动取消指纹识别
                try {
                    jsonObject.put("status", false);
                    jsonObject.put("code", 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                touchmoduleContext.success(jsonObject, false);
            }else {
                // Other errors (a timeout, an unavailable sensor, a permanent lockout) reset the
                // count and end the verify as not passed.
                FailedCount = 0;
                try {
                    jsonObject.put("status", false);
                    jsonObject.put("code", 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                touchmoduleContext.success(jsonObject, false);
            }
        }

        @Override
        public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
            // Help messages are only logged and no result reaches the module, but mState still
            // returns to 0, so isAuthenticating reports false.
            mState = 0;
            L.i("onAuthenticationHelp", "helpCode"+helpCode+"helpString"+helpString);
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            mState = 0;
            FailedCount = 0;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("status", true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            touchmoduleContext.success(jsonObject, false);
        }

        @Override
        public void onAuthenticationFailed() {
            // Each non-matching finger adds one to FailedCount. Traced: counts 1 and 2 send code
            // 4, count 3 sends code 2, count 4 sends code 4, and counts of 5 and above send
            // nothing.
            mState = 0;
            if (finalResult != "Success") {
                if(!"Success".equals(finalResult)) {
                    FailedCount += 1;
                    L.i("TAG","FailedCount:"+FailedCount);
                    if (FailedCount <= 4 && FailedCount != 3) {//指纹验证未通过
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("code", 4);
                            jsonObject.put("status", false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        touchmoduleContext.success(jsonObject, false);
                    } else if (FailedCount == 3) { //指纹验证次数已达上限，请稍侯再试
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("code", 2);
                            jsonObject.put("status", false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        touchmoduleContext.success(jsonObject, false);
                    }
                }
            }
        }
    };

    /**
     * The module context argument is not used; this also resets FailedCount, which pri_cancel
     * leaves alone.
     */
    public void cancel(UZModuleContext context) {
        if (mCancellationSignal != null) {
            // The mState != 1 guard makes a repeated cancel a no-op even before the signal is
            // dropped.
            if (mState != 1) {
                mState = 1;
                FailedCount = 0;
                mCancellationSignal.cancel();
                mCancellationSignal = null;
            }
        }
    }

    /**
     * Same steps as cancel but keeps FailedCount; used after a lockout and by UzTouch before it
     * replaces the core.
     */
    public void pri_cancel() {
        // 指纹识别取消
        if (mCancellationSignal != null) {
            if (mState != 1) {
                mState = 1;
                mCancellationSignal.cancel();
                mCancellationSignal = null;
            }
        }
    }



    /**
     * Reports only the first failing check: code 2 without permission, 3 without a service or
     * sensor, 4 without a secure lock screen or without enrolled fingerprints, otherwise status
     * true. The return value matches the reported status and UzTouch keeps it as the gate for
     * verify.
     */
    public boolean isFinger(UZModuleContext context) {
        boolean status;
        JSONObject jsonObject = new JSONObject();
        if (myContext.checkSelfPermission(Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            try {
                jsonObject.put("status", false);
                jsonObject.put("code", 2);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            context.success(jsonObject, true);
            status = false;
        } else if (manager == null || !manager.isHardwareDetected()) {
            try {
                jsonObject.put("status", false);
                jsonObject.put("code", 3);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            context.success(jsonObject, true);
            status = false;
        } else if (!mKeyManager.isKeyguardSecure()) {
            try {
                jsonObject.put("status", false);
                jsonObject.put("code", 4);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            context.success(jsonObject, true);
            status = false;
        } else if (!manager.hasEnrolledFingerprints()) {
            try {
                jsonObject.put("status", false);
                jsonObject.put("code", 4);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            context.success(jsonObject, true);
            status = false;
        } else {
            try {
                jsonObject.put("status", true);
                context.success(jsonObject, true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            status = true;
        }
        return status;
    }
}
