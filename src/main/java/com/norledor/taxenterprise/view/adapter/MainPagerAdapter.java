/*
 * Fragment pager adapter backed directly by the list passed in; the page count and item lookups
 * read that list on demand.
 */
package com.norledor.taxenterprise.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.norledor.taxenterprise.view.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MainPagerAdapter  extends FragmentPagerAdapter {

    private List<BaseFragment> pages;

    public MainPagerAdapter(FragmentManager fm, List<BaseFragment> pageList) {
        super(fm);
        pages = new ArrayList<>();
        // The given list itself is kept, so MainActivity and this adapter share one list of pages.
        pages=pageList;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }
}
