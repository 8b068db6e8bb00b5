/*
 * Contact picker page. initData reads every phone-number row from the contacts provider into
 * mPhoneContacts and sorts them by index letter and name. show then builds the adapter rows from
 * that list, inserting a header at each new letter. The search box, its clear and cancel buttons
 * and the letter index all act on the adapter rows. Marks are kept on the shared PhoneContact
 * objects, so they survive filtering. Saving gathers the marked contacts from the full list, not
 * only the ones shown, and returns them through the parent fragment manager.
 */
package com.velraria.HotFit.ui.device.contact;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.JSectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velraria.HotFit.R;
import com.velraria.HotFit.base.BaseOldFragment;
import com.velraria.HotFit.databinding.FragmentContactChoseBinding;
import com.velraria.HotFit.databinding.ItemContactChoseEmptyViewBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The phone's contacts (READ_CONTACTS must be held), under letter headers, filtered by the search
 * text and jumped through with the letter index. Tapped contacts are marked; the top bar's right
 * text hands the marked ones to the page below as the fragment result KEY_CHOSEN and goes back.
 */
public class ContactChoseFragment extends BaseOldFragment {
    /**
     * Result key the page below listens on. The bundle holds two parallel lists under KEY_NAMES
     * and KEY_NUMBERS, where index i of each belongs to the same contact.
     */
    static final String KEY_CHOSEN = "contact_chosen";
    static final String KEY_NAMES = "names";
    static final String KEY_NUMBERS = "numbers";

    /**
     * Same order as the index view, so sorting and jumping agree on where # goes.
     */
    private static final List<String> LETTERS = Arrays.asList(AlphaIndexView.LETTERS);

