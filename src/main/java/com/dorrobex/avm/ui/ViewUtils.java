package com.dorrobex.avm.ui;

import android.view.View;

public class ViewUtils {

    /** Whether the view carries that uid, which the engine puts in its tag. */
    public static boolean matchesId(View view, String uid) {
        // A null uid never matches, nor does a view without a tag.
        return uid != null && uid.equals(view.getTag());
    }
}
