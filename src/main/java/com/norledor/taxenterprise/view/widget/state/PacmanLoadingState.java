/*
 * Loading page state like LoadingState, except that the indicator is set to the pacman animation
 * by name.
 */
package com.norledor.taxenterprise.view.widget.state;

import com.norledor.taxenterprise.R;
import com.wang.avi.AVLoadingIndicatorView;

public class PacmanLoadingState extends PageState {

    @Override
    public int getLayoutId() {
        return R.layout.view_loading_default;
    }

    @Override
    public void bindViews() {
        AVLoadingIndicatorView avi =  view.findViewById(R.id.avi);
        avi.setIndicator("PacmanIndicator");
    }

    /**
     * Null makes the whole view clickable for retry.
     */
    @Override
    public int[] getClickViewIds() { return null; }
}
