/*
 * Gives typed access to the five text views of the dialog_privacy_cn_policy layout, whose root is
 * a LinearLayoutCompat. Both inflate methods end in bind, and bind can also be handed a view that
 * was inflated elsewhere. bind looks up each child by id in a fixed order and builds the object
 * only when all five are found, so every public field is set once and never changes.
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

public final class DialogPrivacyCnPolicyBinding implements ViewBinding {
  /**
   * This is the view returned by getRoot. bind casts the passed view to LinearLayoutCompat, so a
   * layout whose root is another class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicyLink;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicyMessage;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicyNegative;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicyPositive;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicyTitle;

  private DialogPrivacyCnPolicyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvPrivacyPolicyLink,
      @NonNull AppCompatTextView tvPrivacyPolicyMessage,
      @NonNull AppCompatTextView tvPrivacyPolicyNegative,
      @NonNull AppCompatTextView tvPrivacyPolicyPositive,
      @NonNull AppCompatTextView tvPrivacyPolicyTitle) {
    this.rootView = rootView;
    this.tvPrivacyPolicyLink = tvPrivacyPolicyLink;
    this.tvPrivacyPolicyMessage = tvPrivacyPolicyMessage;
    this.tvPrivacyPolicyNegative = tvPrivacyPolicyNegative;
    this.tvPrivacyPolicyPositive = tvPrivacyPolicyPositive;
    this.tvPrivacyPolicyTitle = tvPrivacyPolicyTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyCnPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is never attached to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyCnPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.dialog_privacy_cn_policy, parent, false);
    // A true flag needs a non-null parent, because addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyCnPolicyBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id, which skips
    // the return. For example, if the link is found but the message is not, the error names
    // tv_privacy_policy_message; only the first missing view is reported.
    missingId: {
      id = R.id.tv_privacy_policy_link;
      AppCompatTextView tvPrivacyPolicyLink = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicyLink == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy_message;
      AppCompatTextView tvPrivacyPolicyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicyMessage == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy_negative;
      AppCompatTextView tvPrivacyPolicyNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicyNegative == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy_positive;
      AppCompatTextView tvPrivacyPolicyPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicyPositive == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy_title;
      AppCompatTextView tvPrivacyPolicyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicyTitle == null) {
        break missingId;
      }

      return new DialogPrivacyCnPolicyBinding((LinearLayoutCompat) rootView, tvPrivacyPolicyLink,
          tvPrivacyPolicyMessage, tvPrivacyPolicyNegative, tvPrivacyPolicyPositive,
          tvPrivacyPolicyTitle);
    }
    // This is reached only through a break. It turns the numeric id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
