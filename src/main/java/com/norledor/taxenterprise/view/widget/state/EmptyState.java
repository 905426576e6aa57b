/*
 * Empty-data page state: inflates the shared empty/error layout and fills its image and text with
 * the empty-specific drawable and message.
 */
package com.norledor.taxenterprise.view.widget.state;

import android.widget.ImageView;
import android.widget.TextView;

import com.norledor.taxenterprise.R;

public class EmptyState extends PageState {


    @Override
    public int getLayoutId() {
        return R.layout.view_empty_error;
    }

    @Override
    public void bindViews() {
        ImageView emptyIv =  view.findViewById(R.id.img_empty);
        TextView textView =   view.findViewById(R.id.tv_empty);
        textView.setText("空空如也~");
        emptyIv.setImageResource(R.drawable.icon_empty);
    }

    /**
     * Null makes StateLayout.build attach the retry click listener to the whole page.
     */
    @Override
    public int[] getClickViewIds() { return null; }
}
