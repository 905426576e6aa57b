/*
 * Fills UnitActivity's annotated RecyclerView field from the inflated layout and clears it on
 * unbind. The lookup fails if the layout has no view with that id.
 */
package com.norledor.taxenterprise.view.subpage.activity.invoice;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norledor.taxenterprise.R;

public class UnitActivity_ViewBinding implements Unbinder {
    private UnitActivity activity;

    public UnitActivity_ViewBinding(UnitActivity activity, View source) {
        this.activity = activity;
        activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        UnitActivity activity = this.activity;
        // A second unbind throws, because the first call nulls the stored activity.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        activity.recyclerView = null;
    }
}
