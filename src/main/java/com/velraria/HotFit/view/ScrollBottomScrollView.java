/*
 * Adds no behaviour to ScrollView. Only the two-argument constructor exists, so it can be inflated
 * from XML but cannot be built from a Context alone.
 */
package com.velraria.HotFit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView of the dial screen. It behaves as a plain ScrollView; the class keeps the layout's
 * tag name.
 */
public class ScrollBottomScrollView extends ScrollView {

    public ScrollBottomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
