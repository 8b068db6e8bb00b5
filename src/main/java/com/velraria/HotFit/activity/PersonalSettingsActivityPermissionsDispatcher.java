/*
 * Gates three photo actions of PersonalSettingsActivity behind runtime permissions: camera alone,
 * camera plus external storage read and write, and storage read and write alone. Each
 * WithPermissionCheck entry point runs its action at once when the whole permission set is held.
 * Otherwise it hands the activity a PermissionRequest so it can explain the need, or it asks the
 * system directly. The activity must forward the system's answer to onRequestPermissionsResult,
 * which matches the request code and either resumes the action or reports the denial.
 */
package com.velraria.HotFit.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PersonalSettingsActivityPermissionsDispatcher {
  /**
   * These codes tag each system permission dialog so onRequestPermissionsResult can tell which
   * action to resume. Each code must stay distinct and stay paired with its own permission array
   * in every method below.
   */
  private static final int REQUEST_CHOOSEPHOTOBYCAMERA = 4;

  private static final int REQUEST_CHOOSEPHOTOBYCAMERAOLD = 5;

  private static final int REQUEST_TOCHOOSEPHOTO = 6;

  /**
   * Each array is checked as one set, so an action runs only when every permission listed in it
   * has been granted.
   */
  private static final String[] PERMISSION_CHOOSEPHOTOBYCAMERA = new String[] {"android.permission.CAMERA"};

  private static final String[] PERMISSION_CHOOSEPHOTOBYCAMERAOLD = new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final String[] PERMISSION_TOCHOOSEPHOTO = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private PersonalSettingsActivityPermissionsDispatcher() {
  }

  /**
   * When permissions are missing and a rationale is due, the activity gets a request object; its
   * proceed asks the system again and its cancel reports the denial. A rationale is due when the
   * user denied before without choosing never-ask-again. With no rationale due, the system dialog
   * opens at once.
   */
  static void choosePhotoByCameraOldWithPermissionCheck(PersonalSettingsActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHOOSEPHOTOBYCAMERAOLD)) {
      target.choosePhotoByCameraOld();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHOOSEPHOTOBYCAMERAOLD)) {
        target.showRelationForCameraOld(new PersonalSettingsActivityChoosePhotoByCameraOldPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_CHOOSEPHOTOBYCAMERAOLD, REQUEST_CHOOSEPHOTOBYCAMERAOLD);
      }
    }
  }

  /**
   * This follows the same three-way flow as the older camera path, but it needs only CAMERA and
   * uses its own request code and callbacks.
   */
  static void choosePhotoByCameraWithPermissionCheck(PersonalSettingsActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHOOSEPHOTOBYCAMERA)) {
      target.choosePhotoByCamera();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHOOSEPHOTOBYCAMERA)) {
        target.showRelationForCamera(new PersonalSettingsActivityChoosePhotoByCameraPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_CHOOSEPHOTOBYCAMERA, REQUEST_CHOOSEPHOTOBYCAMERA);
      }
    }
  }

  /**
   * This checks storage alone, with no camera, and shows the storage rationale before asking
   * again.
   */
  static void toChoosePhotoWithPermissionCheck(PersonalSettingsActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TOCHOOSEPHOTO)) {
      target.toChoosePhoto();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TOCHOOSEPHOTO)) {
        target.showRelationForExternalStoragePermission(new PersonalSettingsActivityToChoosePhotoPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_TOCHOOSEPHOTO, REQUEST_TOCHOOSEPHOTO);
      }
    }
  }

  /**
   * After a denial, the rationale check splits a soft denial from never-ask-again. A soft denial
   * means the user can still be asked. Never-ask-again means the system will no longer show its
   * dialog, so the activity is told through a separate callback.
   */
  static void onRequestPermissionsResult(PersonalSettingsActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CHOOSEPHOTOBYCAMERA:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.choosePhotoByCamera();
      } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHOOSEPHOTOBYCAMERA)) {
          target.onCameraDenied();
        } else {
          target.onCameraNeverAskAgain();
        }
      }
      break;
      case REQUEST_CHOOSEPHOTOBYCAMERAOLD:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.choosePhotoByCameraOld();
      } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHOOSEPHOTOBYCAMERAOLD)) {
          target.onCameraDeniedOld();
        } else {
          target.onCameraNeverAskAgainOld();
        }
      }
      break;
      // Unlike the camera cases, a soft storage denial calls nothing. Only never-ask-again reaches
      // the activity.
      case REQUEST_TOCHOOSEPHOTO:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.toChoosePhoto();
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TOCHOOSEPHOTO)) {
          target.onExternalStorageNeverAskAgain();
        }
      }
      break;
      // Results carrying any other code pass through here with no effect.
      default:
      break;
    }
  }

  /**
   * This holds the activity weakly so a pending rationale prompt does not keep a finished activity
   * alive. Once the activity has been collected, proceed and cancel return without acting.
   */
  private static final class PersonalSettingsActivityChoosePhotoByCameraPermissionRequest implements PermissionRequest {
    private final WeakReference<PersonalSettingsActivity> weakTarget;

    private PersonalSettingsActivityChoosePhotoByCameraPermissionRequest(PersonalSettingsActivity target) {
      this.weakTarget = new WeakReference<PersonalSettingsActivity>(target);
    }

    @Override
    public void proceed() {
      // This reissues the request with the same code, so the answer lands in the matching case of
      // onRequestPermissionsResult.
      PersonalSettingsActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CHOOSEPHOTOBYCAMERA, REQUEST_CHOOSEPHOTOBYCAMERA);
    }

    @Override
    public void cancel() {
      PersonalSettingsActivity target = weakTarget.get();
      if (target == null) return;
      target.onCameraDenied();
    }
  }

  private static final class PersonalSettingsActivityChoosePhotoByCameraOldPermissionRequest implements PermissionRequest {
    private final WeakReference<PersonalSettingsActivity> weakTarget;

    private PersonalSettingsActivityChoosePhotoByCameraOldPermissionRequest(PersonalSettingsActivity target) {
      this.weakTarget = new WeakReference<PersonalSettingsActivity>(target);
    }

    @Override
    public void proceed() {
      PersonalSettingsActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CHOOSEPHOTOBYCAMERAOLD, REQUEST_CHOOSEPHOTOBYCAMERAOLD);
    }

    @Override
    public void cancel() {
      PersonalSettingsActivity target = weakTarget.get();
      if (target == null) return;
      target.onCameraDeniedOld();
    }
  }

  private static final class PersonalSettingsActivityToChoosePhotoPermissionRequest implements PermissionRequest {
    private final WeakReference<PersonalSettingsActivity> weakTarget;

    private PersonalSettingsActivityToChoosePhotoPermissionRequest(PersonalSettingsActivity target) {
      this.weakTarget = new WeakReference<PersonalSettingsActivity>(target);
    }

    @Override
    public void proceed() {
      PersonalSettingsActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_TOCHOOSEPHOTO, REQUEST_TOCHOOSEPHOTO);
    }

    /**
     * Declining the storage rationale ends the flow silently, matching the soft-denial branch in
     * onRequestPermissionsResult.
     */
    @Override
    public void cancel() {
    }
  }
}
