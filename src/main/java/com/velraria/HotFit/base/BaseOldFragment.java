/*
 * Fragment base that fixes the view setup order and turns the scattered signals about page
 * visibility into single onVisibilityChanged calls. onResume, onPause, setUserVisibleHint and
 * onHiddenChanged all feed dispatchVisibility, which compares each value with mIsVisibleToUser so
 * that a repeated state is dropped. Permission requests work as in BaseOldActivity, with their own
 * request code 1002 and one pending listener.
 */
package com.velraria.HotFit.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velraria.HotFit.R;
import com.velraria.HotFit.permission.PermissionListener;
import com.velraria.HotFit.util.PermissionUtil;
import com.velraria.HotFit.util.ToastUtil;

import java.util.List;

/**
 * Base page. onCreateView inflates getLayoutId and onViewCreated runs initView, initListener and
 * initData in that order. onVisibilityChanged reports when the page is shown to or hidden from
 * the user: by a ViewPager tab change, by show/hide, or by the host resuming or pausing.
 */
public abstract class BaseOldFragment extends Fragment {

    private static final int REQUEST_CODE_RUNTIME_PERMISSIONS = 1002;
    private View mRootView;
    private PermissionListener mPermissionListener;
    private boolean mIsVisibleToUser;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        // With layout 0 no view is returned, so onViewCreated never runs and initView,
        // initListener and initData are all skipped.
        mRootView = layoutId != 0 ? inflater.inflate(layoutId, container, false) : null;
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is also taken from the argument, so findView still works when a subclass
        // overrides onCreateView.
        mRootView = view;
        initView();
        initListener();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initListener();

    protected void initData() {
    }

    /**
     * Called only when the state changes, and never before the views exist.
     */
    protected void onVisibilityChanged(boolean isVisible) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resumed page counts as shown only when the ViewPager marks it current and it is not
        // hidden; a page resumed off-screen stays invisible.
        dispatchVisibility(getUserVisibleHint() && !isHidden());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing always counts as hidden, for example when another screen covers the host.
        dispatchVisibility(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the fragment is resumed; such early values are left for
        // onResume to pick up.
        if (isResumed()) {
            dispatchVisibility(isVisibleToUser);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            // Both conditions must hold: a page that is shown but is not the ViewPager's current
            // one stays invisible.
            dispatchVisibility(!hidden && getUserVisibleHint());
        }
    }

    private void dispatchVisibility(boolean visible) {
        // For example, a resumed current page that gets onHiddenChanged(false) computes true
        // again; since mIsVisibleToUser is already true, the call is dropped and subclasses hear
        // each change only once.
        if (visible != mIsVisibleToUser) {
            mIsVisibleToUser = visible;
            onVisibilityChanged(visible);
        }
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
        // mRootView is null before onCreateView and when the layout id is 0, so a call in those
        // cases throws NullPointerException.
        return (T) mRootView.findViewById(id);
    }

    protected FragmentActivity getHoldingActivity() {
        return getActivity();
    }

    protected void toast(int resId) {
        ToastUtil.showToast(resId);
    }

    protected void toastSuccess() {
        ToastUtil.showToast(R.string.success);
    }

    protected void goToNewActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    /**
     * Calls onGranted at once when everything is already granted. Otherwise asks for the missing
     * permissions and reports the answer from onRequestPermissionsResult. A later call replaces
     * the pending listener.
     */
    protected void requestRuntimePermissions(String[] permissions, PermissionListener listener) {
        // requireContext throws IllegalStateException when the fragment is not attached, so
        // requests can only be made while it is attached.
        List<String> missing = PermissionUtil.getDeniedPermissions(requireContext(), permissions);
        if (missing.isEmpty()) {
            listener.onGranted();
            return;
        }
        mPermissionListener = listener;
        // The fragment's own requestPermissions routes the answer back to this fragment's
        // onRequestPermissionsResult rather than to the host activity's.
        requestPermissions(missing.toArray(new String[0]), REQUEST_CODE_RUNTIME_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE_RUNTIME_PERMISSIONS || mPermissionListener == null) {
            return;
        }
        PermissionListener listener = mPermissionListener;
        // The field is cleared before delivery, so a new request started from inside the callback
        // keeps its listener.
        mPermissionListener = null;
        PermissionUtil.deliverResult(listener, permissions, grantResults);
    }
}
