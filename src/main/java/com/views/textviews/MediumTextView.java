/*
 * Sets a medium-weight typeface from assets and a text color derived from the shared Constants
 * COLOR_CODE and TEMPLATE strings whenever an instance is created. The four constructors each run
 * the superclass first and then setFont and setColor, reading Constants only at that moment.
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

public class MediumTextView extends TextView {
    public MediumTextView(Context context) {
        super(context);
        setFont();
        setColor();
    }
    public MediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
        setColor();
    }
    public MediumTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont();
        setColor();
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MediumTextView(Context context, AttributeSet attrs, int defStyleAttr,
                      int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setFont();
        setColor();
    }
    private void setFont() {
        Typeface typeface = TypefaceCache.get(getContext().getAssets(),
                "fonts/Roboto-Medium.ttf");
        setTypeface(typeface);
    }
    /**
     * The TEMPLATE "3" test is reached only after COLOR_CODE proved non-null and non-empty, and
     * both that test and the earlier ones lead to the fixed fallback. Only the final branch parses
     * COLOR_CODE, e.g. "#4CAF50" to 0xFF4CAF50.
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
    /**
     * Drawing is unchanged from TextView.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
