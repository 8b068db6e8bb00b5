/*
 * Builds the location dialog: mViewType decides whether the sport button shows, mIsLocationService
 * picks the texts and the allow action, and mRequest, when present, is proceeded with or
 * cancelled. Callers create it with the two-argument constructor and call setLocationService
 * before showing it, because both are read once in onCreateView.
 */
package com.velraria.HotFit.ui.dialog;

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
import com.velraria.HotFit.databinding.DialogRequireGpsBinding;

import permissions.dispatcher.PermissionRequest;

/**
 * Asks for location before a band scan. As a location-service dialog it sends the user to the
 * system location switch. Otherwise it explains the location permission: with a pending request
 * the buttons proceed with or cancel it, and with a null request the allow button opens the
 * app's system settings page.
 */
public class RequireGPSDialog extends DialogFragment {

    /**
     * Shown from the device page. This view has no sport button.
     */
    public static final int VIEW_TYPE_DEVICE = 0;

    /**
     * Default for the empty constructor, so a dialog made that way hides the sport button.
     */
    private int mViewType = VIEW_TYPE_DEVICE;
    private PermissionRequest mRequest;
    /**
     * False unless setLocationService is called, which gives the permission texts.
     */
    private boolean mIsLocationService;

    /**
     * For the fragment manager only.
     */
    public RequireGPSDialog() {
    }

    public RequireGPSDialog(int viewType, PermissionRequest request) {
        mViewType = viewType;
        mRequest = request;
    }

    /**
     * True to ask for the location service (GPS) to be switched on, false to ask for the
     * permission.
     */
    public void setLocationService(boolean isLocationService) {
        mIsLocationService = isLocationService;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogRequireGpsBinding binding = DialogRequireGpsBinding.inflate(inflater, container, false);
        // Any view type other than VIEW_TYPE_DEVICE shows the sport button.
        binding.btnGpsChoseSport.setVisibility(mViewType == VIEW_TYPE_DEVICE ? View.GONE : View.VISIBLE);
        if (mIsLocationService) {
            binding.tvDialogGpsTitle.setText(R.string.open_gps_title);
            binding.tvDialogGpsContent.setText(R.string.open_gps_message);
        } else {
            binding.tvDialogGpsTitle.setText(R.string.permission_location);
            binding.tvDialogGpsContent.setText(R.string.permission_location_message);
        }
        binding.btnGpsChoseRequire.setText(R.string.ok_h);
        binding.tvDialogGpsNoMovement.setText(R.string.cancel);
        binding.btnGpsChoseRequire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Location-service mode is checked first, so it opens the system location switch
                // whatever mRequest holds; this button then neither proceeds with nor cancels the
                // request.
                if (mIsLocationService) {
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                } else if (mRequest != null) {
                    mRequest.proceed();
                } else {
                    // Permission mode without a request: the app's own settings page, where the
                    // permission can be granted by hand.
                    startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", v.getContext().getPackageName(), null)));
                }
            }
        });
        binding.tvDialogGpsNoMovement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The cancel button ignores the mode: a held request is cancelled in either mode,
                // and without one the dialog just closes.
                if (mRequest != null) {
                    mRequest.cancel();
                }
            }
        });
        return binding.getRoot();
    }
}
