/*
 * TextView that swaps in a typeface from the app's assets when its XML attributes name a font
 * file. Every constructor forwards to applyCustomFont; the code-only constructor passes null, so
 * views created that way keep the default typeface.
 */
package com.valvitix.lovephotocollage;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextview extends TextView {

    public CustomTextview(Context context) {
        super(context);

        applyCustomFont(null);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CustomTextview(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);

        applyCustomFont(attrs);
    }

    public CustomTextview(Context context, AttributeSet attrs) {
        super(context, attrs);

        applyCustomFont(attrs);
    }

    public CustomTextview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        applyCustomFont(attrs);
    }

    /**
     * Reads the first attribute of the CustomTextView styleable as a file name under "fonts/"; a
     * value of "a.ttf" loads "fonts/a.ttf". A missing attribute or a failed load leaves the
     * typeface unchanged, and the TypedArray is recycled in both cases.
     */
    private void applyCustomFont(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextView);
            String fontName = a.getString(0);
            if (fontName != null)
                try {
                    Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName);
                    setTypeface(myTypeface);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            a.recycle();
        }
    }

}
