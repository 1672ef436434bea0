/*
 * Styles an editable text field when it is built: a regular-weight typeface loaded from assets, a
 * text color picked from shared Constants strings, and a fixed hint color. Each constructor calls
 * setFont and then setColor once the superclass constructor has returned. Colors are read only at
 * that point, so later changes to Constants do not restyle fields already on screen.
 */
package com.views.edittextviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EditText;

import com.utils.Constants;
import com.utils.TypefaceCache;

public class RegularEditText extends EditText {
    public RegularEditText(Context context) {
        super(context);
        setFont();
        setColor();
    }
    public RegularEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
        setColor();
    }
    public RegularEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont();
        setColor();
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RegularEditText(Context context, AttributeSet attrs, int defStyleAttr,
                      int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setFont();
        setColor();
    }
    private void setFont() {
        Typeface typeface = TypefaceCache.get(getContext().getAssets(),
                "fonts/Roboto-Regular.ttf");
        setTypeface(typeface);
    }
    /**
     * COLOR_CODE only picks the branch: null or empty gives the fixed fallback, anything else
     * takes the text color from Constants.COLOR_TEXTVIEW.
     */
    private void setColor() {
        if (Constants.COLOR_CODE!=null){
            if (Constants.COLOR_CODE.equals("")){
                setTextColor(Color.parseColor("#9F1127"));
            }else  {
                int mytextcolor=Color.parseColor(Constants.COLOR_TEXTVIEW);
                setTextColor(mytextcolor);
            }
        }else {
            setTextColor(Color.parseColor("#9F1127"));
        }
        // The hint color is applied on every path, whatever the Constants values are.
        int myhintcolor=Color.parseColor("#BDBDBD");
        setHintTextColor(myhintcolor);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }


}
