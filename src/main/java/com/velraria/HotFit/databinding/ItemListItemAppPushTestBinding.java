/*
 * Binds the item_list_item_app_push_test layout: a LinearLayoutCompat root with a button, an edit
 * field, a check box, an image and a text view. inflate builds the tree and hands the root to
 * bind, which resolves the five children in the order the fields are declared and either returns a
 * holder with all of them or throws naming the first missing ID. The holder only stores
 * references; it adds no listeners or state of its own.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;

public final class ItemListItemAppPushTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button appPushSendTest;

  /**
   * Typed as a plain EditText; the view under cb_list_item_edit_test must be an EditText or
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final EditText cbListItemEditTest;

  @NonNull
  public final AppCompatCheckBox cbListItemSwitchTest;

  @NonNull
  public final AppCompatImageView ivListItemSymbolTest;

  @NonNull
  public final AppCompatTextView tvListItemTitleTest;

  private ItemListItemAppPushTestBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button appPushSendTest, @NonNull EditText cbListItemEditTest,
      @NonNull AppCompatCheckBox cbListItemSwitchTest,
      @NonNull AppCompatImageView ivListItemSymbolTest,
      @NonNull AppCompatTextView tvListItemTitleTest) {
    this.rootView = rootView;
    this.appPushSendTest = appPushSendTest;
    this.cbListItemEditTest = cbListItemEditTest;
    this.cbListItemSwitchTest = cbListItemSwitchTest;
    this.ivListItemSymbolTest = ivListItemSymbolTest;
    this.tvListItemTitleTest = tvListItemTitleTest;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListItemAppPushTestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent layout params for its layout_ attributes, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListItemAppPushTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; with attachToParent true the result is added by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_list_item_app_push_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListItemAppPushTestBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Any null lookup breaks out of this block to the throw below; the return inside is the only
    // normal exit.
    missingId: {
      id = R.id.app_push_send_test;
      Button appPushSendTest = ViewBindings.findChildViewById(rootView, id);
      if (appPushSendTest == null) {
        break missingId;
      }

      id = R.id.cb_list_item_edit_test;
      EditText cbListItemEditTest = ViewBindings.findChildViewById(rootView, id);
      if (cbListItemEditTest == null) {
        break missingId;
      }

      id = R.id.cb_list_item_switch_test;
      AppCompatCheckBox cbListItemSwitchTest = ViewBindings.findChildViewById(rootView, id);
      if (cbListItemSwitchTest == null) {
        break missingId;
      }

      id = R.id.iv_list_item_symbol_test;
      AppCompatImageView ivListItemSymbolTest = ViewBindings.findChildViewById(rootView, id);
      if (ivListItemSymbolTest == null) {
        break missingId;
      }

      id = R.id.tv_list_item_title_test;
      AppCompatTextView tvListItemTitleTest = ViewBindings.findChildViewById(rootView, id);
      if (tvListItemTitleTest == null) {
        break missingId;
      }

      return new ItemListItemAppPushTestBinding((LinearLayoutCompat) rootView, appPushSendTest,
          cbListItemEditTest, cbListItemSwitchTest, ivListItemSymbolTest, tvListItemTitleTest);
    }
    // For example, if app_push_send_test is absent the message ends in id/app_push_send_test and
    // no later ID is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
