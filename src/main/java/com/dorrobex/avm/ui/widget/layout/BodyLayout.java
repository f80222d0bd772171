package com.dorrobex.avm.ui.widget.layout;

import android.content.Context;
import android.widget.FrameLayout;

/** The view of the page's body. */
public class BodyLayout extends FrameLayout {

    /**
     * Made in code only; no constructor takes layout attributes.
     */
    public BodyLayout(Context context) {
        super(context);
    }
}
