/*
 * Gives typed access to four views of the activity_pair_band_audio layout. The inflate methods
 * build the tree and pass it to bind. bind looks up each id under the root and builds the object
 * only if all four are found; otherwise it throws, naming the first id it could not find. getRoot
 * returns the root that bind cast to LinearLayoutCompat.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;

public final class ActivityPairBandAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This is a plain ListView, so a device_list view of any ListView type fits here.
   */
  @NonNull
  public final ListView deviceList;

  @NonNull
  public final LinearLayoutCompat llFindBand;

  @NonNull
  public final AppCompatImageView pairBandPlaceholder;

  @NonNull
  public final AppCompatButton startPairBandAudioBtn;

  /**
   * Only bind calls this, after checking every view for null.
   */
  private ActivityPairBandAudioBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ListView deviceList, @NonNull LinearLayoutCompat llFindBand,
      @NonNull AppCompatImageView pairBandPlaceholder,
      @NonNull AppCompatButton startPairBandAudioBtn) {
    this.rootView = rootView;
    this.deviceList = deviceList;
    this.llFindBand = llFindBand;
    this.pairBandPlaceholder = pairBandPlaceholder;
    this.startPairBandAudioBtn = startPairBandAudioBtn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPairBandAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPairBandAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pair_band_audio, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPairBandAudioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // device_list is checked first. If it and later ids are all missing, only device_list
      // appears in the error.
      id = R.id.device_list;
      ListView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.ll_find_band;
      LinearLayoutCompat llFindBand = ViewBindings.findChildViewById(rootView, id);
      if (llFindBand == null) {
        break missingId;
      }

      id = R.id.pair_band_placeholder;
      AppCompatImageView pairBandPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (pairBandPlaceholder == null) {
        break missingId;
      }

      id = R.id.start_pair_band_audio_btn;
      AppCompatButton startPairBandAudioBtn = ViewBindings.findChildViewById(rootView, id);
      if (startPairBandAudioBtn == null) {
        break missingId;
      }

      // The layout's top view must be a LinearLayoutCompat, or this cast throws ClassCastException
      // even though every lookup passed.
      return new ActivityPairBandAudioBinding((LinearLayoutCompat) rootView, deviceList, llFindBand,
          pairBandPlaceholder, startPairBandAudioBtn);
    }
    // This is reached only through a break, with id left at the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
