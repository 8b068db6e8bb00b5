// Stand-in for com.bigkoo.pickerview's CustomListener.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Given the inflated custom picker layout so the app can find its own views in it.
 */
public interface CustomListener {
    void customLayout(View v);
}
