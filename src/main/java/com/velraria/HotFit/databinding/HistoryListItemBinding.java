/*
 * Binds the history_list_item layout: a LinearLayoutCompat root with two AppCompatTextView
 * children, one for data and one for date. bind finds both by id, data first, and throws a
 * NullPointerException naming the first id it cannot find. inflate builds the views and delegates
 * to bind.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;

public final class HistoryListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView historyListItemData;

  @NonNull
  public final AppCompatTextView historyListItemDate;

  /**
   * Private; bind is the only caller, so both text views are known to be non-null.
   */
  private HistoryListItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView historyListItemData,
      @NonNull AppCompatTextView historyListItemDate) {
    this.rootView = rootView;
    this.historyListItemData = historyListItemData;
    this.historyListItemDate = historyListItemDate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the root is added by addView,
    // so a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.history_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if only history_list_item_date is missing, the data view is found, id becomes
    // R.id.history_list_item_date, and the message names it.
    missingId: {
      id = R.id.history_list_item_data;
      AppCompatTextView historyListItemData = ViewBindings.findChildViewById(rootView, id);
      if (historyListItemData == null) {
        break missingId;
      }

      id = R.id.history_list_item_date;
      AppCompatTextView historyListItemDate = ViewBindings.findChildViewById(rootView, id);
      if (historyListItemDate == null) {
        break missingId;
      }

      // A root of any type other than LinearLayoutCompat fails here with ClassCastException.
      return new HistoryListItemBinding((LinearLayoutCompat) rootView, historyListItemData,
          historyListItemDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
