/*
 * Renders text in a bold typeface from assets and a color derived from the shared Constants
 * COLOR_CODE and TEMPLATE strings. All four constructors call setFont and then setColor after the
 * superclass constructor, so both are fixed once per instance; later changes to Constants do not
 * reach views already built.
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

public class BoldTextView extends TextView {
    public BoldTextView(Context context) {
        super(context);
        setFont();
        setColor();
    }
    public BoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
        setColor();
    }
    public BoldTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont();
        setColor();
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BoldTextView(Context context, AttributeSet attrs, int defStyleAttr,
                      int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setFont();
        setColor();
    }

    private void setFont() {
        Typeface typeface = TypefaceCache.get(getContext().getAssets(),
                "fonts/Roboto-Bold.ttf");
        setTypeface(typeface);
    }
    /**
     * The checks run in order: null COLOR_CODE, empty COLOR_CODE, or TEMPLATE equal to "3" each
     * give the fixed fallback, and only otherwise is COLOR_CODE parsed. With COLOR_CODE "#00FF00"
     * and TEMPLATE "1" the text gets 0xFF00FF00; with TEMPLATE "3" it gets the fallback.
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
