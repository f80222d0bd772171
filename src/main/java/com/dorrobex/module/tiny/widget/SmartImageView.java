package com.dorrobex.module.tiny.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The image view that shows a snapshot while it is saved. */
public class SmartImageView extends ImageView {

    public SmartImageView(Context context) {
        super(context);
    }

    /**
     * Lets the view be inflated from a layout, where the snapshot view is declared.
     */
    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
