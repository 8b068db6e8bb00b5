// Stand-in for com.bigkoo.pickerview's picker base: shows a picker's content in a Dialog.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Holds the Dialog a picker is shown in: centred when isDialog is set, otherwise along the
 * bottom of the screen.
 */
public abstract class BasePickerView {

    protected final Context context;
    private final Dialog dialog;

    protected BasePickerView(Context context, View content, boolean isDialog) {
        this.context = context;
        // Always a Dialog here; with isDialog false the library instead adds the picker's view to
        // the activity's decor view.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(isDialog ? Gravity.CENTER : Gravity.BOTTOM);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
