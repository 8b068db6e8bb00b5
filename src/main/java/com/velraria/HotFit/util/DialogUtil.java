/*
 * Builds the app's dialogs from view-binding layouts: each public method checks canShow, inflates
 * its binding, wraps the root in an AlertDialog through createDialog, fills in texts, wires click
 * handlers and only then shows it. The caller's listener is called from the button handlers, and
 * no state is kept between calls. The privacy dialog is the exception: it reads and writes the
 * PRIVACY_AGREEMENT flag in PeachPreference, so it stops appearing once the user agrees.
 */
package com.velraria.HotFit.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.velraria.HotFit.R;
import com.velraria.HotFit.activity.PrivacyPolicyActivity;
import com.velraria.HotFit.databinding.DialogCommonBinding;
import com.velraria.HotFit.databinding.DialogInputBinding;
import com.velraria.HotFit.databinding.DialogPermissionRemindBinding;
import com.velraria.HotFit.databinding.DialogPrivacyCnPolicyBinding;
import com.velraria.HotFit.databinding.DialogPrivacyPolicyBinding;
import com.velraria.HotFit.storage.PeachPreference;

import java.util.Locale;

/**
 * The app's own dialogs, built on its dialog layouts. Every button closes the dialog before the
 * listener runs. Nothing is shown for an activity that is finishing.
 */
public final class DialogUtil {

    private DialogUtil() {
    }

    /**
     * Callbacks of the two-button dialog; the permission reminder reuses this interface and only
     * ever calls onPositiveClick.
     */
    public interface CommonDialogListener {
        void onPositiveClick(View view);

        void onNegativeClick(View view);
    }

    /**
     * The positive button hands over the field's text, while the negative one hands over the
     * clicked view.
     */
    public interface InputDialogListener {
        /**
         * Receives the text as typed.
         */
        void onPositiveClick(String input);

        void onNegativeClick(View view);
    }

    /**
     * Title, message and two buttons, all given as string resources.
     */
    public static void showCommonDialog(Context context, int titleId, int messageId, int positiveId,
                                        int negativeId, final CommonDialogListener listener) {
        // A null context or a finishing activity makes the call a no-op, so the listener is never
        // called.
        if (!canShow(context)) {
            return;
        }
        DialogCommonBinding binding = DialogCommonBinding.inflate(LayoutInflater.from(context));
        final AlertDialog dialog = createDialog(context, binding.getRoot());
        // All four values are string resource ids; a number that is not a resource id makes
        // setText throw.
        binding.tvDialogCommonTitle.setText(titleId);
        binding.tvDialogCommonMessage.setText(messageId);
        binding.tvDialogCommonPositive.setText(positiveId);
        binding.tvDialogCommonNegative.setText(negativeId);
        binding.tvDialogCommonPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onPositiveClick(v);
            }
        });
        binding.tvDialogCommonNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onNegativeClick(v);
            }
        });
        dialog.show();
    }

    /**
     * One-line text input. content pre-fills the field and may be null; hint shows while the
     * field is empty.
     */
    public static void showInputDialog(Context context, String title, String hint, String content,
                                       String positive, String negative, final InputDialogListener listener) {
        if (!canShow(context)) {
            return;
        }
        final DialogInputBinding binding = DialogInputBinding.inflate(LayoutInflater.from(context));
        final AlertDialog dialog = createDialog(context, binding.getRoot());
        binding.tvDialogInputTitle.setText(title);
        binding.etDialogInput.setHint(hint);
        // Without content the field starts empty and shows the hint; with it, setSelection puts
        // the cursor after the last character so typing continues at the end.
        if (content != null) {
            binding.etDialogInput.setText(content);
            binding.etDialogInput.setSelection(content.length());
        }
        binding.tvDialogInputPositive.setText(positive);
        binding.tvDialogInputNegative.setText(negative);
        binding.tvDialogInputPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // String.valueOf turns the Editable into a String; the text is passed untrimmed,
                // so an empty field gives an empty string.
                listener.onPositiveClick(String.valueOf(binding.etDialogInput.getText()));
            }
        });
        binding.tvDialogInputNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onNegativeClick(v);
            }
        });
        dialog.show();
    }

    /**
     * Explains the permissions the app needs. The text comes from the layout; its only button
     * calls onPositiveClick, and the dialog cannot be cancelled otherwise.
     */
    public static void showPermissionReminderDialog(Context context, final CommonDialogListener listener) {
        if (!canShow(context)) {
            return;
        }
        DialogPermissionRemindBinding binding = DialogPermissionRemindBinding.inflate(LayoutInflater.from(context));
        final AlertDialog dialog = createDialog(context, binding.getRoot());
        dialog.setCancelable(false);
        binding.tvPermissionRemindPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onPositiveClick(v);
            }
        });
        dialog.show();
    }

    /**
     * Shown at start until the user agrees; the link opens the policy page. Chinese locales get
     * the Chinese layout, whose views carry the same ids.
     */
    public static void showPrivacyPolicyDialog(final Context context) {
        // Once PRIVACY_AGREEMENT is stored as true, every later call returns here without showing
        // anything.
        if (!canShow(context) || PeachPreference.getBoolean(PeachPreference.PRIVACY_AGREEMENT)) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        // Only the language is compared, so every Chinese locale, whatever its region or script,
        // takes the Chinese layout; both bindings are held through the common ViewBinding type.
        ViewBinding binding = Locale.getDefault().getLanguage().equals(Locale.SIMPLIFIED_CHINESE.getLanguage())
                ? DialogPrivacyCnPolicyBinding.inflate(inflater) : DialogPrivacyPolicyBinding.inflate(inflater);
        View root = binding.getRoot();
        final AlertDialog dialog = createDialog(context, root);
        dialog.setCancelable(false);
        // Views are looked up by id on the root rather than through binding fields, because the
        // two binding classes share no type that exposes those fields.
        root.findViewById(R.id.tv_privacy_policy_link).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open while the policy page is shown, so the user comes back to
                // the same choice.
                context.startActivity(new Intent(context, PrivacyPolicyActivity.class));
            }
        });
        root.findViewById(R.id.tv_privacy_policy_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // This is the only place the agreement is recorded.
                PeachPreference.putBoolean(PeachPreference.PRIVACY_AGREEMENT, true);
            }
        });
        root.findViewById(R.id.tv_privacy_policy_negative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining only closes the dialog and writes no flag, so the next call shows the
                // dialog again.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private static boolean canShow(Context context) {
        // A null context fails; any context that is not an Activity passes, and an Activity passes
        // only while it is not finishing.
        return context != null && !(context instanceof Activity && ((Activity) context).isFinishing());
    }

    private static AlertDialog createDialog(Context context, View view) {
        // Returns the dialog unshown so callers can set cancelability and listeners first; the
        // given view is the whole content, with no builder title or buttons.
        return new AlertDialog.Builder(context).setView(view).create();
    }
}
