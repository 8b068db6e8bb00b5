/*
 * Holds the loading-dialog layout's indicator view and message text view, rooted in a
 * RelativeLayout. The inflate overloads build the view tree and call bind. bind looks up both
 * children and either returns the holder or throws a NullPointerException naming the first one
 * that is missing.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class MyDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avDialogLoading;

  @NonNull
  public final TextView tvDialogLoading;

  private MyDialogLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull AVLoadingIndicatorView avDialogLoading, @NonNull TextView tvDialogLoading) {
    this.rootView = rootView;
    this.avDialogLoading = avDialogLoading;
    this.tvDialogLoading = tvDialogLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching keeps parent's layout parameters. Attachment
    // happens separately below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.my_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The indicator is checked before the text view. If both are missing, the error reports
      // av_dialog_loading.
      id = R.id.av_dialog_loading;
      AVLoadingIndicatorView avDialogLoading = ViewBindings.findChildViewById(rootView, id);
      if (avDialogLoading == null) {
        break missingId;
      }

      id = R.id.tv_dialog_loading;
      TextView tvDialogLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogLoading == null) {
        break missingId;
      }

      // Only reached with both children found. A root that is not a RelativeLayout makes this cast
      // throw ClassCastException.
      return new MyDialogLoadingBinding((RelativeLayout) rootView, avDialogLoading,
          tvDialogLoading);
    }
    // id still holds the ID that failed, and it is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
