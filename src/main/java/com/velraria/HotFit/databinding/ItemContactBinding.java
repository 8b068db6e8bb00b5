/*
 * Binds the item_contact layout: a ConstraintLayout root with an image view, three text views and
 * a plain View. inflate creates the views and forwards the root to bind. bind resolves the five
 * children by id in a fixed order. It either returns a binding holding all of them or throws a
 * NullPointerException naming the first id it could not resolve.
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

public final class ItemContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStateWeather;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvMaximumTemperature;

  @NonNull
  public final TextView tvWeek;

  /**
   * Typed only as View, so nothing beyond View methods is available without a cast.
   */
  @NonNull
  public final View viewLineContact;

  /**
   * Private; each argument has already passed bind's null checks.
   */
  private ItemContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStateWeather, @NonNull TextView tvContactNumber,
      @NonNull TextView tvMaximumTemperature, @NonNull TextView tvWeek,
      @NonNull View viewLineContact) {
    this.rootView = rootView;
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
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, with the parent used only for layout parameters.
    // attachToParent then adds it through addView, so passing true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if iv_state_weather, tv_contact_number and tv_maximum_temperature are found but
    // tv_week is missing, id holds R.id.tv_week when the break fires. view_line_contact is then
    // not searched.
    missingId: {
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

      return new ItemContactBinding((ConstraintLayout) rootView, ivStateWeather, tvContactNumber,
          tvMaximumTemperature, tvWeek, viewLineContact);
    }
    // id here is always the one assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
