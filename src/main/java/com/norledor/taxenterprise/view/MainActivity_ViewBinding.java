/*
 * Butter Knife binding for MainActivity. The constructor finds the pager and the bottom bar in the
 * given view tree and assigns them to the activity's fields, failing if either id is missing or
 * has the wrong type. unbind clears both fields and the stored target so the views are not held
 * after teardown.
 */
package com.norledor.taxenterprise.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.view.widget.MyViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.mVpMyviewpage = Utils.findRequiredViewAsType(source, R.id.vp_myviewpage, "field 'mVpMyviewpage'", MyViewPager.class);
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind call throws, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVpMyviewpage = null;
        target.mLlBottom = null;
    }
}
