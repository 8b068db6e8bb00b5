/*
 * Guards the opening of ContactFragment's add-contact screen behind the READ_CONTACTS permission.
 * The check method opens the screen at once if the permission is held. If a rationale is advised,
 * it hands the fragment a request object to show one. Otherwise it asks the system directly. The
 * fragment must forward its permission result to onRequestPermissionsResult, which opens the
 * screen on a grant.
 */
package com.velraria.HotFit.ui.device.contact;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ContactFragmentPermissionsDispatcher {
    /**
     * Must match the code checked in onRequestPermissionsResult; results carrying any other code
     * fall to default and are ignored.
     */
    private static final int REQUEST_TOADDCONTACTFRAGMENT = 0;
    private static final String[] PERMISSION_TOADDCONTACTFRAGMENT = new String[]{"android.permission.READ_CONTACTS"};

    private ContactFragmentPermissionsDispatcher() {
    }

    static void toAddContactFragmentWithPermissionCheck(ContactFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_TOADDCONTACTFRAGMENT)) {
            target.toAddContactFragment();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TOADDCONTACTFRAGMENT)) {
            target.showRelationForContactsPermission(new ContactFragmentToAddContactFragmentPermissionRequest(target));
        } else {
            target.requestPermissions(PERMISSION_TOADDCONTACTFRAGMENT, REQUEST_TOADDCONTACTFRAGMENT);
        }
    }

    static void onRequestPermissionsResult(ContactFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_TOADDCONTACTFRAGMENT:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.toAddContactFragment();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TOADDCONTACTFRAGMENT)) {
                    target.onContactsNeverAskAgain();
                }
                break;
            default:
                break;
        }
    }

    private static final class ContactFragmentToAddContactFragmentPermissionRequest implements PermissionRequest {
        /**
         * Weak so a pending rationale does not keep a destroyed fragment alive; proceed then does
         * nothing.
         */
        private final WeakReference<ContactFragment> weakTarget;

        private ContactFragmentToAddContactFragmentPermissionRequest(ContactFragment target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            ContactFragment target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            target.requestPermissions(PERMISSION_TOADDCONTACTFRAGMENT, REQUEST_TOADDCONTACTFRAGMENT);
        }

        @Override
        public void cancel() {
        }
    }
}
