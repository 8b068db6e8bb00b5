/*
 * Exposes the option picker layout: three wheel views, their container and three text views for
 * cancel, confirm and title, rooted in a LinearLayoutCompat. Inflating goes through bind, which
 * resolves all seven children before building the holder. If any child is missing, nothing is
 * constructed and a NullPointerException reports the first absent ID.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.velraria.HotFit.R;

public final class PickerviewSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final AppCompatTextView tvPickerviewCancel;

  @NonNull
  public final AppCompatTextView tvPickerviewOk;

  @NonNull
  public final AppCompatTextView tvPickerviewTitle;

  private PickerviewSelectBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull WheelView options1, @NonNull WheelView options2, @NonNull WheelView options3,
      @NonNull LinearLayout optionspicker, @NonNull AppCompatTextView tvPickerviewCancel,
      @NonNull AppCompatTextView tvPickerviewOk, @NonNull AppCompatTextView tvPickerviewTitle) {
    this.rootView = rootView;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
    this.tvPickerviewCancel = tvPickerviewCancel;
    this.tvPickerviewOk = tvPickerviewOk;
    this.tvPickerviewTitle = tvPickerviewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerviewSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerviewSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout parameters only. When attachToParent is true the root is added
    // explicitly below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.pickerview_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerviewSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run options1, options2, options3, optionspicker, cancel, ok, title, and id is
    // overwritten before each one. The first null ends the block with id on that view. For
    // example, if the wheels are present but the ok view is gone, the message names
    // tv_pickerview_ok even when the title is also absent.
    missingId: {
      id = R.id.options1;
      WheelView options1 = ViewBindings.findChildViewById(rootView, id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = ViewBindings.findChildViewById(rootView, id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = ViewBindings.findChildViewById(rootView, id);
      if (options3 == null) {
        break missingId;
      }

      // The container is looked up independently of the wheels, so it must carry its own ID in the
      // layout. Being an ancestor of the wheels does not exempt it.
      id = R.id.optionspicker;
      LinearLayout optionspicker = ViewBindings.findChildViewById(rootView, id);
      if (optionspicker == null) {
        break missingId;
      }

      id = R.id.tv_pickerview_cancel;
      AppCompatTextView tvPickerviewCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPickerviewCancel == null) {
        break missingId;
      }

      id = R.id.tv_pickerview_ok;
      AppCompatTextView tvPickerviewOk = ViewBindings.findChildViewById(rootView, id);
      if (tvPickerviewOk == null) {
        break missingId;
      }

      id = R.id.tv_pickerview_title;
      AppCompatTextView tvPickerviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPickerviewTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root must be a LinearLayoutCompat or
      // this cast throws.
      return new PickerviewSelectBinding((LinearLayoutCompat) rootView, options1, options2, options3,
          optionspicker, tvPickerviewCancel, tvPickerviewOk, tvPickerviewTitle);
    }
    // getResourceName maps the stored numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
