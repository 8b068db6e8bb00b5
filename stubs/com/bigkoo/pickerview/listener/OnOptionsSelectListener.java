// Stand-in for com.bigkoo.pickerview's OnOptionsSelectListener.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Receives the selected index of each of the three option wheels (0 for an unused wheel).
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
