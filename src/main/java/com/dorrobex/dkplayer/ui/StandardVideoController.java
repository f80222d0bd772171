package com.dorrobex.dkplayer.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import xyz.doikki.videocontroller.R;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * DKPlayer's standard controller, with the cover image of its prepare view and the text of its
 * title view set from the module.
 */
public class StandardVideoController extends xyz.doikki.videocontroller.StandardVideoController {

    public StandardVideoController(Context context) {
        super(context);
    }

    /**
     * Sets the image on every prepare view among the components; with none, nothing changes.
     */
    public void setThumb(Bitmap bitmap) {
        for (IControlComponent component : mControlComponents.keySet()) {
            if (component instanceof PrepareView) {
                ((ImageView) component.getView().findViewById(R.id.thumb)).setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Sets the title on every title view among the components; with none, nothing changes.
     */
    public void setTitleView(String title) {
        for (IControlComponent component : mControlComponents.keySet()) {
            if (component instanceof TitleView) {
                ((TitleView) component).setTitle(title);
            }
        }
    }
}
