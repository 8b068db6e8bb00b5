// Stand-in for com.bigkoo.pickerview's OnTimeSelectListener.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Receives the date and time set on the time picker's wheels.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
