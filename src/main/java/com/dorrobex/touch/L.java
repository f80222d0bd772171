/*
 * Static logging helpers that pass messages to android.util.Log only while the public isDebug flag
 * is true. The one-argument forms use the fixed tag "TAG", the two-argument forms the caller's
 * tag. UzTouch sets isDebug to true in isValid.
 */
package com.dorrobex.touch;

import android.util.Log;

public class L {

    /**
     * Throwing here also stops creation through reflection, so the class is used only through its
     * static methods.
     */
    private L(){
        /* cannot be instantiated */
        throw new UnsupportedOperationException("cannot be instantiated");
    }
    private static final String TAG = "TAG";
    public static boolean isDebug = true;// 是否打印日志

    // 下面四个是默认tag的函数
    public static void i(String msg) {
        if (isDebug){
            Log.i(TAG, msg);
        }
    }

    public static void d(String msg){
        if (isDebug){
            Log.d(TAG, msg);
        }
    }

    public static void e(String msg){
        if (isDebug){
            Log.e(TAG, msg);
        }
    }

    public static void v(String msg){
        if (isDebug){
            Log.v(TAG, msg);
        }
    }

    // 下面是传入自定义tag的函数
    public static void i(String tag, String msg){
        if (isDebug){
            Log.i(tag, msg);
        }
    }

    public static void d(String tag, String msg){
        if (isDebug){
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg){
        if (isDebug){
            Log.e(tag, msg);
        }
    }

    public static void v(String tag, String msg){
        if (isDebug){
            Log.v(tag, msg);
        }
    }
}
