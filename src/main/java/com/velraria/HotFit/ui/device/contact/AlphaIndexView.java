package com.velraria.HotFit.ui.device.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Letter index beside the contact list (being written). */
public class AlphaIndexView extends View {
    public AlphaIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
