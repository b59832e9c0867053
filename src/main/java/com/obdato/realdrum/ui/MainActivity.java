/*
 * Hosts three tab fragments in one container and shows one at a time. initView keeps the screen
 * on, picks up any fragments the manager restored, shows the first tab and asks HttpComWrapper for
 * user info. Tab clicks go through onClick to switchFragment, which hides every known fragment,
 * clears all tab selections, then shows or lazily adds the chosen one. Back must be pressed twice
 * within two seconds to leave.
 */
package com.obdato.realdrum.ui;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obdato.realdrum.R;
import com.obdato.realdrum.base.BaseActivity;
import com.obdato.realdrum.databinding.ActivityMainBinding;
import com.obdato.realdrum.model.HttpComWrapper;
import com.obdato.realdrum.ui.fragment.collect.CollectFragment;
import com.obdato.realdrum.ui.fragment.home.HomeFragment;
import com.obdato.realdrum.ui.fragment.me.MeFragment;
import com.obdato.realdrum.utils.help.Toasty;

public class MainActivity extends BaseActivity<ActivityMainBinding> implements View.OnClickListener {

    /**
     * Each stays null until its tab is first shown or a restored instance is found; null means it
     * has not been added to the container yet.
     */
    private CollectFragment mCollectFragment;
    private HomeFragment mHomeFragment;
    private MeFragment mMeFragment;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //让屏幕一直亮着，不会锁屏或者变暗
        // After a recreation the manager has restored the tabs; they are taken up, not added again.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) mHomeFragment = (HomeFragment) fragment;
            else if (fragment instanceof CollectFragment) mCollectFragment = (CollectFragment) fragment;
            else if (fragment instanceof MeFragment) mMeFragment = (MeFragment) fragment;
        }
        // Runs after the restore loop, so a restored home fragment is shown rather than a second
        // one added.
        switchFragment(0);
        // 每次进入主页面请求一次用户信息
        requestInfoState();


    }

    @Override
    public void initListener() {
        super.initListener();
        binding.llTabOne.setOnClickListener(this);
        binding.llTabTwo.setOnClickListener(this);
        binding.llTabThree.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {

        // Each tab view maps to an index: llTabOne to 0, llTabTwo to 1, llTabThree to 2.
        if (v.getId() == R.id.llTabOne) {
            switchFragment(0);

        } else if (v.getId() == R.id.llTabTwo) {
            switchFragment(1);

        } else if (v.getId() == R.id.llTabThree) {
            switchFragment(2);
        }


    }


    /**
     * Hides all known fragments first, so at most the chosen one ends up visible. For example,
     * index 1 from the home tab hides home, then adds CollectFragment on the first visit or shows
     * the existing one.
     */
    private void switchFragment(int currentTab) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        hideFragment(transaction);

        switch (currentTab) {
            case 0:
                binding.llTabOne.setSelected(true);
                if (mHomeFragment == null) {
                    mHomeFragment = new HomeFragment();
                    transaction.add(R.id.id_fl, mHomeFragment);
                } else {
                    transaction.show(mHomeFragment);
                }

                break;
            case 1:
                binding.llTabTwo.setSelected(true);
                if (mCollectFragment == null) {
                    mCollectFragment = new CollectFragment();
                    transaction.add(R.id.id_fl, mCollectFragment);
                } else {
                    transaction.show(mCollectFragment);
                }

                break;

            case 2:
                binding.llTabThree.setSelected(true);
                if (mMeFragment == null) {
                    mMeFragment = new MeFragment();
                    transaction.add(R.id.id_fl, mMeFragment);
                } else {
                    transaction.show(mMeFragment);
                }

                break;

            // Any other index leaves every fragment hidden and no tab selected.
            default:
                break;
        }
        // Commits even after the activity state was saved; such a change may be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Also clears all three tab selections, which switchFragment relies on before selecting one.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (mHomeFragment != null) {
            transaction.hide(mHomeFragment);
        }
        if (mCollectFragment != null) {
            transaction.hide(mCollectFragment);
        }
        if (mMeFragment != null) {
            transaction.hide(mMeFragment);
        }

        binding.llTabOne.setSelected(false);
        binding.llTabTwo.setSelected(false);
        binding.llTabThree.setSelected(false);

    }


    /**
     * Time of the last back press that showed the exit prompt; 0 means none yet.
     */
    private long lastPressTime;

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Example: a press at t shows the prompt and stores t. Another press at t+1500 exits,
        // while one at t+2500 prompts again. A gap of exactly 2000 ms matches neither branch, so
        // nothing happens.
        if (lastPressTime == 0 || currentTime - lastPressTime > 2000) {
            Toasty.showCenter("再按一次退出");
            lastPressTime = currentTime;
        } else if (currentTime - lastPressTime < 2000) {
            super.onBackPressed();
        }

    }


    // 请求更新用户信息
    private void requestInfoState() {
        HttpComWrapper.getInstance().getUpdateUserInfo(this);
    }



}
