package com.dorrobex.avm.util;

import android.content.Context;
import android.content.res.TypedArray;

public class ThemeUtils {

    /** The colour of that attribute in the context's theme, 0 where the theme has none. */
    public static int resolveColor(Context context, int attr) {
        // A one-attribute array, so the colour sits at index 0.
        TypedArray values = context.obtainStyledAttributes(new int[]{attr});
        try {
            return values.getColor(0, 0);
        } finally {
            // Recycled after the read, even when getColor throws.
            values.recycle();
        }
    }
}
