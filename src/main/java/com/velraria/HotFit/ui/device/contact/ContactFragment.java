/*
 * Keeps this screen's copy of the band's contact list in step with the band through
 * ContactsManager: initData reads the list, and every add or delete builds a new full list from
 * mContacts and hands it to writeContacts, which shows it only after the band confirms. Added
 * contacts come back as a fragment result from ContactChoseFragment, which takes this fragment's
 * place while the user picks. Delete mode is shared state: mIsDeleting and mMarked drive the row
 * checkboxes, the delete button and the top bar's right text, and setDeleting resets them
 * together. Band callbacks may arrive after the view is gone, so view work is guarded by mBinding.
 */
package com.velraria.HotFit.ui.device.contact;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.model.device.DeviceContacts;
import com.jieli.jl_rcsp.tool.ContactsManager;
import com.velraria.HotFit.R;
import com.velraria.HotFit.base.BaseOldFragment;
import com.velraria.HotFit.databinding.FragmentContactBinding;
import com.velraria.HotFit.databinding.ItemContactEmptyViewBinding;
import com.velraria.HotFit.databinding.MenuContactBinding;
import com.velraria.HotFit.tool.watch.WatchManager;
import com.velraria.HotFit.ui.dialog.PermissionDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * The contacts kept on the band. The list is read from the connected band each time the page's
 * view is made. The top bar's menu adds contacts chosen from the phone's (ContactChoseFragment,
 * once READ_CONTACTS is held) or starts deleting: rows are then marked by a tap and
 * btn_delete_contact removes the marked ones. Every change writes the whole list to the band and
 * shows it once the band has stored it.
 */
@RuntimePermissions
public class ContactFragment extends BaseOldFragment {
    /**
     * Set in initView and nulled in onDestroyView; a null value tells late band callbacks that
     * there is no view to update.
     */
    private FragmentContactBinding mBinding;
    /** The adapter's data. Kept with the fragment, so it outlives the view while choosing. */
    private final List<DeviceContacts> mContacts = new ArrayList<>();
    /**
     * Contacts marked for removal in delete mode. Membership relies on DeviceContacts equality,
     * and setDeleting empties it each time the mode is entered or left.
     */
    private final Set<DeviceContacts> mMarked = new HashSet<>();
    /**
     * True in delete mode: rows show their mark, taps toggle it, and the top bar's right text
     * cancels instead of opening the menu.
     */
    private boolean mIsDeleting = false;
    private BaseQuickAdapter<DeviceContacts, BaseViewHolder> mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate with this fragment as lifecycle owner, not in initView, so it
        // stays in place while ContactChoseFragment has replaced this view; the result is
        // delivered once this fragment is started again.
        getParentFragmentManager().setFragmentResultListener(ContactChoseFragment.KEY_CHOSEN, this, (key, result) -> {
            // A copy, so mContacts and the shown rows stay as they are if the band write fails.
            List<DeviceContacts> contacts = new ArrayList<>(mContacts);
            ArrayList<String> names = result.getStringArrayList(ContactChoseFragment.KEY_NAMES);
            ArrayList<String> numbers = result.getStringArrayList(ContactChoseFragment.KEY_NUMBERS);
            // Names and numbers are parallel lists: the i-th name goes with the i-th number.
            // Chosen contacts go after the existing ones, so two on the band plus one chosen
            // writes three.
            for (int i = 0; i < names.size(); i++) {
                contacts.add(new DeviceContacts(names.get(i), numbers.get(i)));
            }
            writeContacts(contacts);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact;
    }

    @Override
    protected void initView() {
        mBinding = FragmentContactBinding.bind(requireView());
        mBinding.viewTopbar.tvTopbarLeft.setText(R.string.back);
        mBinding.viewTopbar.tvTopbarTitle.setText(R.string.contacts);
        mAdapter = new BaseQuickAdapter<DeviceContacts, BaseViewHolder>(R.layout.item_contact, mContacts) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, DeviceContacts item) {
                // The row keeps the weather row's ids: tv_week holds the name, iv_state_weather
                // the delete mark.
                holder.setText(R.id.tv_week, item.getName());
                holder.setText(R.id.tv_contact_number, item.getNumber());
                ImageView mark = holder.getView(R.id.iv_state_weather);
                // Marks are hidden outside delete mode, and the box reflects membership in
                // mMarked; setDeleting and item clicks rebind rows to refresh both.
                mark.setVisibility(mIsDeleting ? View.VISIBLE : View.GONE);
                mark.setImageResource(mMarked.contains(item)
                        ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
            }
        };
        mBinding.rvContact.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Inflated against the list with attachToRoot false, so it gets the list's layout params
        // without being added; the adapter shows it whenever its data is empty.
        ItemContactEmptyViewBinding empty = ItemContactEmptyViewBinding.inflate(getLayoutInflater(), mBinding.rvContact, false);
        empty.tvNotContactTip.setText(R.string.no_content);
        // Goes through the generated permission dispatcher, which opens the chooser at once when
        // READ_CONTACTS is held and otherwise asks for it first.
        empty.btnAddContact.setOnClickListener(v -> ContactFragmentPermissionsDispatcher.toAddContactFragmentWithPermissionCheck(this));
        mAdapter.setEmptyView(empty.getRoot());
        mBinding.rvContact.setAdapter(mAdapter);
        // Puts the screen in its starting state, delete button hidden and top bar reading more;
        // mAdapter must already exist because this refreshes the rows.
        setDeleting(false);
    }

