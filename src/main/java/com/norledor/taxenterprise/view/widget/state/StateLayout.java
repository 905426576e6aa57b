/*
 * Wraps a content layout and overlay pages in one FrameLayout and switches which are visible. Each
 * view is stored under a key: "SUCCESS" for the content, and the PageState class simple name for
 * each added page. Callers chain addState, setOnRetryListener, setDefaultState and
 * setKeepVisibleState, then call build, which wires listeners and picks the first view to show;
 * showContent and retry switch back to the content later.
 */
package com.norledor.taxenterprise.view.widget.state;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:扩展界面切换状态布局
 */
public class StateLayout {
    private String keepVisibleState = "", defaultState = "";
    /**
     * Keyed by class simple name, so two pages with the same simple name leave only the later view
     * here, while both stay in the container.
     */
    private Map<String, View> stateViews = new HashMap<>();
    private List<PageState> states = new ArrayList<>();
    private boolean interceptTouch = true,success;
    private OnRetryListener retryListener;
    private FrameLayout container;
    private Context context;

    public StateLayout(Context context, int contentLayoutId) {
        this.context = context;
        container = new FrameLayout(context);
        container.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        View view = LayoutInflater.from(context).inflate(contentLayoutId, container, false);
        // Added first, so every later page view stacks above the content in the FrameLayout.
        container.addView(view); // 添加成功的布局
        stateViews.put("SUCCESS", view);  // 保存与状态对应的 View
    }

    /**
     * Makes only the view under the given key visible and hides all others; an unknown key hides
     * everything and returns null.
     */
    private View showState(String stateViewsKey) {
        success = "SUCCESS".equals(stateViewsKey);
        View fitView = null;
        for (String key : stateViews.keySet()) {
            View stateView = stateViews.get(key);
            if (key.equals(stateViewsKey)) {
                fitView = stateView;
                stateView.setVisibility(View.VISIBLE);
            } else stateView.setVisibility(View.GONE);
        }
        return fitView;
    }

    public FrameLayout getContainer() { return container; }

    /**
     * Call after addState and the setters: it reads states, retryListener, defaultState and
     * keepVisibleState at call time, and attaches listeners only if a retry listener is already
     * set.
     */
    public StateLayout build(int type) {
        // bind all：为所有状态中有需要监听点击空间的添加 click 事件
        if (retryListener != null) {
            for (PageState item : states) {
                final String simpleName = item.getClass().getSimpleName();
                // Default and keep-visible pages get a touch listener returning interceptTouch
                // instead of click handling, so while it is true they consume touches over the
                // content.
                if (simpleName.equals(defaultState) || simpleName.equals(keepVisibleState)) {
                    item.view.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) { return interceptTouch; } // 是否拦截事件
                    });
                } else {
                    int[] clickViewIds = item.getClickViewIds();
                    View.OnClickListener listener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) { retryListener.onClick(v); }
                    };
                    if (clickViewIds == null) { // 用户未指定监听点击事件的 View，那么在整个状态页可点击
                        item.view.setOnClickListener(listener);
                    } else {
                        for (int id : clickViewIds) { // 否则，仅监听用户传入的控件
                            View view = item.view.findViewById(id);
                            view.setOnClickListener(listener);
                        }
                    }
                }
            }
        }

        // Type 0 shows only the default page, or the content if none; type 1 shows content with
        // touch interception; any other value shows content without it.
        switch (type) {
            case 0:
                // 初始化时判断 default state：有默认 default 状态页就只显示 default，否则默认显示 success。
                showState(TextUtils.isEmpty(defaultState) ? "SUCCESS" : defaultState);
                break;
            case 1:
                retry();
                break;
            default:
                showContent(false);
                break;
        }
        return this;
    }

    public StateLayout addState(PageState item) {
        states.add(item);
        item.view = LayoutInflater.from(context).inflate(item.getLayoutId(), container, false);
        item.bindViews();
        container.addView(item.view);
        stateViews.put(item.getClass().getSimpleName(), item.view);
        return this;
    }

    public StateLayout setOnRetryListener(OnRetryListener listener) {
        retryListener = listener;
        return this;
    }

    public StateLayout setDefaultState(Class<? extends PageState> defaultState) {
        this.defaultState = defaultState.getSimpleName();
        return this;
    }

    /**
     * Shows the content plus the keep-visible page, if any; e.g. with LoadingState kept visible,
     * the loading overlay stays above the content.
     */
    public void showContent(boolean interceptTouch) {
        this.success = false;
        this.interceptTouch = interceptTouch;
        for (String key : stateViews.keySet()) {
            View stateView = stateViews.get(key);
            if (key.equals("SUCCESS") || key.equals(keepVisibleState))
                stateView.setVisibility(View.VISIBLE);
            else stateView.setVisibility(View.GONE);
        }
    }

    public StateLayout setKeepVisibleState(Class<? extends PageState> keepVisibleState) {
        this.keepVisibleState = keepVisibleState.getSimpleName();
        return this;
    }

    /**
     * The kept overlay then consumes touches meant for the content.
     */
    public void retry() { showContent(true); }


    public interface OnRetryListener {
        void onClick(View v);
    }
}
