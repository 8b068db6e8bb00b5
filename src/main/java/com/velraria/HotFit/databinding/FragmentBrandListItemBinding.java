/*
 * Binds the fragment_brand_list_item layout, a LinearLayout root, to a catalog TextView, an inner
 * LinearLayout and a name TextView. inflate builds the tree and calls bind, which looks up the
 * three children in order and throws at the first missing one. A returned binding has all three
 * fields set.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;

public final class FragmentBrandListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactitemCatalog;

  /**
   * This is a second LinearLayout below the root. Its id is looked up among the root's children,
   * so it cannot be the root view itself.
   */
  @NonNull
  public final LinearLayout contactitemLayout;

  @NonNull
  public final TextView textItemName;

  private FragmentBrandListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contactitemCatalog, @NonNull LinearLayout contactitemLayout,
      @NonNull TextView textItemName) {
    this.rootView = rootView;
    this.contactitemCatalog = contactitemCatalog;
    this.contactitemLayout = contactitemLayout;
    this.textItemName = textItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item stays detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent, when given, is used only for layout params.
    View root = inflater.inflate(R.layout.fragment_brand_list_item, parent, false);
    // Attaching with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandListItemBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the error.
    int id;
    // The order is contactitem_catalog, contactitem_layout, then text_item_name, and the first
    // null breaks out with its id kept. If the catalog and inner layout exist but the name view
    // does not, the error names text_item_name.
    missingId: {
      id = R.id.contactitem_catalog;
      TextView contactitemCatalog = ViewBindings.findChildViewById(rootView, id);
      if (contactitemCatalog == null) {
        break missingId;
      }

      id = R.id.contactitem_layout;
      LinearLayout contactitemLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactitemLayout == null) {
        break missingId;
      }

      id = R.id.text_item_name;
      TextView textItemName = ViewBindings.findChildViewById(rootView, id);
      if (textItemName == null) {
        break missingId;
      }

      return new FragmentBrandListItemBinding((LinearLayout) rootView, contactitemCatalog,
          contactitemLayout, textItemName);
    }
    // The kept id is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
