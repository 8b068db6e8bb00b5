// Stand-in for the JieLi dialog library's dialog (com.jieli.jl_dialog), written from its callers
// in this app.
package com.jieli.jl_dialog;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog fragment that can tell whether it is on screen.
 */
public class Jl_Dialog extends DialogFragment {

    /**
     * @return true while the dialog is showing
     */
    public boolean isShow() {
        Dialog dialog = getDialog();
        return dialog != null && dialog.isShowing();
    }
}
