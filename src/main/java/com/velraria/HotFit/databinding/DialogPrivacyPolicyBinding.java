/*
 * Binds the dialog_privacy_policy layout to five typed text views under a LinearLayoutCompat root.
 * It looks up the same five ids, in the same order, as the dialog_privacy_cn_policy binding, so
 * the two dialogs can be filled by the same code shape. Use either inflate method or bind; each
 * returns a fully populated object or throws.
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

public final class DialogPrivacyPolicyBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the incoming view to this class before storing it, so a
   * different root type fails there.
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

  private DialogPrivacyPolicyBinding(@NonNull LinearLayoutCompat rootView,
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
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the no-parent form: the view is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching is done below with addView, so the
    // returned root is always the layout's root.
    View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run link, message, negative, positive, title, and each null result jumps past the
    // constructor call with id left at the failing view's id. If the title alone is absent, four
    // lookups succeed and the error names tv_privacy_policy_title.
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

      return new DialogPrivacyPolicyBinding((LinearLayoutCompat) rootView, tvPrivacyPolicyLink,
          tvPrivacyPolicyMessage, tvPrivacyPolicyNegative, tvPrivacyPolicyPositive,
          tvPrivacyPolicyTitle);
    }
    // The resource name built from id is used so the exception names the missing view instead of a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
