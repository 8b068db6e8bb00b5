/*
 * Binds a card-shaped permission dialog with a title, a content text and two buttons, one for each
 * choice offered. inflate creates the card and calls bind. bind resolves the four views by id in
 * order and returns the holder only when all of them were found. A missing id raises a
 * NullPointerException naming that id.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;

public final class DialogPermissionBinding implements ViewBinding {
  /**
   * The card that roots the dialog layout. bind casts to CardView, so the layout's top element has
   * to stay a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnChoseNoRequire;

  @NonNull
  public final Button btnChoseRequire;

  @NonNull
  public final TextView tvDialogPermissionContent;

  @NonNull
  public final TextView tvDialogPermissionTitle;

  private DialogPermissionBinding(@NonNull CardView rootView,
      @NonNull Button btnChoseNoRequire, @NonNull Button btnChoseRequire,
      @NonNull TextView tvDialogPermissionContent, @NonNull TextView tvDialogPermissionTitle) {
    this.rootView = rootView;
    this.btnChoseNoRequire = btnChoseNoRequire;
    this.btnChoseRequire = btnChoseRequire;
    this.tvDialogPermissionContent = tvDialogPermissionContent;
    this.tvDialogPermissionTitle = tvDialogPermissionTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller decides where the returned card goes, for example
    // into a dialog window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the card rather than parent, while a non-null parent
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and requires parent to be non-null at that point.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    int id;
    // The buttons are checked before the texts. With btn_chose_require and the title both absent,
    // only btn_chose_require is reported, since the first null leaves the block.
    missingId: {
      id = R.id.btn_chose_no_require;
      Button btnChoseNoRequire = ViewBindings.findChildViewById(rootView, id);
      if (btnChoseNoRequire == null) {
        break missingId;
      }

      id = R.id.btn_chose_require;
      Button btnChoseRequire = ViewBindings.findChildViewById(rootView, id);
      if (btnChoseRequire == null) {
        break missingId;
      }

      id = R.id.tv_dialog_permission_content;
      TextView tvDialogPermissionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPermissionContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_permission_title;
      TextView tvDialogPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPermissionTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CardView, even when all four children were
      // found.
      return new DialogPermissionBinding((CardView) rootView, btnChoseNoRequire, btnChoseRequire,
          tvDialogPermissionContent, tvDialogPermissionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the failed lookup here, so the message names exactly one missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
