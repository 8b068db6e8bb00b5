/*
 * Exposes the dialog_show layout as five typed AppCompatTextView fields under a LinearLayoutCompat
 * root. Inflating through either overload passes the new tree to bind, which looks up the children
 * by id and stops at the first one it cannot find. A returned binding therefore always has all
 * five fields set.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;

public final class DialogShowBinding implements ViewBinding {
  /**
   * This is what getRoot returns. It comes from casting the view handed to bind, so that view must
   * be a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView dialogInputDelete;

  @NonNull
  public final AppCompatTextView dialogInputNegative;

  @NonNull
  public final AppCompatTextView dialogInputTitle;

  @NonNull
  public final AppCompatTextView dialogOk;

  @NonNull
  public final AppCompatTextView etDialogInput;

  private DialogShowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView dialogInputDelete,
      @NonNull AppCompatTextView dialogInputNegative, @NonNull AppCompatTextView dialogInputTitle,
      @NonNull AppCompatTextView dialogOk, @NonNull AppCompatTextView etDialogInput) {
    this.rootView = rootView;
    this.dialogInputDelete = dialogInputDelete;
    this.dialogInputNegative = dialogInputNegative;
    this.dialogInputTitle = dialogInputTitle;
    this.dialogOk = dialogOk;
    this.etDialogInput = etDialogInput;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's root, whether or not a
    // parent is supplied.
    View root = inflater.inflate(R.layout.dialog_show, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; a null one throws at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the error.
    int id;
    // The lookup order is dialog_input_delete, dialog_input_negative, dialog_input_title,
    // dialog_ok, et_dialog_input. On the first null, control leaves the block with id naming that
    // view. If dialog_ok is missing, the first three succeed and the error names dialog_ok.
    missingId: {
      id = R.id.dialog_input_delete;
      AppCompatTextView dialogInputDelete = ViewBindings.findChildViewById(rootView, id);
      if (dialogInputDelete == null) {
        break missingId;
      }

      id = R.id.dialog_input_negative;
      AppCompatTextView dialogInputNegative = ViewBindings.findChildViewById(rootView, id);
      if (dialogInputNegative == null) {
        break missingId;
      }

      id = R.id.dialog_input_title;
      AppCompatTextView dialogInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogInputTitle == null) {
        break missingId;
      }

      id = R.id.dialog_ok;
      AppCompatTextView dialogOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogOk == null) {
        break missingId;
      }

      id = R.id.et_dialog_input;
      AppCompatTextView etDialogInput = ViewBindings.findChildViewById(rootView, id);
      if (etDialogInput == null) {
        break missingId;
      }

      return new DialogShowBinding((LinearLayoutCompat) rootView, dialogInputDelete,
          dialogInputNegative, dialogInputTitle, dialogOk, etDialogInput);
    }
    // Only a break reaches here. The name resolved from id goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
