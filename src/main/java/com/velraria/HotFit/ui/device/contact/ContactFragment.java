package com.velraria.HotFit.ui.device.contact;

import com.velraria.HotFit.base.BaseOldFragment;

import permissions.dispatcher.PermissionRequest;

/** The band's contact list (being written). */
public class ContactFragment extends BaseOldFragment {
    @Override
    protected int getLayoutId() {
        return com.velraria.HotFit.R.layout.fragment_contact;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
    }

    void toAddContactFragment() {
    }

    void showRelationForLocationPermission(PermissionRequest request) {
    }

    void onLocationNeverAskAgain() {
    }
}
