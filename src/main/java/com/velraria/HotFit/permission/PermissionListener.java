/*
 * Declares a callback pair for a permission request: granted, or denied with the refused
 * permission names.
 */
package com.velraria.HotFit.permission;

import java.util.List;

public interface PermissionListener {

    void onGranted();

    void onDenied(List<String> deniedPermission);
}
