/*
 * Shows text in the Dancing Script font from assets, colored from the shared Constants COLOR_CODE
 * and TEMPLATE strings. Each constructor hands off to the superclass and then calls setFont
 * followed by setColor; both read their inputs only then, so an instance keeps its look if
 * Constants change afterwards.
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

public class FancyTextView extends TextView {
    public FancyTextView(Context context) {
        super(context);
        setFont();
        setColor();
    }
    public FancyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
        setColor();
    }
    public FancyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont();
        setColor();
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FancyTextView(Context context, AttributeSet attrs, int defStyleAttr,
                      int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setFont();
        setColor();
    }

    private void setFont() {
        Typeface typeface = TypefaceCache.get(getContext().getAssets(),
                "fonts/Dancing Script.ttf");
        setTypeface(typeface);
    }
    /**
     * Null or empty COLOR_CODE, or TEMPLATE "3", selects the fixed fallback; TEMPLATE is only
     * consulted when COLOR_CODE holds text. For COLOR_CODE "#1E88E5" with any other TEMPLATE,
     * Color.parseColor returns 0xFF1E88E5, which becomes the text color.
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
     * Drawing is left to TextView; the override adds nothing.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
