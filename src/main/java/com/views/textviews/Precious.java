/*
 * Styles text with the Precious font file from assets and a color taken from the shared Constants
 * COLOR_CODE and TEMPLATE strings. After the superclass constructor returns, each constructor
 * calls setFont and then setColor, so both are settled once per instance and later Constants
 * changes do not reach it.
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

public class Precious extends TextView {
    public Precious(Context context) {
        super(context);
        setFont();
        setColor();
    }

    public Precious(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
        setColor();
    }

    public Precious(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont();
        setColor();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public Precious(Context context, AttributeSet attrs, int defStyleAttr,
                      int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setFont();
        setColor();
    }

    private void setFont() {
        Typeface typeface = TypefaceCache.get(getContext().getAssets(),
                "fonts/Precious.ttf");
        setTypeface(typeface);
    }
    /**
     * The fixed fallback is used when COLOR_CODE is null or empty, or when TEMPLATE equals "3";
     * otherwise COLOR_CODE itself is parsed, e.g. "#3F51B5" becomes 0xFF3F51B5.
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
