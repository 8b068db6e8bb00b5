/*
 * Makes the layout square by handing RelativeLayout the width spec in place of the height spec, so
 * the layout and its children are measured against one constraint. For example, an EXACTLY 300px
 * width also yields an EXACTLY 300px height.
 */
package com.velraria.HotFit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout whose height always equals its width, used for the dial grid cells.
 */
public class SquareLayout extends RelativeLayout {

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is used for both sides, so the children are measured in a square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
