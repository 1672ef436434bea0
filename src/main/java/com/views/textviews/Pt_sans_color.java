/*
 * Uses the PT Sans regular font from assets, like PT_Sans_font, but takes its text color from the
 * shared Constants COLOR_CODE and TEMPLATE strings instead of a fixed value. Every constructor
 * lets TextView finish, then runs setFont and setColor, reading Constants only at that point.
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

public class Pt_sans_color extends TextView {
    public Pt_sans_color(Context context) {
        super(context);
        setFont();
        setColor();
    }

    public Pt_sans_color(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
        setColor();
    }

    public Pt_sans_color(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont();
        setColor();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public Pt_sans_color(Context context, AttributeSet attrs, int defStyleAttr,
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
     * Reaching the parse needs three conditions: COLOR_CODE non-null, non-empty, and TEMPLATE not
     * equal to "3". Failing any one gives the fixed fallback; with COLOR_CODE "#009688" and
     * TEMPLATE "2" the text becomes 0xFF009688.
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
