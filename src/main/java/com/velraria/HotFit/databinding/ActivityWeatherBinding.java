/*
 * Exposes the thirteen required views of the weather screen layout as final fields: an image, a
 * button, a list of the project's MyListView type, a placeholder image and nine text views.
 * Instances come only from bind, reached directly or through either inflate overload, which builds
 * R.layout.activity_weather. bind checks each child in declaration order and stops at the first
 * missing one, turning its id into a resource name for the exception message. Otherwise it casts
 * the root to LinearLayoutCompat and returns a binding whose fields are all non-null.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;
import com.velraria.HotFit.view.MyListView;

/**
 * A view binding class for the view {@code activity_weather.xml}.
 */
public final class ActivityWeatherBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivWeaImg;

  /**
   * Typed as AppCompatButton, so the view with id send_weather_data must be that class or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatButton sendWeatherData;

  @NonNull
  public final AppCompatTextView tvHumidity;

  @NonNull
  public final AppCompatTextView tvRainPcpn;

  @NonNull
  public final AppCompatTextView tvTem;

  @NonNull
  public final AppCompatTextView tvTemMinMax;

  @NonNull
  public final AppCompatTextView tvVisibility;

  @NonNull
  public final AppCompatTextView tvWea;

  @NonNull
  public final AppCompatTextView tvWinMeter;

  @NonNull
  public final AppCompatTextView tvZiwaixian;

  @NonNull
  public final AppCompatTextView weatherData;

  @NonNull
  public final MyListView weatherList;

  @NonNull
  public final AppCompatImageView weatherPlaceholder;

  /**
   * Private, so objects are built only by bind after all thirteen lookups have succeeded.
   */
  private ActivityWeatherBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivWeaImg, @NonNull AppCompatButton sendWeatherData,
      @NonNull AppCompatTextView tvHumidity, @NonNull AppCompatTextView tvRainPcpn,
      @NonNull AppCompatTextView tvTem, @NonNull AppCompatTextView tvTemMinMax,
      @NonNull AppCompatTextView tvVisibility, @NonNull AppCompatTextView tvWea,
      @NonNull AppCompatTextView tvWinMeter, @NonNull AppCompatTextView tvZiwaixian,
      @NonNull AppCompatTextView weatherData, @NonNull MyListView weatherList,
      @NonNull AppCompatImageView weatherPlaceholder) {
    this.rootView = rootView;
    this.ivWeaImg = ivWeaImg;
    this.sendWeatherData = sendWeatherData;
    this.tvHumidity = tvHumidity;
    this.tvRainPcpn = tvRainPcpn;
    this.tvTem = tvTem;
    this.tvTemMinMax = tvTemMinMax;
    this.tvVisibility = tvVisibility;
    this.tvWea = tvWea;
    this.tvWinMeter = tvWinMeter;
    this.tvZiwaixian = tvZiwaixian;
    this.weatherData = weatherData;
    this.weatherList = weatherList;
    this.weatherPlaceholder = weatherPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. When it is true, the view is added to parent
    // afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves id at the missing view. For example, if
    // tv_tem is absent, the checks for iv_wea_img through tv_rain_pcpn have passed, the remaining
    // eight are skipped, and the message names tv_tem.
    missingId: {
      id = R.id.iv_wea_img;
      AppCompatImageView ivWeaImg = ViewBindings.findChildViewById(rootView, id);
      if (ivWeaImg == null) {
        break missingId;
      }

      id = R.id.send_weather_data;
      AppCompatButton sendWeatherData = ViewBindings.findChildViewById(rootView, id);
      if (sendWeatherData == null) {
        break missingId;
      }

      id = R.id.tv_humidity;
      AppCompatTextView tvHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = R.id.tv_rain_pcpn;
      AppCompatTextView tvRainPcpn = ViewBindings.findChildViewById(rootView, id);
      if (tvRainPcpn == null) {
        break missingId;
      }

      id = R.id.tv_tem;
      AppCompatTextView tvTem = ViewBindings.findChildViewById(rootView, id);
      if (tvTem == null) {
        break missingId;
      }

      id = R.id.tv_tem_min_max;
      AppCompatTextView tvTemMinMax = ViewBindings.findChildViewById(rootView, id);
      if (tvTemMinMax == null) {
        break missingId;
      }

      id = R.id.tv_visibility;
      AppCompatTextView tvVisibility = ViewBindings.findChildViewById(rootView, id);
      if (tvVisibility == null) {
        break missingId;
      }

      id = R.id.tv_wea;
      AppCompatTextView tvWea = ViewBindings.findChildViewById(rootView, id);
      if (tvWea == null) {
        break missingId;
      }

      id = R.id.tv_win_meter;
      AppCompatTextView tvWinMeter = ViewBindings.findChildViewById(rootView, id);
      if (tvWinMeter == null) {
        break missingId;
      }

      id = R.id.tv_ziwaixian;
      AppCompatTextView tvZiwaixian = ViewBindings.findChildViewById(rootView, id);
      if (tvZiwaixian == null) {
        break missingId;
      }

      id = R.id.weather_data;
      AppCompatTextView weatherData = ViewBindings.findChildViewById(rootView, id);
      if (weatherData == null) {
        break missingId;
      }

      id = R.id.weather_list;
      // Because the declared type is MyListView, a view of another class under weather_list fails
      // the implicit cast here with a ClassCastException rather than returning null.
      MyListView weatherList = ViewBindings.findChildViewById(rootView, id);
      if (weatherList == null) {
        break missingId;
      }

      id = R.id.weather_placeholder;
      AppCompatImageView weatherPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (weatherPlaceholder == null) {
        break missingId;
      }

      return new ActivityWeatherBinding((LinearLayoutCompat) rootView, ivWeaImg, sendWeatherData,
          tvHumidity, tvRainPcpn, tvTem, tvTemMinMax, tvVisibility, tvWea, tvWinMeter, tvZiwaixian,
          weatherData, weatherList, weatherPlaceholder);
    }
    // Reached only through break; getResourceName turns the id stored by the failing step into a
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
