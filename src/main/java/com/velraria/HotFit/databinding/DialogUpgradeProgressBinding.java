/*
 * Binds the dialog_upgrade_progress layout, rooted at a CardView, to a container LinearLayout, a
 * ProgressBar and two TextViews. The inflate overloads build the tree and call bind, which
 * resolves the four children in order. bind throws on the first missing view, so a returned
 * binding has every field filled.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;

public final class DialogUpgradeProgressBinding implements ViewBinding {
  /**
   * getRoot returns this CardView. bind casts the given view to CardView, so another root class
   * fails there.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llUpgradeProgressMain;

  @NonNull
  public final ProgressBar pbUpgradeProgress;

  @NonNull
  public final TextView tvUpgradeProgressTips;

  @NonNull
  public final TextView tvUpgradeProgressTitle;

  private DialogUpgradeProgressBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llUpgradeProgressMain, @NonNull ProgressBar pbUpgradeProgress,
      @NonNull TextView tvUpgradeProgressTips, @NonNull TextView tvUpgradeProgressTitle) {
    this.rootView = rootView;
    this.llUpgradeProgressMain = llUpgradeProgressMain;
    this.pbUpgradeProgress = pbUpgradeProgress;
    this.tvUpgradeProgressTips = tvUpgradeProgressTips;
    this.tvUpgradeProgressTitle = tvUpgradeProgressTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if present, affects only the layout params here; attaching is left to the
    // addView call below.
    View root = inflater.inflate(R.layout.dialog_upgrade_progress, parent, false);
    // A true flag with a null parent ends in NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeProgressBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the error.
    int id;
    // Children are resolved in the order ll_upgrade_progress_main, pb_upgrade_progress,
    // tv_upgrade_progress_tips, tv_upgrade_progress_title. A null result breaks out with id
    // pointing at that view. If the progress bar is missing, the error names pb_upgrade_progress.
    missingId: {
      id = R.id.ll_upgrade_progress_main;
      LinearLayout llUpgradeProgressMain = ViewBindings.findChildViewById(rootView, id);
      if (llUpgradeProgressMain == null) {
        break missingId;
      }

      id = R.id.pb_upgrade_progress;
      ProgressBar pbUpgradeProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbUpgradeProgress == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_progress_tips;
      TextView tvUpgradeProgressTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeProgressTips == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_progress_title;
      TextView tvUpgradeProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeProgressTitle == null) {
        break missingId;
      }

      return new DialogUpgradeProgressBinding((CardView) rootView, llUpgradeProgressMain,
          pbUpgradeProgress, tvUpgradeProgressTips, tvUpgradeProgressTitle);
    }
    // The id held at the break is turned into a resource name so the message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
