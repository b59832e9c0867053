package com.obdato.realdrum.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdato.realdrum.view.dialog.LoadingDialog;

/**
 * Base screen: binds the layout that initContentView names into binding, then runs initView,
 * initListener and initData in that order.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {

    protected B binding;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
        // binding is assigned before initView, so the hooks below can read its views.
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        initView(savedInstanceState);
        initListener();
        initData();
    }

    public abstract int initContentView(Bundle savedInstanceState);

    /** Reads the intent's extras; runs before the layout is bound. */
    public void initParam() {
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initListener() {
    }

    public void initData() {
    }

    /**
     * One dialog is created on first use and then reused, so repeated calls show the same dialog
     * instead of stacking new ones.
     */
    public void loading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.show();
    }

    public void hideLoading() {
        // Does nothing if loading() never ran.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }
}
