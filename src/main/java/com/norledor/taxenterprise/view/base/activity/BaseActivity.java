/*
 * Gives the app's activities a shared lifecycle and network-callback setup. onCreate prepares the
 * window, then uses either the plain layout from getLayoutId or a StateLayout wrapper when
 * getStateLayoutId returns zero or more. It then calls initWidgets, binds ButterKnife views, and
 * calls initData and onViewReady, in that order. Replies arrive through onSuccess or onFailure,
 * which decrypt the body and pass it on to the onRequestEnd, onResponse and onError hooks that
 * subclasses override. Calls held in requestCalls are cancelled in onDestroy.
 */
package com.norledor.taxenterprise.view.base.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norledor.taxenterprise.util.AesUtil;
import com.norledor.taxenterprise.util.Base64Util;
import com.norledor.taxenterprise.util.Logger;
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

public abstract class BaseActivity extends AppCompatActivity implements HttpClient.HttpCallback {
    //请求数据集合
    public List<Call> requestCalls = new ArrayList<>();
    //请求Tag
    public String requestTag = "";
    /**
     * Set in onCreate and released in onDestroy; a binding can be unbound only once.
     */
    Unbinder unbinder;
    /**
     * Stays null unless initStateLayout runs, either from onCreate or from a subclass such as
     * BaseFragmentActivity wrapping its bottom view.
     */
    public StateLayout stateLayout;

    /**
     * Builds the StateLayout around layoutResId with loading as the first state. A retry click
     * resets the layout and then calls onRetry.
     */
    public void initStateLayout(int layoutResId, int statelayoutId) {
        stateLayout = new StateLayout(this, layoutResId)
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
                        stateLayout.retry();
                        onRetry();
                    }
                })
                .build(statelayoutId);
    }


    @Override
    public void onSuccess(int request, String json) {
        // Callbacks are ignored once finishing has started. The raw response is logged before it
        // is decrypted with the login key. Any exception, including one from onResponse, goes to
        // onFailure.
        if (!isFinishing()) {
            try {
                // Because onRequestEnd runs before decoding, it runs a second time from onFailure
                // when decoding, decryption or onResponse throws.
                onRequestEnd(request);
                Logger.logError("===========", json);
                String key = SecretUtils.getEncryptedLoginKey();
                byte[] encrypted = Base64Util.decode(json);
                byte[] decrypted = AesUtil.decrypt(encrypted, key);
                // The decrypted bytes are turned into text with the platform default charset.
                String content = new String(decrypted);
                onResponse(request, content);
            } catch (Exception e) {
                onFailure(request, e);
                CrashReport.postCatchedException(e);
            }
        }
    }


    //返回数据的方法
    public void onResponse(int request, String content) {

        switch (request) {
        }
    }

    /**
     * onRequestEnd also runs here, so it fires on both outcomes. Exceptions from onError are
     * reported, not rethrown.
     */
    @Override
    public void onFailure(int request, final Throwable e) {
        if (!isFinishing()) {
            CrashReport.postCatchedException(e);
            try {
                onRequestEnd(request);
                onError(request, e);
            } catch (Exception ex) {
                CrashReport.postCatchedException(ex);
            }
        }
    }

    /**
     * Runs once a request completes: before onResponse on success, before onError on failure.
     */
    public void onRequestEnd(int request){}

    public void onError(int request, Throwable e) {


        switch (request) {
        }
    }


    public void onViewReady() {
    }
    /**
     * newView takes oldView's index in the same parent, so siblings keep their order; oldView must
     * already be attached to a ViewGroup.
     */
    public void replaceView(View newView, View oldView) {
        ViewGroup parent = (ViewGroup) oldView.getParent();
        int index = parent.indexOfChild(oldView);
        parent.removeViewInLayout(oldView);
        parent.addView(newView, index);
    }

    @Override
    public List<Call> getCalls() {
        return requestCalls;
    }

    /**
     * -1 keeps the plain layout; any value zero or greater is passed to StateLayout.build, and the
     * StateLayout container becomes the content view.
     */
    public int getStateLayoutId() {
        return -1;
    }

    protected void initWidgets() {
    }

    protected abstract void initData();

    public abstract int getLayoutId();

    @Override
    public Resources getResources() {
        // Every lookup resets the configuration to its defaults, so for example a user font scale
        // other than 1.0 does not affect resources loaded here.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * 返回按钮
     */
    public void back(View view) {
        finish();
    }

    protected boolean isTransparentStatusBar() {
        return false;
    }

    //点击重试时回调
    public void onRetry(){

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The transparent colour is applied only on API 21 and later, where setStatusBarColor
        // exists; the layout flags let content draw under the status bar.
        if (isTransparentStatusBar() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        int statelayoutId = getStateLayoutId();
        if (statelayoutId >= 0) {// 若不为-1则使用状态布局（此处也可把状态布局放到子类中自己实现）
            initStateLayout(getLayoutId(), statelayoutId);
            setContentView(stateLayout.getContainer());
        } else //使用默认加载数据
            setContentView(getLayoutId());
        // initWidgets runs before ButterKnife.bind, so views a subclass inflates here are already
        // in place when @BindView fields are resolved, and initData then runs with bound fields.
        initWidgets();
        unbinder = ButterKnife.bind(this);
        initData();
        onViewReady();
    }

    @Override
    protected void onDestroy() {
        requestTag = "";
        // Every call in requestCalls that is not already cancelled is cancelled; null entries are
        // skipped.
        if (requestCalls != null)
            for (Call call : requestCalls)
                if (call != null && !call.isCanceled())
                    call.cancel();
        super.onDestroy();
        // A second unbind on the same binding throws IllegalStateException.
        unbinder.unbind();
    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While any view has focus, a touch that reaches the activity only hides the soft keyboard
        // and returns that call's result instead of the default handling.
        if (getCurrentFocus() != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        return super.onTouchEvent(event);
    }
}
