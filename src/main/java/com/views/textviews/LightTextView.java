/*
 * Applies a light-weight typeface from assets and a text color taken from the shared Constants
 * COLOR_CODE and TEMPLATE strings. Every constructor calls setFont and then setColor once
 * TextView's own constructor has returned, so the font and color are fixed per instance at
 * creation.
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

import com.utils.Constants;
import com.utils.TypefaceCache;

public class LightTextView extends TextView {
    public LightTextView(Context context) {
        super(context);
        setFont();
        setColor();
    }
    public LightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
        setColor();
    }
    public LightTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont();
        setColor();
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LightTextView(Context context, AttributeSet attrs, int defStyleAttr,
                      int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setFont();
        setColor();
    }
    private void setFont() {
        Typeface typeface = TypefaceCache.get(getContext().getAssets(),
                "fonts/Roboto-Light.ttf");
        setTypeface(typeface);
    }
    /**
     * COLOR_CODE is parsed only when it is non-null, non-empty and TEMPLATE is not "3"; all other
     * combinations fall back to the fixed color. Parsing a value such as "#FF5722" gives
     * 0xFFFF5722, since a six-digit code gets full alpha.
     */
    private void setColor() {
        if (Constants.COLOR_CODE!=null){
            if (Constants.COLOR_CODE.equals("")){
                setTextColor(Color.parseColor("#9F1127"));
            }else if (Constants.TEMPLATE.equals("3")){
                setTextColor(Color.parseColor("#9F1127"));
            }else  {
                int mycol= Color.parseColor(Constants.COLOR_CODE);
                setTextColor(mycol);
            }
        }else {
            setTextColor(Color.parseColor("#9F1127"));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
