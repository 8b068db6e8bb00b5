/*
 * Binds a layout holding a single ListView under a LinearLayoutCompat root, created by inflate or
 * by bind on an existing view, with bind throwing if the list is absent.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;

public final class ActivityAppPushTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ListView lvAppPushTest;

  private ActivityAppPushTestBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ListView lvAppPushTest) {
    this.rootView = rootView;
    this.lvAppPushTest = lvAppPushTest;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppPushTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppPushTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below attaches it only when asked, and needs a non-null parent
    // then.
    View root = inflater.inflate(R.layout.activity_app_push_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppPushTestBinding bind(@NonNull View rootView) {
    // The id is recorded first so a missing view can be reported by name.
    int id;
    // With one lookup, reaching the throw always means lv_app_push_test was not found.
    missingId: {
      id = R.id.lv_app_push_test;
      ListView lvAppPushTest = ViewBindings.findChildViewById(rootView, id);
      if (lvAppPushTest == null) {
        break missingId;
      }

      // The root must itself be a LinearLayoutCompat, otherwise this cast throws.
      return new ActivityAppPushTestBinding((LinearLayoutCompat) rootView, lvAppPushTest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
