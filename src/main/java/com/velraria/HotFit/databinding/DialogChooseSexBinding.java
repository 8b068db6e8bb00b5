/*
 * Binds a dialog laid out as a card with a title and two text options, exposing all three as final
 * fields. inflate creates the card and calls bind, which fetches the three text views by id. bind
 * returns a holder only when all of them exist; otherwise it throws with the missing view's
 * resource name.
 */
package com.velraria.HotFit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraria.HotFit.R;

public final class DialogChooseSexBinding implements ViewBinding {
  /**
   * The card at the top of the dialog layout. bind casts the root to CardView, so changing the
   * layout's top element breaks binding.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvDialogSexMan;

  @NonNull
  public final TextView tvDialogSexTitle;

  @NonNull
  public final TextView tvDialogSexWoman;

  private DialogChooseSexBinding(@NonNull CardView rootView, @NonNull TextView tvDialogSexMan,
      @NonNull TextView tvDialogSexTitle, @NonNull TextView tvDialogSexWoman) {
    this.rootView = rootView;
    this.tvDialogSexMan = tvDialogSexMan;
    this.tvDialogSexTitle = tvDialogSexTitle;
    this.tvDialogSexWoman = tvDialogSexWoman;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseSexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. A dialog usually receives this root directly as its content,
    // which is why no container is needed here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the card itself. A non-null parent only
    // lends layout parameters; attachToParent true requires it non-null for addView.
    View root = inflater.inflate(R.layout.dialog_choose_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseSexBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the view that was not found.
    missingId: {
      id = R.id.tv_dialog_sex_man;
      TextView tvDialogSexMan = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSexMan == null) {
        break missingId;
      }

      id = R.id.tv_dialog_sex_title;
      TextView tvDialogSexTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSexTitle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_sex_woman;
      TextView tvDialogSexWoman = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSexWoman == null) {
        break missingId;
      }

      return new DialogChooseSexBinding((CardView) rootView, tvDialogSexMan, tvDialogSexTitle,
          tvDialogSexWoman);
    }
    // The resource name is resolved only on this failure path, so successful binds never touch
    // Resources. The message reads as the fixed prefix followed by the package, type and entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
