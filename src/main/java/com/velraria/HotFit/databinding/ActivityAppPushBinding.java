/*
 * Binds the app-push screen's layout to typed fields: a placeholder image, a MyListView and a
 * ScrollView under a LinearLayoutCompat root. inflate produces the view tree and hands it to bind,
 * which checks each child in turn and either returns the binding or throws naming the first
 * missing one.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;
import com.velraria.HotFit.view.MyListView;

public final class ActivityAppPushBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView appPushPlaceholder;

  @NonNull
  public final MyListView lvAppPush;

  @NonNull
  public final ScrollView scrollview;

  private ActivityAppPushBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView appPushPlaceholder, @NonNull MyListView lvAppPush,
      @NonNull ScrollView scrollview) {
    this.rootView = rootView;
    this.appPushPlaceholder = appPushPlaceholder;
    this.lvAppPush = lvAppPush;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppPushBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result stands alone and the caller adds it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below; passing true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_app_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppPushBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Three lookups in order; if lv_app_push is absent, scrollview is not searched and id stays
    // R.id.lv_app_push for the message.
    missingId: {
      id = R.id.app_push_placeholder;
      AppCompatImageView appPushPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (appPushPlaceholder == null) {
        break missingId;
      }

      id = R.id.lv_app_push;
      MyListView lvAppPush = ViewBindings.findChildViewById(rootView, id);
      if (lvAppPush == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // Requires the root view to be a LinearLayoutCompat, or the cast throws.
      return new ActivityAppPushBinding((LinearLayoutCompat) rootView, appPushPlaceholder,
          lvAppPush, scrollview);
    }
    // Maps the numeric id to its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
