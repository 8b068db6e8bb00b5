/*
 * Binds a general-purpose dialog layout with a title, a message and two action texts, one negative
 * and one positive. inflate builds the layout and passes the root to bind. bind resolves the four
 * text views in order and constructs the holder once all are found. A missing id ends binding with
 * a NullPointerException carrying that id's resource name, so callers never see a partly filled
 * holder.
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

public final class DialogCommonBinding implements ViewBinding {
  /**
   * Root of the dialog layout, typed as LinearLayoutCompat to match both getRoot and the cast in
   * bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvDialogCommonMessage;

  @NonNull
  public final AppCompatTextView tvDialogCommonNegative;

  @NonNull
  public final AppCompatTextView tvDialogCommonPositive;

  @NonNull
  public final AppCompatTextView tvDialogCommonTitle;

  /**
   * Reachable only from bind; every argument has already been checked non-null there, which the
   * NonNull annotations on the fields rely on.
   */
  private DialogCommonBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvDialogCommonMessage,
      @NonNull AppCompatTextView tvDialogCommonNegative,
      @NonNull AppCompatTextView tvDialogCommonPositive,
      @NonNull AppCompatTextView tvDialogCommonTitle) {
    this.rootView = rootView;
    this.tvDialogCommonMessage = tvDialogCommonMessage;
    this.tvDialogCommonNegative = tvDialogCommonNegative;
    this.tvDialogCommonPositive = tvDialogCommonPositive;
    this.tvDialogCommonTitle = tvDialogCommonTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container layout parameters and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the root as the returned view by passing false, then attaches it manually when
    // requested. In that case parent must not be null.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run message, negative, positive, title. If both the message and the title were
    // missing, only the message id would be reported, because the block exits at the first null.
    missingId: {
      id = R.id.tv_dialog_common_message;
      AppCompatTextView tvDialogCommonMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCommonMessage == null) {
        break missingId;
      }

      id = R.id.tv_dialog_common_negative;
      AppCompatTextView tvDialogCommonNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCommonNegative == null) {
        break missingId;
      }

      id = R.id.tv_dialog_common_positive;
      AppCompatTextView tvDialogCommonPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCommonPositive == null) {
        break missingId;
      }

      id = R.id.tv_dialog_common_title;
      AppCompatTextView tvDialogCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCommonTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayoutCompat, for example
      // a root from a different layout.
      return new DialogCommonBinding((LinearLayoutCompat) rootView, tvDialogCommonMessage,
          tvDialogCommonNegative, tvDialogCommonPositive, tvDialogCommonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached through a break from the block above. id then names the lookup that returned
    // null, and the message gives its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
