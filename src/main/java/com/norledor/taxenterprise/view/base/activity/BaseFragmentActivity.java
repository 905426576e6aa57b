/*
 * Lays out an activity as an optional title bar, a fragment container and an optional bottom
 * content view, using stub placeholders in activity_base_fragment_activity. initWidgets, run by
 * BaseActivity.onCreate before view binding, replaces the stubs with the layouts from
 * getTitleLayoutId and getBottomLayoutId. initData then passes those views to the inflation hooks
 * and shows getDefaultFragment. switchFragment keeps one fragment per class, tagged by simple
 * class name, and hides the current one to show another.
 */
package com.norledor.taxenterprise.view.base.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.norledor.taxenterprise.R;
import com.tencent.bugly.crashreport.CrashReport;

public abstract class BaseFragmentActivity extends BaseActivity {

    ViewStub titleStub;
    /**
     * 中心Fragment拉伸区域
     */
    FrameLayout contentContainer;
    ViewStub bottomStub;
    private FragmentManager fragmentManager;
    /**
     * The fragment last committed as visible, compared by identity in switchFragment.
     */
    private Fragment currentFragment;
    private View bottomView;
    private View titleView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_fragment_activity;
    }

    /**
     * 获取底部布局所用的状态布局
     * 若返回-1则表示使用默认布局
     * 若返回具体的布局，则会使用状态布局显示
     */
    public int getFragmentLayoutId() {
        return -1;
    }

    /**
     * 在主activity的fragment显示时会回调这个方法
     */
    protected void onFragmentShown(Fragment fragment) {

    }

    /**
     * 底部布局加载后会回调这个方法
     */
    protected void onBottomBarInflated(View bottomBar) {

    }

    /**
     * Example: switching from A to B when B was never added hides A, creates B with its
     * no-argument constructor and adds it to fl_container under tag "B"; switching back to A hides
     * B and shows the existing A. A null class hides the whole container and leaves the fragments
     * as they are.
     */
    public void switchFragment(Class<? extends Fragment> clazz) {
        if (clazz == null) {
            contentContainer.setVisibility(View.GONE);
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment targetFragment = fragmentManager.findFragmentByTag(clazz.getSimpleName());
        if (currentFragment != null) {
            if (targetFragment == currentFragment) {//若当前显示的为目标fragment，则直接返回
                // switchFragment calls onFragmentShown only on this path, and no transaction is
                // committed.
                onFragmentShown(targetFragment);
                return;
            } else//若不是则隐藏当前fragment
                transaction.hide(currentFragment);
        }
        if (targetFragment != null)
            transaction.show(targetFragment);
        else {//创建
            try {
                targetFragment = clazz.newInstance();
                transaction.add(R.id.fl_container, targetFragment, clazz.getSimpleName());
            } catch (Exception e) {
                e.printStackTrace();
                CrashReport.postCatchedException(e);
            }
        }
        transaction.commit();
        currentFragment = targetFragment;
    }

    protected abstract Class<? extends Fragment> getDefaultFragment();

    @Override
    protected void initData() {
        // These hooks run in initData rather than initWidgets, so ButterKnife fields are already
        // bound; either view is null when its layout id is -1.
        onBottomBarInflated(bottomView);
        onTitleBarInflated(titleView);
        switchFragment(getDefaultFragment());
    }

    /**
     * 获取标题栏
     */
    private View inflateTitleView(int titleLayoutId) {
        View titleView;
        if (titleLayoutId == -1)
            titleView = null;
        else {
            // Inflating against the stub's parent without attaching gives the view that parent's
            // LayoutParams before replaceView puts it where the stub was.
            titleView = (ViewGroup) LayoutInflater.from(this).inflate(titleLayoutId, (ViewGroup) titleStub.getParent(), false);
            replaceView(titleView, titleStub);
        }
        return titleView;
    }

    protected void onTitleBarInflated(View titleBar) {
    }

    /**
     * 获取底部内容布局
     */
    private View inflateBottomView(int bottomLayoutId) {
        View bottomView;
        if (bottomLayoutId == -1)
            bottomView = null;
        else {
            // The bottom view is wrapped only when the activity has no state layout of its own,
            // because initStateLayout writes the single stateLayout field.
            int fragmentLayoutId = getFragmentLayoutId();
            //判断所需状态布局
            if (getStateLayoutId() < 0 && fragmentLayoutId >= 0) {
                //使用状态布局将底部布局放入其中
                initStateLayout(bottomLayoutId, fragmentLayoutId);
                bottomView = stateLayout.getContainer();
                replaceView(bottomView, bottomStub);
            } else {
                //使用默认布局
                bottomView = (ViewGroup) LayoutInflater.from(this).inflate(bottomLayoutId, (ViewGroup) bottomStub.getParent(), false);
                replaceView(bottomView, bottomStub);
            }
        }
        return bottomView;
    }

    protected int getTitleLayoutId() {// 标题布局值为-1时不会加载标题
        return -1;
    }

    protected int getBottomLayoutId() {// 布局值为-1时不会加载
        return -1;
    }

    @Override
    protected void initWidgets() {
        // fragmentManager must be set here, before initData calls switchFragment.
        fragmentManager = getSupportFragmentManager();
        titleStub = findViewById(R.id.vs_title_container);
        contentContainer = findViewById(R.id.fl_container);
        bottomStub = findViewById(R.id.vs_bottom_container);
        titleView = inflateTitleView(getTitleLayoutId());
        bottomView = inflateBottomView(getBottomLayoutId());
    }

    @Override
    public int getStateLayoutId() {
        return -1;
    }
}
