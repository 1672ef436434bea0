/*
 * Styles text with the Great Vibes font loaded from assets and a color chosen from the shared
 * Constants COLOR_CODE and TEMPLATE values. The superclass constructor runs first, then setFont
 * and setColor, in every constructor; because the values are read only there, later changes to
 * Constants do not affect existing instances.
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

public class GreatVibes extends TextView {
    public GreatVibes(Context context) {
        super(context);
        setFont();
        setColor();
    }
    public GreatVibes(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
        setColor();
    }
    public GreatVibes(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont();
        setColor();
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GreatVibes(Context context, AttributeSet attrs, int defStyleAttr,
                      int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setFont();
        setColor();
    }
    private void setFont() {
        Typeface typeface = TypefaceCache.get(getContext().getAssets(),
                "fonts/GreatVibes-Regular.ttf");
        setTypeface(typeface);
    }
    /**
     * Three cases give the fixed fallback color: COLOR_CODE null, COLOR_CODE empty, or TEMPLATE
     * equal to "3". Any other COLOR_CODE is parsed, e.g. "#80FFFFFF" keeps its alpha and yields
     * 0x80FFFFFF.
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
