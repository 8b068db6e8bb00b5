/*
 * Gives typed access to the views of the picture-taking screen layout, which holds a CameraX
 * PreviewView together with several image views. inflate builds R.layout.activity_take_picture and
 * passes its root to bind. bind looks up five required children in order and throws, naming the
 * first one not found. cameraContainer is the one field not looked up by id: it is the root
 * itself, so getRoot() and cameraContainer return the same ConstraintLayout.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A view binding class for the view {@code activity_take_picture.xml}.
 */
public final class ActivityTakePictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns the root here.
   */
  @NonNull
  public final ConstraintLayout cameraContainer;

  @NonNull
  public final RoundedImageView ivPic;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final AppCompatImageView qiehuan;

  @NonNull
  public final AppCompatImageView take;

  @NonNull
  public final AppCompatImageView takePicturePlaceholder;

  private ActivityTakePictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cameraContainer, @NonNull RoundedImageView ivPic,
      @NonNull PreviewView previewView, @NonNull AppCompatImageView qiehuan,
      @NonNull AppCompatImageView take, @NonNull AppCompatImageView takePicturePlaceholder) {
    this.rootView = rootView;
    this.cameraContainer = cameraContainer;
    this.ivPic = ivPic;
    this.previewView = previewView;
    this.qiehuan = qiehuan;
    this.take = take;
    this.takePicturePlaceholder = takePicturePlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters; attaching happens below, so the binding always
    // wraps the inflated root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_take_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakePictureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is reused as cameraContainer rather than searched for. A root that is not a
      // ConstraintLayout fails here with a ClassCastException, before any child is searched.
      ConstraintLayout cameraContainer = (ConstraintLayout) rootView;

      id = R.id.iv_pic;
      RoundedImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.qiehuan;
      AppCompatImageView qiehuan = ViewBindings.findChildViewById(rootView, id);
      if (qiehuan == null) {
        break missingId;
      }

      id = R.id.take;
      AppCompatImageView take = ViewBindings.findChildViewById(rootView, id);
      if (take == null) {
        break missingId;
      }

      id = R.id.take_picture_placeholder;
      AppCompatImageView takePicturePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (takePicturePlaceholder == null) {
        break missingId;
      }

      return new ActivityTakePictureBinding((ConstraintLayout) rootView, cameraContainer, ivPic,
          previewView, qiehuan, take, takePicturePlaceholder);
    }
    // id still holds the value set just before the failed lookup, so the exception names that
    // view, e.g. the iv_pic entry if the first search fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
