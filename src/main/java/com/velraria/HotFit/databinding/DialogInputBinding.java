/*
 * Binds an input dialog layout: an editable text field plus title, negative and positive text
 * views. Both inflate overloads end in bind. bind looks each of the four views up by id and
 * returns a holder of final references only when every one exists. Otherwise it throws a
 * NullPointerException whose message carries the missing view's resource name.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;

public final class DialogInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText etDialogInput;

  @NonNull
  public final AppCompatTextView tvDialogInputNegative;

  @NonNull
  public final AppCompatTextView tvDialogInputPositive;

  @NonNull
  public final AppCompatTextView tvDialogInputTitle;

  /**
   * Private constructor, so bind is the only way to build an instance, and it never passes a null
   * view.
   */
  private DialogInputBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etDialogInput,
      @NonNull AppCompatTextView tvDialogInputNegative,
      @NonNull AppCompatTextView tvDialogInputPositive,
      @NonNull AppCompatTextView tvDialogInputTitle) {
    this.rootView = rootView;
    this.etDialogInput = etDialogInput;
    this.tvDialogInputNegative = tvDialogInputNegative;
    this.tvDialogInputPositive = tvDialogInputPositive;
    this.tvDialogInputTitle = tvDialogInputTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement of the returned root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed here so inflate returns the layout's root, which bind must receive.
    // attachToParent then adds that root to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup. After a break it holds the view that could not be found;
    // for instance, without et_dialog_input in the layout the error names et_dialog_input first.
    missingId: {
      id = R.id.et_dialog_input;
      AppCompatEditText etDialogInput = ViewBindings.findChildViewById(rootView, id);
      if (etDialogInput == null) {
        break missingId;
      }

      id = R.id.tv_dialog_input_negative;
      AppCompatTextView tvDialogInputNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogInputNegative == null) {
        break missingId;
      }

      id = R.id.tv_dialog_input_positive;
      AppCompatTextView tvDialogInputPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogInputPositive == null) {
        break missingId;
      }

      id = R.id.tv_dialog_input_title;
      AppCompatTextView tvDialogInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogInputTitle == null) {
        break missingId;
      }

      // Creating the holder happens only after all four lookups. The root is cast to
      // LinearLayoutCompat, which throws ClassCastException for any other root type.
      return new DialogInputBinding((LinearLayoutCompat) rootView, etDialogInput,
          tvDialogInputNegative, tvDialogInputPositive, tvDialogInputTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown exception stops the caller before any field can be read, so a holder never exists
    // with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
