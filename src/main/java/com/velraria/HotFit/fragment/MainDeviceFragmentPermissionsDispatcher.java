/*
 * Gates three actions of MainDeviceFragment behind Android runtime permissions: checking location,
 * and opening two screens that need external storage. A caller uses one of the WithPermissionCheck
 * methods, which runs the action at once if the permissions are held, hands the fragment a
 * PermissionRequest to show a rationale, or asks the system directly. The fragment must pass its
 * onRequestPermissionsResult on to this class, which matches the request code to resume the action
 * or report a permanent denial. The only state is the static request codes and permission arrays
 * shared by all these paths.
 */
package com.velraria.HotFit.fragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MainDeviceFragmentPermissionsDispatcher {
    /**
     * The three codes must stay distinct, because onRequestPermissionsResult picks the action to
     * resume purely by code.
     */
    private static final int REQUEST_CHECKLOCATIONPERMISSION = 0;

    private static final int REQUEST_TODAILSETTINGACTIVITY = 1;

    private static final int REQUEST_TOTAKEPICTUREACTIVITY = 2;

    private static final String[] PERMISSION_CHECKLOCATIONPERMISSION = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    private static final String[] PERMISSION_TODAILSETTINGACTIVITY = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Same permissions as the dial-setting array, but kept under its own code so a grant resumes
     * the picture screen rather than the dial screen.
     */
    private static final String[] PERMISSION_TOTAKEPICTUREACTIVITY = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private MainDeviceFragmentPermissionsDispatcher() {
    }

    static void checkLocationPermissionWithPermissionCheck(MainDeviceFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_CHECKLOCATIONPERMISSION)) {
            target.checkLocationPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKLOCATIONPERMISSION)) {
            target.showRelationForLocationPermission(new MainDeviceFragmentCheckLocationPermissionPermissionRequest(target));
        } else {
            // Requested through the fragment, so the answer arrives in the fragment's own
            // onRequestPermissionsResult, which has to forward it to this class.
            target.requestPermissions(PERMISSION_CHECKLOCATIONPERMISSION, REQUEST_CHECKLOCATIONPERMISSION);
        }
    }

    static void toDailSettingActivityWithPermissionCheck(MainDeviceFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_TODAILSETTINGACTIVITY)) {
            target.toDailSettingActivity();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TODAILSETTINGACTIVITY)) {
            target.showRelationForExternalStoragePermission(new MainDeviceFragmentToDailSettingActivityPermissionRequest(target));
        } else {
            target.requestPermissions(PERMISSION_TODAILSETTINGACTIVITY, REQUEST_TODAILSETTINGACTIVITY);
        }
    }

    static void toTakePictureActivityWithPermissionCheck(MainDeviceFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_TOTAKEPICTUREACTIVITY)) {
            target.toTakePictureActivity();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TOTAKEPICTUREACTIVITY)) {
            target.showRelationForExternalStoragePermission(new MainDeviceFragmentToTakePictureActivityPermissionRequest(target));
        } else {
            target.requestPermissions(PERMISSION_TOTAKEPICTUREACTIVITY, REQUEST_TOTAKEPICTUREACTIVITY);
        }
    }

    /**
     * Trace for location: all granted runs checkLocationPermission again; denied with a rationale
     * still allowed does nothing; denied while the system no longer offers a rationale, typically
     * after never asking again, calls onLocationNeverAskAgain. Both storage codes report to the
     * same onExternalStorageNeverAskAgain.
     */
    static void onRequestPermissionsResult(MainDeviceFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CHECKLOCATIONPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkLocationPermission();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKLOCATIONPERMISSION)) {
                        target.onLocationNeverAskAgain();
                    }
                }
                break;
            case REQUEST_TODAILSETTINGACTIVITY:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.toDailSettingActivity();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TODAILSETTINGACTIVITY)) {
                        target.onExternalStorageNeverAskAgain();
                    }
                }
                break;
            case REQUEST_TOTAKEPICTUREACTIVITY:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.toTakePictureActivity();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TOTAKEPICTUREACTIVITY)) {
                        target.onExternalStorageNeverAskAgain();
                    }
                }
                break;
            // Codes not issued by this class fall through untouched, so the fragment may share its
            // result callback with other requests.
            default:
                break;
        }
    }

    /**
     * Holds the fragment weakly so a pending rationale prompt does not keep a finished fragment
     * alive.
     */
    private static final class MainDeviceFragmentCheckLocationPermissionPermissionRequest implements PermissionRequest {
        private final WeakReference<MainDeviceFragment> weakTarget;

        private MainDeviceFragmentCheckLocationPermissionPermissionRequest(MainDeviceFragment target) {
            this.weakTarget = new WeakReference<MainDeviceFragment>(target);
        }

        @Override
        public void proceed() {
            MainDeviceFragment target = weakTarget.get();
            // If the fragment has been collected, proceeding silently does nothing and no request
            // is made.
            if (target == null) return;
            target.requestPermissions(PERMISSION_CHECKLOCATIONPERMISSION, REQUEST_CHECKLOCATIONPERMISSION);
        }

        /**
         * Declining the rationale ends the flow here: no denial callback is made to the fragment.
         */
        @Override
        public void cancel() {
        }
    }

    private static final class MainDeviceFragmentToDailSettingActivityPermissionRequest implements PermissionRequest {
        private final WeakReference<MainDeviceFragment> weakTarget;

        private MainDeviceFragmentToDailSettingActivityPermissionRequest(MainDeviceFragment target) {
            this.weakTarget = new WeakReference<MainDeviceFragment>(target);
        }

        @Override
        public void proceed() {
            MainDeviceFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_TODAILSETTINGACTIVITY, REQUEST_TODAILSETTINGACTIVITY);
        }

        @Override
        public void cancel() {
        }
    }

    private static final class MainDeviceFragmentToTakePictureActivityPermissionRequest implements PermissionRequest {
        private final WeakReference<MainDeviceFragment> weakTarget;

        private MainDeviceFragmentToTakePictureActivityPermissionRequest(MainDeviceFragment target) {
            this.weakTarget = new WeakReference<MainDeviceFragment>(target);
        }

        @Override
        public void proceed() {
            MainDeviceFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_TOTAKEPICTUREACTIVITY, REQUEST_TOTAKEPICTUREACTIVITY);
        }

        @Override
        public void cancel() {
        }
    }
}
