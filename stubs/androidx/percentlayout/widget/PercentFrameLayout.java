// Stand-in for androidx.percentlayout's PercentFrameLayout: a plain FrameLayout, percent layout
// attributes are not read.
package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout used as a view root in the app's layouts.
 */
public class PercentFrameLayout extends FrameLayout {

    /**
     * The library class instead applies layout_widthPercent and similar attributes in onMeasure.
     */
    public PercentFrameLayout(Context context) {
        super(context);
    }

    public PercentFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