    private FragmentContactChoseBinding mBinding;
    /** The phone's contacts, by letter then name. */
    private final List<PhoneContact> mPhoneContacts = new ArrayList<>();
    private BaseSectionQuickAdapter<PhoneContact, BaseViewHolder> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact_chose;
    }

    @Override
    protected void initView() {
        // Bound to the view made by BaseOldFragment, so mBinding exists only from here until
        // onDestroyView clears it.
        mBinding = FragmentContactChoseBinding.bind(requireView());
        mBinding.viewTopbar.tvTopbarLeft.setText(R.string.cancel);
        mBinding.viewTopbar.tvTopbarTitle.setText(R.string.contacts);
        mBinding.viewTopbar.tvTopbarRight.setText(R.string.save);
        mBinding.tvContactCancelSearch.setText(R.string.cancel);
        mAdapter = new BaseSectionQuickAdapter<PhoneContact, BaseViewHolder>(R.layout.item_contact_chose_index,
                R.layout.item_contact_chose, new ArrayList<>()) {
            @Override
            protected void convertHeader(@NonNull BaseViewHolder holder, @NonNull PhoneContact item) {
                holder.setText(R.id.tv_contact_chose_index, item.letter);
            }

            @Override
            protected void convert(@NonNull BaseViewHolder holder, PhoneContact item) {
                // The row keeps the weather row's ids: tv_week holds the name, iv_state_weather
                // the mark.
                holder.setImageResource(R.id.iv_contact_avatar, R.drawable.ic_default_avatar_big);
                holder.setText(R.id.tv_week, item.name);
                holder.setText(R.id.tv_contact_number, item.number);
                holder.setImageResource(R.id.iv_state_weather, item.marked
                        ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
            }
        };
        mBinding.rvContactChose.setLayoutManager(new LinearLayoutManager(requireContext()));
        ItemContactChoseEmptyViewBinding empty = ItemContactChoseEmptyViewBinding.inflate(getLayoutInflater(), mBinding.rvContactChose, false);
        empty.tvNotContactTip.setText(R.string.no_content);
        // The adapter shows this view whenever the row list is empty, for example with no contacts
        // or no match for the search.
        mAdapter.setEmptyView(empty.getRoot());
        mBinding.rvContactChose.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        // Cancel pops the page without setting a result, so the page below receives nothing.
        mBinding.viewTopbar.tvTopbarLeft.setOnClickListener(v -> getParentFragmentManager().popBackStack());
        mBinding.viewTopbar.tvTopbarRight.setOnClickListener(v -> {
            ArrayList<String> names = new ArrayList<>();
            ArrayList<String> numbers = new ArrayList<>();
            // Walks mPhoneContacts rather than the shown rows, so contacts that were marked but
            // are now hidden by the search are still returned.
            for (PhoneContact contact : mPhoneContacts) {
                if (contact.marked) {
                    names.add(contact.name);
                    numbers.add(contact.number);
                }
            }
            Bundle result = new Bundle();
            result.putStringArrayList(KEY_NAMES, names);
            result.putStringArrayList(KEY_NUMBERS, numbers);
            getParentFragmentManager().setFragmentResult(KEY_CHOSEN, result);
            getParentFragmentManager().popBackStack();
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            PhoneContact contact = mAdapter.getData().get(position);
            // Header rows ignore taps; a contact row flips its mark and only that row is redrawn.
            if (!contact.isHeader()) {
                contact.marked = !contact.marked;
                mAdapter.notifyItemChanged(position);
            }
        });
        mBinding.etContactSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit refilters the whole list at once, with no delay and no background
                // work.
                show(s.toString());
            }
        });
        // Clearing the text triggers afterTextChanged, which shows every contact again; the cancel
        // text below does the same.
        mBinding.ivClearContactSearch.setOnClickListener(v -> mBinding.etContactSearch.setText(""));
        mBinding.tvContactCancelSearch.setOnClickListener(v -> mBinding.etContactSearch.setText(""));
        mBinding.aivContact.setOnLetterChangeListener(letter -> {
            // Searches only the shown rows, so a letter with no match under the current filter
            // does nothing; tapping K when no K contact is listed leaves the list where it is.
            List<PhoneContact> rows = mAdapter.getData();
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i).isHeader() && rows.get(i).letter.equals(letter)) {
                    ((LinearLayoutManager) mBinding.rvContactChose.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        });
    }

    @Override
    protected void initData() {
        mPhoneContacts.clear();
        // The provider returns one row per phone number, so a contact with two numbers appears
        // twice, each with its own mark. Without READ_CONTACTS this query throws
        // SecurityException.
        Cursor cursor = requireContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    mPhoneContacts.add(new PhoneContact(cursor.getString(0), cursor.getString(1)));
                }
            } finally {
                cursor.close();
            }
        }
        // "#" comes after Z, as on the letter index.
        Collections.sort(mPhoneContacts, (a, b) -> a.letter.equals(b.letter) ? a.name.compareToIgnoreCase(b.name)
                : LETTERS.indexOf(a.letter) - LETTERS.indexOf(b.letter));
        // Applies whatever text the search box already holds rather than assuming it is empty.
        show(mBinding.etContactSearch.getText().toString());
    }

    /** Lists the contacts whose name or number contains the text, a header before each letter. */
    private void show(String text) {
        // The query is trimmed and lowercased, but numbers are compared as stored, so a number
        // typed with different spacing or separators does not match.
        String query = text.trim().toLowerCase(Locale.ROOT);
        List<PhoneContact> rows = new ArrayList<>();
        String letter = null;
        for (PhoneContact contact : mPhoneContacts) {
            if (contact.name.toLowerCase(Locale.ROOT).contains(query) || contact.number.contains(query)) {
                // letter starts as null, so the first matching contact always gets a header.
                // Because the list is sorted, each letter's header is added only once.
                if (!contact.letter.equals(letter)) {
                    letter = contact.letter;
                    // New header objects are made on every call while contact objects are reused,
                    // which is why marks persist across searches.
                    rows.add(new PhoneContact(letter));
                }
                rows.add(contact);
            }
        }
        mAdapter.setList(rows);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped with the view so the old view tree is not held while the fragment sits on the
        // back stack; code that reads mBinding must not run after this.
        mBinding = null;
    }

    /** A letter header, or a contact of the phone under the letter its name starts with. */
    static final class PhoneContact extends JSectionEntity {
        /**
         * For a header only letter is set; name and number stay null, which is what isHeader
         * tests.
         */
        final String letter;
        final String name;
        final String number;
        boolean marked;

        PhoneContact(String letter) {
            this.letter = letter;
            this.name = null;
            this.number = null;
        }

        PhoneContact(String name, String number) {
            this.name = name;
            this.number = number;
            // For example, "alice" gives A, "Émile" and "1 Bob" give #, and an empty name gives #
            // directly.
            String first = name.isEmpty() ? "#" : name.substring(0, 1).toUpperCase(Locale.ROOT);
            this.letter = first.charAt(0) >= 'A' && first.charAt(0) <= 'Z' ? first : "#";
        }

        @Override
        public boolean isHeader() {
            return name == null;
        }
    }
}
