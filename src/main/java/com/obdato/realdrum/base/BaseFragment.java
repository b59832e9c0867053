/*
 * Splits a fragment's setup across two lifecycle calls: onCreateView saves the host activity and
 * inflates the subclass's layout into binding, and onViewCreated, which the framework calls after
 * that view is returned, runs the three init hooks, so they can rely on both fields being set.
 */
package com.obdato.realdrum.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.obdato.realdrum.view.dialog.LoadingDialog;

/**
 * Base fragment: binds the layout that initContentView names into binding, keeps the host activity
 * in mActivity, then runs initView, initListener and initData in that order.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {

    protected B binding;
    protected Activity mActivity;
    private LoadingDialog mLoadingDialog;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // requireActivity throws IllegalStateException when the fragment is not attached; the
        // activity is saved before initContentView runs, so the subclass can already use it there.
        mActivity = requireActivity();
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself; passing true would attach it twice.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState),
                container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
        initListener();
        initData();
    }

    public abstract int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public void initView(Bundle savedInstanceState) {
    }

    public void initListener() {
    }

    public void initData() {
    }

    public void loading() {
        if (mLoadingDialog == null) {
            // Made on the first call from the saved activity, then reused by later calls and by
            // hideLoading.
            mLoadingDialog = new LoadingDialog(mActivity);
        }
        mLoadingDialog.show();
    }

    public void hideLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }
}
