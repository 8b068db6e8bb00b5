/*
 * Base for screens: subclasses fill in the fixed setup hooks and use small helpers for views,
 * toasts and starting other screens. Runtime permissions go through requestRuntimePermissions,
 * which keeps one pending PermissionListener in a field until onRequestPermissionsResult hands it
 * to PermissionUtil.deliverResult. The request code 1001 lets this class pass over permission
 * results that belong to other requests.
 */
package com.velraria.HotFit.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.velraria.HotFit.R;
import com.velraria.HotFit.permission.PermissionListener;
import com.velraria.HotFit.util.PermissionUtil;
import com.velraria.HotFit.util.ToastUtil;

import java.util.List;

/**
 * Base screen. onCreate sets the layout from getLayoutId (skipped when it is 0) and then runs
 * getIntentData, initView, initListener and initData in that order.
 */
public abstract class BaseOldActivity extends AppCompatActivity {

    private static final int REQUEST_CODE_RUNTIME_PERMISSIONS = 1001;
    private PermissionListener mPermissionListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        // A layout id of 0 lets a subclass build its content itself; initView then runs with no
        // content view set.
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        getIntentData();
        initView();
        initListener();
        initData();
    }

    protected abstract int getLayoutId();

    /**
     * Reads the extras of the starting intent. Runs before initView.
     */
    protected void getIntentData() {
    }

    protected abstract void initView();

    protected abstract void initListener();

    protected void initData() {
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
        // The caller chooses the view type; a mismatch throws ClassCastException where the result
        // is assigned, not inside this method.
        return (T) findViewById(id);
    }

    protected void toast(int resId) {
        ToastUtil.showToast(resId);
    }

    protected void toastSuccess() {
        ToastUtil.showToast(R.string.success);
    }

    protected void goToNewActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Target of android:onClick="finishCurrentActivity" on the title bar's back button.
     */
    public void finishCurrentActivity(View view) {
        finish();
    }

    /**
     * Calls onGranted at once when everything is already granted. Otherwise asks for the missing
     * permissions and reports the answer from onRequestPermissionsResult. A later call replaces
     * the pending listener.
     */
    protected void requestRuntimePermissions(String[] permissions, PermissionListener listener) {
        List<String> missing = PermissionUtil.getDeniedPermissions(this, permissions);
        // Only the missing permissions are asked for. With none missing, no dialog is shown and
        // the listener is not stored.
        if (missing.isEmpty()) {
            listener.onGranted();
            return;
        }
        mPermissionListener = listener;
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]),
                REQUEST_CODE_RUNTIME_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results with another request code, or results that arrive after the listener has already
        // been used, are ignored.
        if (requestCode != REQUEST_CODE_RUNTIME_PERMISSIONS || mPermissionListener == null) {
            return;
        }
        PermissionListener listener = mPermissionListener;
        // The field is cleared before delivery, so a new request started from inside the callback
        // keeps its own listener and each listener hears exactly one answer.
        mPermissionListener = null;
        PermissionUtil.deliverResult(listener, permissions, grantResults);
    }
}
