/*
 * Loading page state that shows the default loading layout with its indicator switched to a
 * line-scale pulse animation.
 */
package com.norledor.taxenterprise.view.widget.state;

import com.norledor.taxenterprise.R;
import com.wang.avi.AVLoadingIndicatorView;

public class LoadingState extends PageState {

    @Override
    public int getLayoutId() {
        return R.layout.view_loading_default;
    }

    @Override
    public void bindViews() {
        AVLoadingIndicatorView avi = view.findViewById(R.id.avi);
        avi.setIndicator("LineScalePulseOutIndicator");
    }

    /**
     * Null lets the whole page take retry clicks.
     */
    @Override
    public int[] getClickViewIds() { return null; }
}