    @Override
    protected void initListener() {
        // Back closes the whole activity rather than popping a fragment.
        mBinding.viewTopbar.tvTopbarLeft.setOnClickListener(v -> requireActivity().finish());
        mBinding.viewTopbar.tvTopbarRight.setOnClickListener(v -> {
            // In delete mode the right text reads cancel, so a tap leaves the mode and drops every
            // mark.
            if (mIsDeleting) {
                setDeleting(false);
            } else {
                showMenu(v);
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mIsDeleting) {
                DeviceContacts contact = mContacts.get(position);
                // remove returns false when the contact was not marked, so one tap toggles the
                // mark; notifyItemChanged rebinds only that row.
                if (!mMarked.remove(contact)) {
                    mMarked.add(contact);
                }
                mAdapter.notifyItemChanged(position);
            }
        });
        // Nothing changes on screen here: the list without the marked contacts is written, and
        // only a successful write shows it and leaves delete mode. With nothing marked, the same
        // list is written back.
        mBinding.btnDeleteContact.setOnClickListener(v -> {
            List<DeviceContacts> contacts = new ArrayList<>(mContacts);
            contacts.removeAll(mMarked);
            writeContacts(contacts);
        });
    }

    @Override
    protected void initData() {
        // The callbacks may run after the view is destroyed; show ignores results when mBinding is
        // null, and a failure only shows a toast.
        ContactsManager.getInstance().readContacts(WatchManager.getInstance().getConnectedDevice(),
                new OnWatchOpCallback<List<DeviceContacts>>() {
                    @Override
                    public void onSuccess(List<DeviceContacts> result) {
                        show(result);
                    }

                    @Override
                    public void onFailed(BaseError error) {
                        toast(R.string.operation_fail);
                    }
                });
    }

    /** The menu under the top bar's right text: add or delete. */
    private void showMenu(View anchor) {
        MenuContactBinding menu = MenuContactBinding.inflate(getLayoutInflater());
        // Focusable, so the popup takes focus from the page and the back key closes it first.
        PopupWindow popup = new PopupWindow(menu.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        menu.tvContactMenuAdd.setOnClickListener(v -> {
            popup.dismiss();
            ContactFragmentPermissionsDispatcher.toAddContactFragmentWithPermissionCheck(this);
        });
        menu.tvContactMenuDelete.setOnClickListener(v -> {
            popup.dismiss();
            setDeleting(true);
        });
        // The band keeps its contacts in the order they were added; there is nothing to sort.
        menu.tvContactMenuSort.setVisibility(View.GONE);
        popup.showAsDropDown(anchor);
    }

    private void setDeleting(boolean deleting) {
        mIsDeleting = deleting;
        // Marks never survive a change of mode, so entering delete mode always starts with nothing
        // marked.
        mMarked.clear();
        mBinding.btnDeleteContact.setVisibility(deleting ? View.VISIBLE : View.GONE);
        mBinding.viewTopbar.tvTopbarRight.setText(deleting ? R.string.cancel : R.string.more);
        // A full refresh, since every row's mark changes visibility.
        mAdapter.notifyDataSetChanged();
    }

    private void show(List<DeviceContacts> contacts) {
        if (mBinding == null) {
            return;
        }
        mAdapter.setList(contacts);
    }

    /** Stores contacts as the band's whole list and shows them once the band has them. */
    private void writeContacts(List<DeviceContacts> contacts) {
        ContactsManager.getInstance().writeContacts(WatchManager.getInstance().getConnectedDevice(), contacts,
                new OnWatchOpCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        // Shows the list that was sent rather than reading it back from the band.
                        show(contacts);
                        // setDeleting touches the binding, so it is skipped when the view is gone;
                        // show has its own check.
                        if (mBinding != null) {
                            setDeleting(false);
                        }
                    }

                    @Override
                    public void onFailed(BaseError error) {
                        toast(R.string.operation_fail);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
    }

    /** Opens the phone's contacts to choose from; the choice comes back under KEY_CHOSEN. */
    @NeedsPermission(Manifest.permission.READ_CONTACTS)
    void toAddContactFragment() {
        // getId is the container this fragment sits in, so the chooser takes its place there; the
        // back stack entry brings this fragment back when the chooser is popped.
        getParentFragmentManager().beginTransaction()
                .replace(getId(), new ContactChoseFragment())
                .addToBackStack(null)
                .commit();
    }

    @OnShowRationale(Manifest.permission.READ_CONTACTS)
    void showRelationForContactsPermission(PermissionRequest request) {
        // Shown before the system prompt; the dialog's buttons proceed with or cancel request.
        showPermissionDialog(request);
    }

    @OnNeverAskAgain(Manifest.permission.READ_CONTACTS)
    void onContactsNeverAskAgain() {
        // A null request makes the dialog send the user to the app's settings page, the one place
        // the permission can still be granted.
        showPermissionDialog(null);
    }

    private void showPermissionDialog(PermissionRequest request) {
        PermissionDialog dialog = new PermissionDialog(Manifest.permission.READ_CONTACTS, request);
        dialog.setCancelable(true);
        // The child fragment manager ties the dialog to this fragment; the tag is the dialog's
        // class name.
        dialog.show(getChildFragmentManager(), PermissionDialog.class.getCanonicalName());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the outcome to the generated dispatcher, which then calls toAddContactFragment if
        // granted or onContactsNeverAskAgain if the user blocked further prompts.
        ContactFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
