// Stand-in for com.bigkoo.pickerview's OptionsPickerBuilder.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;

/**
 * Collects the settings for an OptionsPickerView. A layout must be given with setLayoutRes.
 */
public class OptionsPickerBuilder {

    private final Context context;
    private final OnOptionsSelectListener listener;
    /**
     * Stays 0 until setLayoutRes is called, so this stub has no layout of its own to fall back on,
     * unlike the library, whose builder uses its bundled options-picker layout when none is given.
     */
    private int layoutRes;
    private CustomListener customListener;
    private WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    private boolean isDialog;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The picker's layout; it must hold WheelViews with the ids options1, options2 and options3.
     * The listener is given the inflated layout to set up its own views.
     */
    public OptionsPickerBuilder setLayoutRes(int res, CustomListener listener) {
        this.layoutRes = res;
        this.customListener = listener;
        return this;
    }

    public OptionsPickerBuilder setDividerType(WheelView.DividerType dividerType) {
        this.dividerType = dividerType;
        return this;
    }

    /** Shows the picker centred instead of along the bottom of the screen. */
    public OptionsPickerBuilder isDialog(boolean isDialog) {
        this.isDialog = isDialog;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(context, layoutRes, customListener, listener, dividerType, isDialog);
    }
}
