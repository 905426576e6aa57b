package com.norledor.taxenterprise.view.base.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norledor.taxenterprise.util.AesUtil;
import com.norledor.taxenterprise.util.Base64Util;
import com.norledor.taxenterprise.util.SecretUtils;
import com.norledor.taxenterprise.view.widget.state.EmptyState;
import com.norledor.taxenterprise.view.widget.state.LoadingState;
import com.norledor.taxenterprise.view.widget.state.NetErrorState;
import com.norledor.taxenterprise.view.widget.state.PacmanLoadingState;
import com.norledor.taxenterprise.view.widget.state.StateLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.lorrito.net.HttpClient;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Base for fragments whose HTTP responses arrive encrypted. Subclasses handle the plain text in
 * onResponse and errors in onError.
 */
public abstract class BaseFragment extends Fragment implements HttpClient.HttpCallback {
    public String requestTag = "";
    public StateLayout stateLayout;
    Unbinder unbinder;
    //用来取消请求
    public List<Call> requestCalls = new ArrayList<>();

    /**
     * Returning -1 inflates the plain layout. Any value of 0 or more wraps the layout in a
     * StateLayout built with that id.
     */
    public int getStateLayoutId() {
        return -1;
    }


    protected abstract void initViews(View view);

    /**
     * 子类可以实现它以在{@link #initViews(View)}之后进行其他初始化工作。
     */
    public void onViewReady() {
    }

    public void onRequestEnd(int request) {
    }


    /**
     * Responses are dropped once the view is gone, so handlers can touch views freely. The body is
     * Base64 text decrypted with the login key. Any exception on the way, including one from
     * onResponse, is passed to onFailure and reported.
     */
    @Override
    public void onSuccess(int request, String json) {
        if (getView() == null)
            return;
        try {
            String key = SecretUtils.getEncryptedLoginKey();
            // onRequestEnd runs before decoding, and runs again in onFailure if this path
            // throws.
            onRequestEnd(request);
            byte[] encrypted = Base64Util.decode(json);
            byte[] decrypted = AesUtil.decrypt(encrypted, key);
            String content = new String(decrypted);
            onResponse(request, content);
        } catch (Exception e) {
            onFailure(request, e);
            CrashReport.postCatchedException(e);
        }
    }

    public void onResponse(int request, String content) {
        switch (request) {
        }
    }

    /**
     * Also dropped once the view is gone. Exceptions thrown by onError are reported here rather
     * than passed back to the caller.
     */
    @Override
    public void onFailure(int request, Throwable e) {
        if (getView() == null)
            return;
        CrashReport.postCatchedException(e);
        try {
            onRequestEnd(request);
            onError(request, e);
        } catch (Exception ex) {
            CrashReport.postCatchedException(ex);
        }
    }

    public void onError(int request, Throwable e) {
        switch (request) {
        }
    }


    /**
     * Called by the host each time its pager selects this page.
     */
    public void onPageShow() {
    }

    /**
     * 重试
     */
    public void onRetry() {
    }

    @Override
    public List<Call> getCalls() {
        return requestCalls;
    }

    /**
     * 获取布局
     */
    protected abstract int getLayoutResId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        int statelayoutId = getStateLayoutId();
        if (statelayoutId >= 0) {
            // The loading state shows first, and PacmanLoadingState is set as the state kept
            // visible.
            stateLayout = new StateLayout(getContext(), getLayoutResId())
                    .addState(new EmptyState())
                    .addState(new NetErrorState())
                    .addState(new LoadingState())
                    .addState(new PacmanLoadingState())
                    .setDefaultState(LoadingState.class)
                    .setKeepVisibleState(PacmanLoadingState.class)
                    // 设置点击重试时监听
                    .setOnRetryListener(new StateLayout.OnRetryListener() {
                        @Override
                        public void onClick(View v) {
                            // The layout is reset before the subclass reloads in onRetry.
                            stateLayout.retry();
                            onRetry();
                        }
                    })
                    .build(statelayoutId);
            view = stateLayout.getContainer();
        } else //默认布局
            view = inflater.inflate(getLayoutResId(), container, false);
        // Binding happens after the view exists, so initViews and onViewReady can use bound
        // fields.
        unbinder = ButterKnife.bind(this, view);

        initViews(view);
        onViewReady();

        return view;
    }

    /**
     * Pending calls are cancelled with the view, so late responses do not reach a fragment without
     * views. super runs before unbind.
     */
    @Override
    public void onDestroyView() {
        requestTag = "";

        if (requestCalls != null)
            for (Call call : requestCalls)
                if (call != null && !call.isCanceled())
                    call.cancel();
        super.onDestroyView();
        unbinder.unbind();
    }
}
