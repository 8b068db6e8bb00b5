/*
 * Gates OtaBandDialActivity's camera photo action behind the CAMERA runtime permission, using the
 * PermissionsDispatcher library's helpers. choosePhotoByCameraWithPermissionCheck does one of
 * three things: runs the action at once, hands the activity a request object together with a
 * rationale, or asks the system directly. The activity must pass its permission results to
 * onRequestPermissionsResult. That method maps request code 3 to choosePhotoByCamera,
 * onCameraNeverAskAgain or onCameraDenied.
 */
package com.velraria.HotFit.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class OtaBandDialActivityPermissionsDispatcher {
    /**
     * Must match the code checked in onRequestPermissionsResult and used by the rationale request.
     */
    private static final int REQUEST_CHOOSEPHOTOBYCAMERA = 3;

    private static final String[] PERMISSION_CHOOSEPHOTOBYCAMERA = new String[]{"android.permission.CAMERA"};

    private OtaBandDialActivityPermissionsDispatcher() {
    }

    static void choosePhotoByCameraWithPermissionCheck(OtaBandDialActivity target) {
        String[] permissions = PERMISSION_CHOOSEPHOTOBYCAMERA;
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.choosePhotoByCamera();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
            target.showRelationForCamera(new OtaBandDialActivityChoosePhotoByCameraPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, permissions, REQUEST_CHOOSEPHOTOBYCAMERA);
        }
    }

    /**
     * Other request codes are ignored, so the activity can send all of its results through here.
     */
    static void onRequestPermissionsResult(OtaBandDialActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CHOOSEPHOTOBYCAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.choosePhotoByCamera();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHOOSEPHOTOBYCAMERA)) {
                    target.onCameraNeverAskAgain();
                } else {
                    target.onCameraDenied();
                }
                break;
            default:
                break;
        }

    }

    private static final class OtaBandDialActivityChoosePhotoByCameraPermissionRequest implements PermissionRequest {
        /**
         * A weak reference, so a pending rationale does not keep the activity alive. Both
         * callbacks do nothing once it has been collected.
         */
        private final WeakReference<OtaBandDialActivity> weakTarget;

        private OtaBandDialActivityChoosePhotoByCameraPermissionRequest(OtaBandDialActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            OtaBandDialActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            } else {
                // Uses the same permission array and request code as the direct request, so the
                // result reaches the same case.
                ActivityCompat.requestPermissions(target, OtaBandDialActivityPermissionsDispatcher.PERMISSION_CHOOSEPHOTOBYCAMERA, REQUEST_CHOOSEPHOTOBYCAMERA);
            }
        }

        @Override
        public void cancel() {
            OtaBandDialActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            } else {
                target.onCameraDenied();
            }
        }
    }
}
