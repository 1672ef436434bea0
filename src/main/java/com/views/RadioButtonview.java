/*
 * Gives each radio button a script typeface from the app assets and a text color parsed from the
 * shared Constants.COLOR_CODE string. Every constructor first lets the superclass build the view,
 * then calls setFont and setColor, which need getContext() and the created widget. Values are read
 * only at construction, so later changes to Constants leave existing buttons as they were.
 */
package com.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.utils.Constants;
import com.utils.TypefaceCache;

public class RadioButtonview extends RadioButton {
    public RadioButtonview(Context context) {
        super(context);
        setFont();
        setColor();
    }
    public RadioButtonview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
        setColor();
    }
    public RadioButtonview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont();
        setColor();
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RadioButtonview(Context context, AttributeSet attrs, int defStyleAttr,
                      int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setFont();
        setColor();
    }
    /**
     * The font is looked up through TypefaceCache using the context's AssetManager and a path
     * relative to the assets folder.
     */
    private void setFont() {
        Typeface typeface = TypefaceCache.get(getContext().getAssets(),
                "fonts/Dancing Script.ttf");
        setTypeface(typeface);
    }
    private void setColor() {
        int mycol = Color.parseColor(Constants.COLOR_CODE);
        setTextColor(mycol);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
