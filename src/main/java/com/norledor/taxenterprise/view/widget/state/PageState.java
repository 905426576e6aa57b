/*
 * Contract for one overlay page that StateLayout inflates, binds and toggles by its class simple
 * name.
 */
package com.norledor.taxenterprise.view.widget.state;

import android.view.View;

public abstract class PageState {
    /**
     * Set by StateLayout.addState before bindViews runs, so it is null until then.
     */
    public View view;

    public abstract int getLayoutId();
    public abstract void bindViews();
    public abstract int[] getClickViewIds();
}
