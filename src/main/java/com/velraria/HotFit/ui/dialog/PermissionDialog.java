/*
 * Builds the explanation dialog used before or after a runtime permission prompt: onCreateView
 * picks a title and message from mPermission and wires the two buttons to mRequest. The caller
 * supplies both through the two-argument constructor and shows the dialog; each button dismisses
 * it before its action runs.
 */
package com.velraria.HotFit.ui.dialog;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.velraria.HotFit.R;
import com.velraria.HotFit.databinding.DialogPermissionBinding;

import permissions.dispatcher.PermissionRequest;

/**
 * Explains why a permission is needed. With a pending request, the buttons proceed with or cancel
 * it. With a null request (the user chose never to be asked again) the allow button opens the
 * app's system settings page instead.
 */
public class PermissionDialog extends DialogFragment {

    /**
     * Both are set only by the two-argument constructor and are not kept in arguments; the empty
     * constructor leaves them null, which gives the storage text and the settings path.
     */
    private String mPermission;
    private PermissionRequest mRequest;

    /**
     * For the fragment manager only.
     */
    public PermissionDialog() {
    }

    public PermissionDialog(String permission, PermissionRequest request) {
        mPermission = permission;
        mRequest = request;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogPermissionBinding binding = DialogPermissionBinding.inflate(inflater, container, false);
        // equals is called on the constant, so a null mPermission falls through to the storage
        // text without throwing, as does any permission other than camera or contacts.
        if (Manifest.permission.CAMERA.equals(mPermission)) {
            binding.tvDialogPermissionTitle.setText(R.string.permission_camera);
            binding.tvDialogPermissionContent.setText(R.string.permission_camera_message);
        } else if (Manifest.permission.READ_CONTACTS.equals(mPermission)) {
            binding.tvDialogPermissionTitle.setText(R.string.permission_contacts);
            binding.tvDialogPermissionContent.setText(R.string.permission_contacts_message);
        } else {
            binding.tvDialogPermissionTitle.setText(R.string.permission_storage);
            binding.tvDialogPermissionContent.setText(R.string.permission_storage_message);
        }
        binding.btnChoseRequire.setText(R.string.ok_h);
        binding.btnChoseNoRequire.setText(R.string.cancel);
        binding.btnChoseRequire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mRequest != null) {
                    mRequest.proceed();
                } else {
                    // Opens the system details page of this app's own package, where the user can
                    // grant the permission by hand.
                    startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", v.getContext().getPackageName(), null)));
                }
            }
        });
        binding.btnChoseNoRequire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Without a request, cancel only closes the dialog.
                if (mRequest != null) {
                    mRequest.cancel();
                }
            }
        });
        return binding.getRoot();
    }
}
