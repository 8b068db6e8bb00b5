/*
 * Binds the weather item layout to its four views: a state image and three text views for the
 * maximum temperature, the minimum temperature and the week. The inflate overloads create the tree
 * and pass the root to bind. Bind resolves each view in a fixed order and builds the immutable
 * holder, or throws naming the first view it could not find.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;

public final class ItemWeatherBinding implements ViewBinding {
  /**
   * Root of the item, returned by getRoot; bind fills it by casting the given view to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivStateWeather;

  @NonNull
  public final AppCompatTextView tvMaximumTemperature;

  @NonNull
  public final AppCompatTextView tvMinimumTemperature;

  @NonNull
  public final AppCompatTextView tvWeekWeather;

  private ItemWeatherBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivStateWeather,
      @NonNull AppCompatTextView tvMaximumTemperature,
      @NonNull AppCompatTextView tvMinimumTemperature,
      @NonNull AppCompatTextView tvWeekWeather) {
    this.rootView = rootView;
    this.ivStateWeather = ivStateWeather;
    this.tvMaximumTemperature = tvMaximumTemperature;
    this.tvMinimumTemperature = tvMinimumTemperature;
    this.tvWeekWeather = tvWeekWeather;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root the parent's layout params, while attach
    // false makes inflate return the item root itself. The explicit addView attaches it when
    // asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeatherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order of the assignments below, so id always names the view whose lookup
    // just failed.
    missingId: {
      id = R.id.iv_state_weather;
      AppCompatImageView ivStateWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivStateWeather == null) {
        break missingId;
      }

      id = R.id.tv_maximum_temperature;
      AppCompatTextView tvMaximumTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvMaximumTemperature == null) {
        break missingId;
      }

      id = R.id.tv_minimum_temperature;
      AppCompatTextView tvMinimumTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvMinimumTemperature == null) {
        break missingId;
      }

      id = R.id.tv_week_weather;
      AppCompatTextView tvWeekWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekWeather == null) {
        break missingId;
      }

      return new ItemWeatherBinding((ConstraintLayout) rootView, ivStateWeather,
          tvMaximumTemperature, tvMinimumTemperature, tvWeekWeather);
    }
    // Example: with the image and maximum views present but tv_minimum_temperature absent, the
    // name of R.id.tv_minimum_temperature ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
