/*
 * Applies a regular-weight typeface from assets and a text color read from the shared
 * Constants.COLOR_TEXTVIEW string, not COLOR_CODE, with no TEMPLATE check. Each constructor runs
 * TextView's constructor and then setFont and setColor, so the color is fixed at creation and
 * later changes to COLOR_TEXTVIEW do not reach existing views.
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

public class RegularTextView extends TextView {
    public RegularTextView(Context context) {
        super(context);
        setFont();
        setColor();
    }

    public RegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
        setColor();
    }

    public RegularTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont();
        setColor();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RegularTextView(Context context, AttributeSet attrs, int defStyleAttr,
                      int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setFont();
        setColor();
    }

    /**
     * The path is relative to the assets folder and goes through TypefaceCache with the context's
     * AssetManager.
     */
    private void setFont() {
        Typeface typeface = TypefaceCache.get(getContext().getAssets(),
                "fonts/Roboto-Regular.ttf");
        setTypeface(typeface);
    }

    /**
     * Null and empty COLOR_TEXTVIEW fall back to the fixed color; any other value is parsed, e.g.
     * "#212121" to 0xFF212121.
     */
    private void setColor() {
        if (Constants.COLOR_TEXTVIEW!=null){
            if (Constants.COLOR_TEXTVIEW.equals("")){
                setTextColor(Color.parseColor("#9F1127"));
            }else {
                int mytextcolor = Color.parseColor(Constants.COLOR_TEXTVIEW);
                setTextColor(mytextcolor);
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
