/*
 * Binds the activity_find_band layout: its LinearLayoutCompat root plus an inner container and a
 * name text view. Both inflate overloads pass the inflated root to bind, which finds the two
 * children by resource ID and throws a NullPointerException naming the first that is missing.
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

@SuppressWarnings("ALL")
public final class ActivityFindBandBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llFindBand;

  @NonNull
  public final AppCompatTextView tvFindBandName;

  private ActivityFindBandBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llFindBand, @NonNull AppCompatTextView tvFindBandName) {
    this.rootView = rootView;
    this.llFindBand = llFindBand;
    this.tvFindBandName = tvFindBandName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindBandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindBandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, shapes the root's layout params; attachment is left to the explicit
    // addView below so the root is what gets bound.
    View root = inflater.inflate(R.layout.activity_find_band, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindBandBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds its resource ID.
    int id;
    // Two lookups: the label block is left early on the first null, with id identifying that
    // child; e.g. a layout lacking ll_find_band reports that ID without searching for the text
    // view.
    missingId: {
      id = R.id.ll_find_band;
      LinearLayoutCompat llFindBand = ViewBindings.findChildViewById(rootView, id);
      if (llFindBand == null) {
        break missingId;
      }

      id = R.id.tv_find_band_name;
      AppCompatTextView tvFindBandName = ViewBindings.findChildViewById(rootView, id);
      if (tvFindBandName == null) {
        break missingId;
      }

      // Only reached when both children exist; casting the root throws ClassCastException if it is
      // not a LinearLayoutCompat.
      return new ActivityFindBandBinding((LinearLayoutCompat) rootView, llFindBand, tvFindBandName);
    }
    // id can only be one of the two IDs tried above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
