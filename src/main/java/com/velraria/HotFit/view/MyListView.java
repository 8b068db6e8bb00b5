/*
 * Lets a list sit inside a scrolling parent by measuring its whole content. The height spec is
 * swapped for an AT_MOST bound no real list reaches, so ListView's measure sums every row.
 */
package com.velraria.HotFit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView that measures all its rows, for use inside a ScrollView where it must not scroll by
 * itself.
 */
public class MyListView extends ListView {

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest size a MeasureSpec can carry, so every row is laid out.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Only height is altered. Every row is measured and laid out, so a long adapter creates a
        // view for each item.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
