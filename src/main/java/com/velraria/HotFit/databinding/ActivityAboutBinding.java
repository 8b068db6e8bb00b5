/*
 * Gives typed access to the five child views of the about-screen layout under a LinearLayoutCompat
 * root. Callers either inflate the layout, which then calls bind, or call bind on a view they
 * already hold; bind looks up every view and builds the binding only when all are found, otherwise
 * it throws.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView aboutPlaceholder;

  @NonNull
  public final AppCompatImageView appDownloadQr;

  @NonNull
  public final AppCompatImageView appDownloadQrIcon;

  @NonNull
  public final AppCompatImageView appNameIcon;

  @NonNull
  public final AppCompatTextView tvAppVersion;

  /**
   * Private, so instances come only from bind after each view has been checked to be present.
   */
  private ActivityAboutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView aboutPlaceholder, @NonNull AppCompatImageView appDownloadQr,
      @NonNull AppCompatImageView appDownloadQrIcon, @NonNull AppCompatImageView appNameIcon,
      @NonNull AppCompatTextView tvAppVersion) {
    this.rootView = rootView;
    this.aboutPlaceholder = aboutPlaceholder;
    this.appDownloadQr = appDownloadQr;
    this.appDownloadQrIcon = appDownloadQrIcon;
    this.appNameIcon = appNameIcon;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout parameters, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout parameters; attaching happens below, so
    // attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any missing view breaks out of this block with id still naming it; for example, if
    // app_download_qr is absent, id holds R.id.app_download_qr and the lines after the block
    // report that name.
    missingId: {
      id = R.id.about_placeholder;
      AppCompatImageView aboutPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (aboutPlaceholder == null) {
        break missingId;
      }

      id = R.id.app_download_qr;
      AppCompatImageView appDownloadQr = ViewBindings.findChildViewById(rootView, id);
      if (appDownloadQr == null) {
        break missingId;
      }

      id = R.id.app_download_qr_icon;
      AppCompatImageView appDownloadQrIcon = ViewBindings.findChildViewById(rootView, id);
      if (appDownloadQrIcon == null) {
        break missingId;
      }

      id = R.id.app_name_icon;
      AppCompatImageView appNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (appNameIcon == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      AppCompatTextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayoutCompat, otherwise a
      // ClassCastException is thrown.
      return new ActivityAboutBinding((LinearLayoutCompat) rootView, aboutPlaceholder,
          appDownloadQr, appDownloadQrIcon, appNameIcon, tvAppVersion);
    }
    // getResourceName returns the full package:type/entry form, so the message reads like
    // com.velraria.HotFit:id/app_download_qr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
