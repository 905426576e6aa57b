/*
 * Turns the fragment activity into a fixed title bar above the subclass's content layout. The
 * content layout is inflated as the bottom view, and since there is no default fragment, the
 * fragment container is hidden. onTitleBarInflated finds the title bar's back view, title text,
 * right image and right text. It fills in the title, sets the divider's visibility and passes each
 * view to an overridable hook; the back view calls onBackClick, which finishes the activity by
 * default.
 */
package com.norledor.taxenterprise.view.base.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norledor.taxenterprise.R;

public abstract class BaseTitleActivity extends BaseFragmentActivity {

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    @Override
    protected void onBottomBarInflated(View bottomBar) {
        // Content views can be used here because BaseFragmentActivity.initData triggers this hook
        // after ButterKnife binding.
        initContentView(bottomBar);
    }

    protected abstract void initContentView(View contentView);

    @Override
    protected int getTitleLayoutId() {
        return R.layout.view_base_title_bar;
    }

    @Override
    protected int getBottomLayoutId() {
        return getContentLayoutId();
    }

    protected abstract int getContentLayoutId();

    @Override
    protected void onTitleBarInflated(View titleBar) {
        View backView = titleBar.findViewById(R.id.v_back);
        TextView titleText = titleBar.findViewById(R.id.tv_title);
        ImageView rightImage = titleBar.findViewById(R.id.img_right);
        TextView rightText = titleBar.findViewById(R.id.tv_right);
        titleBar.findViewById(R.id.v_line).setVisibility(isTitleLineVisible() ? View.VISIBLE : View.GONE);
        titleText.setText(getTitleText());
        bindBackClick(backView);
        initTitleText(titleText);
        initRightImage(rightImage);
        initRightText(rightText);
    }

    protected boolean isTitleLineVisible() {
        return false;
    }

    protected void initRightText(TextView textView) {

    }

    protected abstract String getTitleText();

    protected void initTitleText(TextView textView) {

    }

    protected void initRightImage(ImageView imageView) {

    }

    protected void bindBackClick(View backView) {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackClick(view);
            }
        });
    }

    protected void onBackClick(View view) {
        finish();
    }

    @Override
    protected Class<? extends Fragment> getDefaultFragment() {
        return null;
    }
}
