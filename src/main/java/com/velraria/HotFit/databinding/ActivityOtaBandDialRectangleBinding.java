/*
 * Gives typed access to the views of the activity_ota_band_dial_rectangle layout, so callers do
 * not look each one up by id. Both inflate methods finish by calling bind, and bind can also be
 * handed a tree that was inflated elsewhere. bind finds fourteen views under the root in a fixed
 * order and builds the object only when every one is present, so each public field is non-null
 * once a binding exists. The root is held privately and returned by getRoot.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;
import com.velraria.HotFit.view.MyGridView;
import com.velraria.HotFit.view.ScrollBottomScrollView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityOtaBandDialRectangleBinding implements ViewBinding {
  /**
   * This is the top view that bind received. Callers reach it only through getRoot, which returns
   * it as a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ScrollBottomScrollView bandDialScrollview;

  @NonNull
  public final AppCompatButton btnBigSmall;

  @NonNull
  public final AppCompatButton btnGifPng;

  @NonNull
  public final AppCompatButton btnPngGif;

  @NonNull
  public final AppCompatButton btnSmallBig;

  @NonNull
  public final PercentRelativeLayout customDialImageLayout;

  @NonNull
  public final RoundedImageView dialCustomsSetting;

  @NonNull
  public final RoundedImageView dialCustomsSettingOne;

  @NonNull
  public final RoundedImageView dialCustomsSettingRound;

  @NonNull
  public final MyGridView dialList;

  @NonNull
  public final LinearLayoutCompat dialView;

  @NonNull
  public final AppCompatImageView otaDialPlaceholder;

  @NonNull
  public final AppCompatButton photoAlbum;

  @NonNull
  public final AppCompatButton takeAPhoto;

  private ActivityOtaBandDialRectangleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ScrollBottomScrollView bandDialScrollview, @NonNull AppCompatButton btnBigSmall,
      @NonNull AppCompatButton btnGifPng, @NonNull AppCompatButton btnPngGif,
      @NonNull AppCompatButton btnSmallBig, @NonNull PercentRelativeLayout customDialImageLayout,
      @NonNull RoundedImageView dialCustomsSetting, @NonNull RoundedImageView dialCustomsSettingOne,
      @NonNull RoundedImageView dialCustomsSettingRound, @NonNull MyGridView dialList,
      @NonNull LinearLayoutCompat dialView, @NonNull AppCompatImageView otaDialPlaceholder,
      @NonNull AppCompatButton photoAlbum, @NonNull AppCompatButton takeAPhoto) {
    this.rootView = rootView;
    this.bandDialScrollview = bandDialScrollview;
    this.btnBigSmall = btnBigSmall;
    this.btnGifPng = btnGifPng;
    this.btnPngGif = btnPngGif;
    this.btnSmallBig = btnSmallBig;
    this.customDialImageLayout = customDialImageLayout;
    this.dialCustomsSetting = dialCustomsSetting;
    this.dialCustomsSettingOne = dialCustomsSettingOne;
    this.dialCustomsSettingRound = dialCustomsSettingRound;
    this.dialList = dialList;
    this.dialView = dialView;
    this.otaDialPlaceholder = otaDialPlaceholder;
    this.photoAlbum = photoAlbum;
    this.takeAPhoto = takeAPhoto;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * This inflates with no parent, so the layout's root gets no layout params derived from a
   * parent.
   */
  @NonNull
  public static ActivityOtaBandDialRectangleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because otherwise parent.addView is
   * called on it.
   */
  @NonNull
  public static ActivityOtaBandDialRectangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without attaching it. Attaching is done by hand below, so root is always the layout's
    // own top view and never parent.
    View root = inflater.inflate(R.layout.activity_ota_band_dial_rectangle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a lookup fails, the exception is thrown with root already
    // added to parent.
    return bind(root);
  }

  /**
   * The tree's top view must be a LinearLayoutCompat, or the cast in the return throws
   * ClassCastException after every lookup has passed.
   */
  @NonNull
  public static ActivityOtaBandDialRectangleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this labeled block to the error code below it. The success
    // path returns from inside the block and never reaches that code.
    missingId: {
      // Lookups run in declaration order, and this order decides what gets reported. If
      // btn_gif_png and dial_list are both absent, the chain stops at btn_gif_png and names only
      // that id.
      id = R.id.band_dial_scrollview;
      ScrollBottomScrollView bandDialScrollview = ViewBindings.findChildViewById(rootView, id);
      if (bandDialScrollview == null) {
        break missingId;
      }

      id = R.id.btn_big_small;
      AppCompatButton btnBigSmall = ViewBindings.findChildViewById(rootView, id);
      if (btnBigSmall == null) {
        break missingId;
      }

      id = R.id.btn_gif_png;
      AppCompatButton btnGifPng = ViewBindings.findChildViewById(rootView, id);
      if (btnGifPng == null) {
        break missingId;
      }

      id = R.id.btn_png_gif;
      AppCompatButton btnPngGif = ViewBindings.findChildViewById(rootView, id);
      if (btnPngGif == null) {
        break missingId;
      }

      id = R.id.btn_small_big;
      AppCompatButton btnSmallBig = ViewBindings.findChildViewById(rootView, id);
      if (btnSmallBig == null) {
        break missingId;
      }

      id = R.id.custom_dial_image_layout;
      PercentRelativeLayout customDialImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (customDialImageLayout == null) {
        break missingId;
      }

      id = R.id.dial_customs_setting;
      RoundedImageView dialCustomsSetting = ViewBindings.findChildViewById(rootView, id);
      if (dialCustomsSetting == null) {
        break missingId;
      }

      id = R.id.dial_customs_setting_one;
      RoundedImageView dialCustomsSettingOne = ViewBindings.findChildViewById(rootView, id);
      if (dialCustomsSettingOne == null) {
        break missingId;
      }

      id = R.id.dial_customs_setting_round;
      RoundedImageView dialCustomsSettingRound = ViewBindings.findChildViewById(rootView, id);
      if (dialCustomsSettingRound == null) {
        break missingId;
      }

      id = R.id.dial_list;
      MyGridView dialList = ViewBindings.findChildViewById(rootView, id);
      if (dialList == null) {
        break missingId;
      }

      id = R.id.dial_view;
      LinearLayoutCompat dialView = ViewBindings.findChildViewById(rootView, id);
      if (dialView == null) {
        break missingId;
      }

      id = R.id.ota_dial_placeholder;
      AppCompatImageView otaDialPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (otaDialPlaceholder == null) {
        break missingId;
      }

      id = R.id.photo_album;
      AppCompatButton photoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (photoAlbum == null) {
        break missingId;
      }

      id = R.id.take_a_photo;
      AppCompatButton takeAPhoto = ViewBindings.findChildViewById(rootView, id);
      if (takeAPhoto == null) {
        break missingId;
      }

      return new ActivityOtaBandDialRectangleBinding((LinearLayoutCompat) rootView,
          bandDialScrollview, btnBigSmall, btnGifPng, btnPngGif, btnSmallBig, customDialImageLayout,
          dialCustomsSetting, dialCustomsSettingOne, dialCustomsSettingRound, dialList, dialView,
          otaDialPlaceholder, photoAlbum, takeAPhoto);
    }
    // id still holds the id of the lookup that failed, and getResourceName turns it into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets this exception instead of a binding, so no partly filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
