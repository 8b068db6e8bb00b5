/*
 * Binds the item_contact_chose layout: a ConstraintLayout root with two image views, three text
 * views and a plain View. inflate creates the views and passes the root to bind. bind resolves the
 * six children in a fixed order, the avatar first and view_line_contact last, and yields a binding
 * only if each one exists. Otherwise it throws a NullPointerException with the resource name of
 * the first missing id.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;

public final class ItemContactChoseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first in bind, so a missing avatar is reported even if later views are also absent.
   */
  @NonNull
  public final ImageView ivContactAvatar;

  @NonNull
  public final ImageView ivStateWeather;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvMaximumTemperature;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final View viewLineContact;

  /**
   * Private; bind passes the six looked-up views in declaration order.
   */
  private ItemContactChoseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivContactAvatar, @NonNull ImageView ivStateWeather,
      @NonNull TextView tvContactNumber, @NonNull TextView tvMaximumTemperature,
      @NonNull TextView tvWeek, @NonNull View viewLineContact) {
    this.rootView = rootView;
    this.ivContactAvatar = ivContactAvatar;
    this.ivStateWeather = ivStateWeather;
    this.tvContactNumber = tvContactNumber;
    this.tvMaximumTemperature = tvMaximumTemperature;
    this.tvWeek = tvWeek;
    this.viewLineContact = viewLineContact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactChoseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so layout parameters on the root element of
    // the layout file are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contact_chose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactChoseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: with only view_line_contact missing, five lookups succeed, and the sixth sets id to
    // R.id.view_line_contact and breaks out.
    missingId: {
      id = R.id.iv_contact_avatar;
      ImageView ivContactAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivContactAvatar == null) {
        break missingId;
      }

      id = R.id.iv_state_weather;
      ImageView ivStateWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivStateWeather == null) {
        break missingId;
      }

      id = R.id.tv_contact_number;
      TextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tv_maximum_temperature;
      TextView tvMaximumTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvMaximumTemperature == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.view_line_contact;
      View viewLineContact = ViewBindings.findChildViewById(rootView, id);
      if (viewLineContact == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the root is not a ConstraintLayout.
      return new ItemContactChoseBinding((ConstraintLayout) rootView, ivContactAvatar,
          ivStateWeather, tvContactNumber, tvMaximumTemperature, tvWeek, viewLineContact);
    }
    // Reached only through a break; the message joins a fixed prefix with the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
