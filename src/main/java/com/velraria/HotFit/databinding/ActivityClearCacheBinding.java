/*
 * Binds the activity_clear_cache layout's root and its three required children: a placeholder
 * image, an inner linear layout and a storage text view. The inflate overloads create the layout
 * and delegate to bind, which resolves the children by ID and fails with a NullPointerException
 * naming the first one missing.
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

@SuppressWarnings("ALL")
public final class ActivityClearCacheBinding implements ViewBinding {
  /**
   * Same class as llClearCache but a different object: bind casts the given root, while
   * llClearCache is found by ID among its descendants.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView clearCachePlaceholder;

  @NonNull
  public final LinearLayoutCompat llClearCache;

  @NonNull
  public final AppCompatTextView tvClearCacheStorage;

  private ActivityClearCacheBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView clearCachePlaceholder,
      @NonNull LinearLayoutCompat llClearCache, @NonNull AppCompatTextView tvClearCacheStorage) {
    this.rootView = rootView;
    this.clearCachePlaceholder = clearCachePlaceholder;
    this.llClearCache = llClearCache;
    this.tvClearCacheStorage = tvClearCacheStorage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClearCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClearCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment, if requested, happens separately
    // below so the root itself is returned.
    View root = inflater.inflate(R.layout.activity_clear_cache, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClearCacheBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds its resource ID.
    int id;
    // Three lookups in order; the first null result breaks out with id set to that lookup's ID,
    // e.g. a missing tv_clear_cache_storage is reported even though the first two succeeded.
    missingId: {
      id = R.id.clear_cache_placeholder;
      AppCompatImageView clearCachePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (clearCachePlaceholder == null) {
        break missingId;
      }

      id = R.id.ll_clear_cache;
      LinearLayoutCompat llClearCache = ViewBindings.findChildViewById(rootView, id);
      if (llClearCache == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache_storage;
      AppCompatTextView tvClearCacheStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCacheStorage == null) {
        break missingId;
      }

      return new ActivityClearCacheBinding((LinearLayoutCompat) rootView, clearCachePlaceholder,
          llClearCache, tvClearCacheStorage);
    }
    // Only reached through a break, so id is always one of the three IDs tried above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
