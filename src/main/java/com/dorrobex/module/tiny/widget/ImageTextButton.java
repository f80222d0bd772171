/*
 * A RelativeLayout that inflates img_text_bt and offers setters for its image, its text and a
 * two-state background. The background is made of two GradientDrawables, one normal and one
 * pressed, that share the corner radius and stroke. setBackgrundColor wraps them in a
 * StateListDrawable and installs it. setRadius and the stroke setters change those same drawables,
 * so they may be called before or after it.
 */
package com.dorrobex.module.tiny.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrobex.sdk.tinyplayer.R;
import com.uzmap.pkg.uzkit.UZUtility;

import java.io.InputStream;
import java.net.URL;

import org.json.JSONObject;

/**
 * A button of an image and a text over a rounded, bordered background whose colour changes while it
 * is pressed.
 */
public class ImageTextButton extends RelativeLayout {

    private final ImageView imageView;
    private final TextView textView;
    private final GradientDrawable normal = new GradientDrawable();
    private final GradientDrawable pressed = new GradientDrawable();
    private int strokeWidth;
    private int strokeColor = Color.TRANSPARENT;

    public ImageTextButton(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.img_text_bt, this, true);
        imageView = findViewById(R.id.tv_imgview);
        textView = findViewById(R.id.tv_textview);
    }

    public void setBackgroundImage(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    /** Shows the image at that url once it has loaded. */
    public void setBackground(final String url) {
        // The url is read on a new thread, as Android forbids network reads on the main thread;
        // post hands the bitmap back to the view's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    // An undecodable stream gives a null bitmap, which clears the image when set.
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception e) {
                    // A bad url or failed read is only printed; the image stays as it was.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setTextSize(int size) {
        // The size is taken in sp, so it follows the user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public TextView getTextView() {
        return textView;
    }

    /** The background colour, with that alpha, and the colour shown while pressed. */
    public void setBackgrundColor(String color, float alpha, String pressedColor) {
        // parseColor throws IllegalArgumentException for a string it cannot read, here and for
        // pressedColor. The colour's own alpha is scaled: #FF0000 (alpha 255) with alpha 0.5 gives
        // round(127.5) = 128.
        int normalColor = Color.parseColor(color);
        normal.setColor(Color.argb(Math.round(Color.alpha(normalColor) * alpha), Color.red(normalColor),
                Color.green(normalColor), Color.blue(normalColor)));
        pressed.setColor(Color.parseColor(pressedColor));
        StateListDrawable states = new StateListDrawable();
        // The pressed state is added first because a StateListDrawable uses the first matching
        // set, and the empty set added next matches every state.
        states.addState(new int[]{android.R.attr.state_pressed}, pressed);
        states.addState(new int[]{}, normal);
        // states is a Drawable, so this resolves to View.setBackground(Drawable), not the url
        // overload above.
        setBackground(states);
    }

    /** Places the image inside the button: x, y, w and h in dip. */
    public void setImageRect(JSONObject rect) {
        // Values are in dip and converted to pixels; a missing w or h gives a zero-size image.
        LayoutParams params = new LayoutParams(UZUtility.dipToPix(rect.optInt("w", 0)), UZUtility.dipToPix(rect.optInt("h", 0)));
        params.leftMargin = UZUtility.dipToPix(rect.optInt("x", 0));
        params.topMargin = UZUtility.dipToPix(rect.optInt("y", 0));
        imageView.setLayoutParams(params);
    }

    public void setRadius(int radius) {
        // The radius is in pixels and is set on both drawables, so the shape does not change while
        // pressed.
        normal.setCornerRadius(radius);
        pressed.setCornerRadius(radius);
    }

    public void setStrokeWidth(int width) {
        // Width and colour are kept in fields because setStroke takes both at once; reapplying
        // with the stored other value keeps one setter from undoing the other. strokeColor starts
        // transparent, so a width alone draws no visible border.
        strokeWidth = width;
        applyStroke();
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        applyStroke();
    }

    private void applyStroke() {
        normal.setStroke(strokeWidth, strokeColor);
        pressed.setStroke(strokeWidth, strokeColor);
    }
}
