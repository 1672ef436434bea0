/*
 * Gives each instance the PT Sans regular font from assets and one fixed text color, with no
 * dependence on the shared Constants values, so it looks the same whatever color settings the app
 * holds. Each constructor runs the superclass first, then setFont and setColor.
 */
package com.views.textviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import com.utils.TypefaceCache;

public class PT_Sans_font extends TextView {
    public PT_Sans_font(Context context) {
        super(context);
        setFont();
        setColor();
    }

    public PT_Sans_font(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
        setColor();
    }

    public PT_Sans_font(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont();
        setColor();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PT_Sans_font(Context context, AttributeSet attrs, int defStyleAttr,
                        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setFont();
        setColor();
    }

    private void setFont() {
        Typeface typeface = TypefaceCache.get(getContext().getAssets(),
                "fonts/pt-sans.regular.ttf");
        setTypeface(typeface);
    }

    /**
     * Color.parseColor("#000000") yields 0xFF000000, since a six-digit code is given full alpha.
     */
    private void setColor() {
        setTextColor(Color.parseColor("#000000"));
    }

    /**
     * Drawing is left to TextView.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }


}
