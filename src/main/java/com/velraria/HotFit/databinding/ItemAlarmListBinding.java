/*
 * Binds the item_alarm_list layout: a LinearLayoutCompat root holding a check box, a nested
 * LinearLayoutCompat and two text views for time and type. inflate creates the view tree and
 * passes its root to bind. bind finds the four children by id in declaration order and returns a
 * binding only when every one is present. Otherwise it throws a NullPointerException named after
 * the first missing id.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;

public final class ItemAlarmListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatCheckBox cbAlarmItem;

  /**
   * Typed as LinearLayoutCompat, the same class as the root; bind finds it by R.id.tv_alarm_item.
   */
  @NonNull
  public final LinearLayoutCompat tvAlarmItem;

  @NonNull
  public final AppCompatTextView tvAlarmItemTime;

  @NonNull
  public final AppCompatTextView tvAlarmItemType;

  private ItemAlarmListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox cbAlarmItem, @NonNull LinearLayoutCompat tvAlarmItem,
      @NonNull AppCompatTextView tvAlarmItemTime, @NonNull AppCompatTextView tvAlarmItemType) {
    this.rootView = rootView;
    this.cbAlarmItem = cbAlarmItem;
    this.tvAlarmItem = tvAlarmItem;
    this.tvAlarmItemTime = tvAlarmItemTime;
    this.tvAlarmItemType = tvAlarmItemType;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout parameters on the root element of the layout file are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_alarm_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: a tree where cb_alarm_item and tv_alarm_item exist but tv_alarm_item_time does not
    // stops with id equal to R.id.tv_alarm_item_time. tv_alarm_item_type is never searched.
    missingId: {
      id = R.id.cb_alarm_item;
      AppCompatCheckBox cbAlarmItem = ViewBindings.findChildViewById(rootView, id);
      if (cbAlarmItem == null) {
        break missingId;
      }

      id = R.id.tv_alarm_item;
      LinearLayoutCompat tvAlarmItem = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmItem == null) {
        break missingId;
      }

      id = R.id.tv_alarm_item_time;
      AppCompatTextView tvAlarmItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmItemTime == null) {
        break missingId;
      }

      id = R.id.tv_alarm_item_type;
      AppCompatTextView tvAlarmItemType = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmItemType == null) {
        break missingId;
      }

      return new ItemAlarmListBinding((LinearLayoutCompat) rootView, cbAlarmItem, tvAlarmItem,
          tvAlarmItemTime, tvAlarmItemType);
    }
    // getResourceName gives the id's full resource name, which becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
