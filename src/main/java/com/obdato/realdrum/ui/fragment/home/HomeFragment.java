/*
 * Hosts two child list pages in one container and switches between them with a pair of tab
 * buttons. The inactive page is hidden rather than replaced, so each page keeps its views and
 * loaded data while hidden. initView styles the status bar, recovers any pages the child manager
 * restored, opens tab 1 and wires the buttons. switchFragment is the only place a page is created,
 * and it shares the two page fields with hideFragment.
 */
package com.obdato.realdrum.ui.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.obdato.realdrum.R;
import com.obdato.realdrum.base.BaseTabFragment;
import com.obdato.realdrum.databinding.FragmentHomeBinding;
import com.obdato.realdrum.ui.activity.search.SearchActivity;
import com.obdato.realdrum.utils.help.ViewClickHelp;

public class HomeFragment extends BaseTabFragment<FragmentHomeBinding> {

    /**
     * Null until the page is first shown or recovered from the child manager. A non-null value
     * means the page is already in the container, so switchFragment shows it instead of adding it
     * again.
     */
    private HomeFragmentDp mDpFragment;
    private HomeFragmentTp mTpFragment;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this)
                .titleBar(binding.llBarLayout)
                .statusBarDarkFont(false)
                .init();
        // After a recreation the manager has restored the pages; they are taken up, not added again.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragmentDp) mDpFragment = (HomeFragmentDp) fragment;
            else if (fragment instanceof HomeFragmentTp) mTpFragment = (HomeFragmentTp) fragment;
        }
        // Tab 1 opens first on every call to initView. After a recreation the recovered page is
        // shown, not added a second time.
        switchFragment(1);
        ViewClickHelp.setOnClickListener(binding.tvHomeSearch, v-> ActivityUtils.startActivity(SearchActivity.class));

        binding.btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchFragment(0);
            }
        });

        binding.btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchFragment(1);
            }
        });
    }


    /**
     * 切换页卡
     *
     * @param index
     */
    private void switchFragment(int index) {
        // One transaction carries both the hide of every existing page and the add or show of the
        // chosen one, so the switch lands in a single commit.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        //隐藏当前所有Fragment
        hideFragment(ft);
        // Any index other than 0 or 1 matches no case, so both pages stay hidden and neither
        // button changes style.
        switch (index) {
            case 0:
                if (mDpFragment == null) {
                    mDpFragment = new HomeFragmentDp();
                    ft.add(R.id.fl_content, mDpFragment);
                } else {
                    ft.show(mDpFragment);
                }
                // The chosen button gets white text at 17.5 and the other drops to white80 at 15;
                // case 1 mirrors this with the roles swapped.
                binding.btn1.setTextColor(ColorUtils.getColor(R.color.white));
                binding.btn2.setTextColor(ColorUtils.getColor(R.color.white80));

                binding.btn1.setTextSize(17.5f);
                binding.btn2.setTextSize(15f);
                break;
            case 1:
                if (mTpFragment == null) {
                    mTpFragment = new HomeFragmentTp();
                    ft.add(R.id.fl_content, mTpFragment);
                } else {
                    ft.show(mTpFragment);
                }

                binding.btn2.setTextColor(ColorUtils.getColor(R.color.white));
                binding.btn1.setTextColor(ColorUtils.getColor(R.color.white80));

                binding.btn2.setTextSize(17.5f);
                binding.btn1.setTextSize(15f);
                break;
        }
        // commitAllowingStateLoss lets the switch go through even after state has been saved, at
        // the cost that it may not be kept in that saved state.
        ft.commitAllowingStateLoss();
    }

    /**
     * Hides only the pages that exist; before either page is created this adds nothing to the
     * transaction.
     */
    private void hideFragment(FragmentTransaction ft) {
        if (mDpFragment != null) {
            ft.hide(mDpFragment);
        }
        if (mTpFragment != null) {
            ft.hide(mTpFragment);
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_home;
    }



}
