/*
 * Supplies a ViewPager with fragments in the order they were added through addFragment. Page count
 * and page lookup both read that one list. Fragments should therefore be added before the adapter
 * is attached, or the pager told of the change.
 */
package com.velraria.HotFit.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mListFragment = new ArrayList<>();

    public MyViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Appends, so the first fragment added becomes page 0.
     */
    public void addFragment(Fragment fragment) {
        if (mListFragment == null) {
            mListFragment = new ArrayList<>();
        }
        mListFragment.add(fragment);
    }

    @Override
    public int getCount() {
        if (mListFragment == null) {
            return 0;
        }
        return mListFragment.size();
    }

    @Override
    public Fragment getItem(int position) {
        if (mListFragment == null) {
            return null;
        }
        return mListFragment.get(position);
    }
}
