/*
 * Colors every button's background from the shared Constants.COLOR_CODE string and makes it
 * focusable, running the same setColor step at the end of each of the four constructors, after the
 * superclass has set up the view. The color is read once at construction, so a later change to
 * COLOR_CODE does not recolor buttons already created.
 */
package com.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Button;

import com.utils.Constants;

public class AppButtton extends Button {
    public AppButtton(Context context) {
        super(context);
        setColor();
    }
    public AppButtton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColor();
    }
    public AppButtton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setColor();
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AppButtton(Context context, AttributeSet attrs, int defStyleAttr,
                      int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setColor();
    }
    /**
     * Null and empty COLOR_CODE both get the fixed fallback; any other value goes through
     * Color.parseColor, so "#336699" becomes 0xFF336699.
     */
    private void setColor() {
        if (Constants.COLOR_CODE!=null){
            if (Constants.COLOR_CODE.equals("")){
                setBackgroundColor(Color.parseColor("#9F1127"));
            }else  {
                int mycol= Color.parseColor(Constants.COLOR_CODE);
                setBackgroundColor(mycol);
            }
        }else {
            setBackgroundColor(Color.parseColor("#9F1127"));
        }
        setFocusable(true);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }


}
