package com.obdato.realdrum.base;

import androidx.databinding.ViewDataBinding;

/**
 * A tab of MainActivity: onVisible runs each time the tab comes in front of the user, when it is
 * shown and when its screen comes back to the front while it is the shown tab.
 */
public abstract class BaseTabFragment<B extends ViewDataBinding> extends BaseFragment<B> {

    private boolean mIsFirstVisible = true;

    @Override
    public void onResume() {
        super.onResume();
        // A hidden tab is skipped here; onHiddenChanged dispatches once it is shown.
        if (!isHidden()) {
            dispatchVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // While the fragment is not resumed, showing the tab waits for onResume, so one return to
        // the front fires onVisible once.
        if (!hidden && isResumed()) {
            dispatchVisible();
        }
    }

    private void dispatchVisible() {
        boolean isFirstVisible = mIsFirstVisible;
        mIsFirstVisible = false;
        onVisible(isFirstVisible);
    }

    protected void onVisible(boolean isFirstVisible) {
    }
}
