/*
 * Binds a permission reminder layout with a single required positive action text. inflate builds
 * the layout and calls bind. bind looks that one view up and throws a NullPointerException naming
 * its id if it is absent, so a holder always carries a non-null view.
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

public final class DialogPermissionRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvPermissionRemindPositive;

  /**
   * Private, so bind is the only constructor path, and it supplies a view already checked for
   * null.
   */
  private DialogPermissionRemindBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvPermissionRemindPositive) {
    this.rootView = rootView;
    this.tvPermissionRemindPositive = tvPermissionRemindPositive;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself. attachToParent true then adds it to
    // parent, which must be non-null.
    View root = inflater.inflate(R.layout.dialog_permission_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionRemindBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here can only mean tv_permission_remind_positive was not
    // found, and id holds that value.
    missingId: {
      id = R.id.tv_permission_remind_positive;
      AppCompatTextView tvPermissionRemindPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionRemindPositive == null) {
        break missingId;
      }

      return new DialogPermissionRemindBinding((LinearLayoutCompat) rootView,
          tvPermissionRemindPositive);
    }
    // Runs only after the lookup above failed, building the message from id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
