/*
 * Main screen that pairs a view pager of four fragments with a row of bottom tabs. initData builds
 * the pages before the tabs. A tab click only moves the pager. The pager's page-change listener
 * records the current page, calls its onPageShow and re-highlights the tabs, so swipes and clicks
 * end in the same path. Tab index i maps to page index i, so the order of children in ll_bottom
 * must match the order in which pages are added.
 */
package com.norledor.taxenterprise.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.view.adapter.MainPagerAdapter;
import com.norledor.taxenterprise.view.base.activity.BaseActivity;
import com.norledor.taxenterprise.view.base.fragment.BaseFragment;
import com.norledor.taxenterprise.view.subpage.fragment.HomeFragment;
import com.norledor.taxenterprise.view.subpage.fragment.MeFragment;
import com.norledor.taxenterprise.view.subpage.fragment.OrderFragment;
import com.norledor.taxenterprise.view.subpage.fragment.ServiceCenterFragment;
import com.norledor.taxenterprise.view.widget.MyViewPager;
import com.norledor.taxenterprise.view.widget.PageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    @BindView(R.id.vp_myviewpage)
    MyViewPager mVpMyviewpage;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;


    private List<BaseFragment> pages = new ArrayList<>();//页卡集合
    private int selectedTab;//当前选中的位置
    private int tabCount;
    private BaseFragment currentPage;//当前页面

    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
    }

    /**
     * Selection state is pushed down to leaf views only, recursing through nested groups, so every
     * icon and label inside a tab changes its selected look while the group containers themselves
     * are left untouched.
     */
    private void setChildrenSelected(View v, boolean selected) {
        if (v instanceof ViewGroup) {
            int size = ((ViewGroup) v).getChildCount();
            for (int i = 0; i < size; i++) {
                setChildrenSelected(((ViewGroup) v).getChildAt(i), selected);
            }
        } else {
            v.setSelected(selected);
        }
    }

    /**
     * Only moves the pager; tab highlighting follows from the page-change listener, not from here.
     */
    private void selectPage(int position) {
        mVpMyviewpage.setCurrentItem(position);
    }

    /*设置tab 选中*/
    private void updateTabSelection(int position) {
        // Every tab is rewritten, so exactly the tab at position ends up selected and the
        // previously selected one is cleared.
        selectedTab = position;

        for (int i = 0; i < tabCount; i++) {
            ViewGroup currentTab = (ViewGroup) mLlBottom.getChildAt(i);
            setChildrenSelected(currentTab, i == selectedTab);
        }
    }

    private void initBottomTabs() {
        // Each direct child of the bar is cast to ViewGroup, so every tab must be a layout rather
        // than a bare view.
        tabCount = mLlBottom.getChildCount();
        selectedTab = 0;
        for (int i = 0; i < tabCount; i++) {
            final ViewGroup currentTab = (ViewGroup) mLlBottom.getChildAt(i);
            // A final copy of the loop index is captured so each listener keeps its own tab
            // position.
            final int index = i;
            currentTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPage(index);
                }
            });
            // The first tab starts highlighted to match page 0, which the pager shows at start.
            setChildrenSelected(currentTab, i == selectedTab);
        }
    }

    private void initPages() {
        pages.add(new HomeFragment());
        pages.add(new ServiceCenterFragment());
        pages.add(new OrderFragment());

        pages.add(new MeFragment());
        // The pager opens on page 0, so the first fragment counts as the current page before any
        // change event.
        currentPage = pages.get(0);

        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), pages);
        mVpMyviewpage.setAdapter(mainPagerAdapter);
        mVpMyviewpage.setNoScroll(false);
        mVpMyviewpage.setSmoothScroll(false);
        // Swipes and tab clicks both arrive here: the chosen fragment becomes currentPage, is told
        // it is shown, and the tabs are re-highlighted to match.
        mVpMyviewpage.addOnPageChangeListener(new PageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = pages.get(position);
                currentPage.onPageShow();
                updateTabSelection(position);
            }
        });
    }


    @Override
    protected boolean isTransparentStatusBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        // Pages and the adapter must exist before the tabs are wired, because a tab click moves
        // the pager straight away.
        initPages();
        initBottomTabs();
    }
}
