/*
 * Network-error page state: reuses the same layout as EmptyState and only swaps in the
 * network-error drawable and message.
 */
package com.norledor.taxenterprise.view.widget.state;

import android.widget.ImageView;
import android.widget.TextView;

import com.norledor.taxenterprise.R;

public class NetErrorState extends PageState {


    @Override
    public int getLayoutId() {
        return R.layout.view_empty_error;
    }

    @Override
    public void bindViews() {
        ImageView emptyIv =  view.findViewById(R.id.img_empty);
        TextView textView = view.findViewById(R.id.tv_empty);
        textView.setText("网络跑到外太空去啦~");
        emptyIv.setImageResource(R.drawable.icon_net_error);
    }

    /**
     * Null lets build make the entire error page click through to the retry listener.
     */
    @Override
    public int[] getClickViewIds() { return null; }
}
