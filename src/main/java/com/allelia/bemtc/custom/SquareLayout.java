package com.allelia.bemtc.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SquareLayout extends LinearLayout {

    /**
     * Instantiates a new Layout square.
     *
     * @param context the context
     */
    public SquareLayout(Context context) {
        super( context );
    }

    /**
     * Instantiates a new Layout square.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public SquareLayout(Context context, AttributeSet attrs) {
        super( context, attrs );
    }

    /**
     * Instantiates a new Layout square.
     *
     * @param context  the context
     * @param attrs    the attrs
     * @param defStyle the def style
     */
    public SquareLayout(Context context, AttributeSet attrs, int defStyle) {
        super( context, attrs, defStyle );

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both dimensions, so the height always follows the width and
        // the layout stays square whatever height the parent offers.
        super.onMeasure( widthMeasureSpec, widthMeasureSpec );

        // Both sides take the same spec and the same minimum width, so the measured width and
        // height come out equal.
        setMeasuredDimension( getDefaultSize( getSuggestedMinimumWidth(), widthMeasureSpec ), getDefaultSize( getSuggestedMinimumWidth(), widthMeasureSpec ) );

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Height is forced to the new width before the superclass hears of the change, so
        // listeners see a square size.
        h = w;
        super.onSizeChanged( w, h, oldw, oldh );
    }

}
