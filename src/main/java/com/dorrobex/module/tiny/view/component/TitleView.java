/*
 * Subclass of DKPlayer's TitleView that only passes the context to its constructor.
 */
package com.dorrobex.module.tiny.view.component;

import android.content.Context;

/** DKPlayer's title view. */
public class TitleView extends xyz.doikki.videocontroller.component.TitleView {

    public TitleView(Context context) {
        super(context);
    }
}
