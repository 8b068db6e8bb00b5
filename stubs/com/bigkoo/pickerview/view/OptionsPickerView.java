// Stand-in for com.bigkoo.pickerview's OptionsPickerView.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * Option picker on an app layout. The layout's WheelViews are looked up by the id names
 * options1, options2 and options3; setPicker fills the first and hides the other two.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final WheelView[] wheels = new WheelView[3];

    public OptionsPickerView(Context context, int layoutRes, CustomListener customListener,
                             OnOptionsSelectListener listener, WheelView.DividerType dividerType,
                             boolean isDialog) {
        this(context, LayoutInflater.from(context).inflate(layoutRes, new FrameLayout(context), false),
                customListener, listener, dividerType, isDialog);
    }

    private OptionsPickerView(Context context, View content, CustomListener customListener,
                              OnOptionsSelectListener listener, WheelView.DividerType dividerType,
                              boolean isDialog) {
        super(context, content, isDialog);
        this.listener = listener;
        for (int i = 0; i < wheels.length; i++) {
            int id = context.getResources().getIdentifier("options" + (i + 1), "id", context.getPackageName());
            wheels[i] = content.findViewById(id);
            wheels[i].setDividerType(dividerType);
        }
        if (customListener != null) {
            customListener.customLayout(content);
        }
    }

    /** Shows the items on the first wheel and selects the first item. */
    public void setPicker(List<T> options1Items) {
        wheels[0].setItems(options1Items);
        wheels[0].setCurrentItem(0);
        wheels[1].setVisibility(View.GONE);
        wheels[2].setVisibility(View.GONE);
    }

    /** Passes the current wheel positions to the select listener. */
    public void returnData() {
        if (listener != null) {
            listener.onOptionsSelect(indexOf(wheels[0]), indexOf(wheels[1]), indexOf(wheels[2]), null);
        }
    }

    private static int indexOf(WheelView wheel) {
        return wheel.getVisibility() == View.VISIBLE ? wheel.getCurrentItem() : 0;
    }
}
