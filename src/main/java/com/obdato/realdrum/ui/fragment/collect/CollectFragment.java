/*
 * Shows the signed-in user's favourites in two tabs, 1 and 2, through a single CollectAdapter. The
 * tab buttons, pull-to-refresh and every time the fragment becomes visible all go through
 * requestCollectList, which reads currentCollectType. Tapping a row opens a player; after a
 * confirm dialog, the delete button removes the favourite through a per-tab request that reloads
 * the list on success. currentCollectType is the shared state that picks the request, the adapter
 * fields, the player and the delete call.
 */
package com.obdato.realdrum.ui.fragment.collect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ColorUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.obdato.realdrum.R;
import com.obdato.realdrum.base.BaseTabFragment;
import com.obdato.realdrum.databinding.FragmentCollectBinding;
import com.obdato.realdrum.model.HttpComWrapper;
import com.obdato.realdrum.model.bean.CollectDto;
import com.obdato.realdrum.ui.activity.play.PlayDPActivity;
import com.obdato.realdrum.ui.activity.play.PlayTPActivity;
import com.obdato.realdrum.ui.adapter.CollectAdapter;
import com.obdato.realdrum.utils.help.Toasty;
import com.obdato.realdrum.utils.user.UserUtils;
import com.obdato.realdrum.view.dialog.DialogXUtils;

import java.util.ArrayList;

public class CollectFragment extends BaseTabFragment<FragmentCollectBinding>
       {
    private CollectAdapter mAdapter;
    /**
     * Starts on tab 2. Only 1 and 2 are assigned here, and each branch below treats any value
     * other than 1 as tab 2.
     */
    private int currentCollectType = 2;//动态简谱 图文简谱


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_collect;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this).titleBar(binding.llBarLayout).statusBarDarkFont(false).init();
        setCollectTitle();
        // initListener registers click ids on mAdapter, so it relies on this assignment having
        // happened before it runs.
        mAdapter = new CollectAdapter(new ArrayList<>());
        binding.listView.setAdapter(mAdapter);


    }

    @Override
    public void initListener() {
        super.initListener();
        binding.refresh.setOnRefreshListener(refreshLayout -> requestCollectList());
        binding.btn1.setOnClickListener(v -> {
            // Switching tab restyles the buttons first, then reloads. The adapter's type changes
            // only when that tab's answer arrives.
            currentCollectType = 1;
            setCollectTitle();
            requestCollectList();
        });
        binding.btn2.setOnClickListener(v -> {
            currentCollectType = 2;
            setCollectTitle();
            requestCollectList();
        });
        // Only taps on these two child views reach the listener below: item_root opens the entry
        // and item_delete asks to remove it.
        mAdapter.addChildClickViewIds(R.id.item_root, R.id.item_delete);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CollectDto data = (CollectDto) adapter.getItem(position);
            if (data == null) return;
            if (view.getId() == R.id.item_root) {
               // Tab 1 opens the player by music_id and title, tab 2 by the entry's id; the
               // trailing 0 is the same in both calls.
               if(currentCollectType==1){
                    PlayDPActivity.show(data.getMusic_id(),data.getTitle(),0);
               }else{//2
                   PlayTPActivity.show(data.getId(),0);
               }

            } else if (view.getId() == R.id.item_delete) {
                DialogXUtils.createTipDialog("您确定要删除该收藏吗？", "取消",
                        "确定", (click) -> {
                            // Only a click value of 1 leads to a delete; any other value closes
                            // the dialog with nothing sent. Tab 1 removes by music_id, tab 2 by
                            // id.
                            if (click == 1) {
                                if(currentCollectType==1){
                                    requestCollectDeleteOT(data.getMusic_id());
                                }else{//2
                                    requestCollectDelete(data.getId());
                                }

                            }
                        }).show(mActivity);
            }
        });

    }

    @Override
    protected void onVisible(boolean isFirstVisible) {
        super.onVisible(isFirstVisible);
        // Reloads on every show, not only the first, so the list is fetched again each time the
        // user returns to this tab.
        requestCollectList();
    }

    /**
     * 获取收藏列表
     */
    private void requestCollectList() {
        // Without a login no request is made. The error layout shows the not-logged-in text
        // instead, and the refresh indicator is not finished on this path.
        if (UserUtils.loginNoNot()) {
            binding.loadBar.setVisibility(View.VISIBLE);
            // The tab is captured when the request is sent so the callback can compare it with the
            // tab chosen when the answer arrives. For example, tap tab 1 and then tab 2 quickly:
            // the tab-1 answer comes back with type 1 != 2 and is ignored.
            int type = currentCollectType;
            HttpComWrapper.getInstance().getCollectList(this, type, data -> {
                // An answer for a tab that is no longer chosen is dropped; the chosen tab's own
                // request answers in its place.
                if (type != currentCollectType) return;
                binding.refresh.finishRefresh();
                binding.loadBar.setVisibility(View.GONE);
                if (data.isEmpty()) {
                    binding.llError.setVisibility(View.VISIBLE);
                    binding.tvNoData.setText("暂无数据");
                } else {
                    binding.llError.setVisibility(View.GONE);
                    // The type is set before the list so the rows that setList binds already read
                    // this tab's fields.
                    mAdapter.setType(currentCollectType);
                    mAdapter.setList(data);
                }
            });
        } else {
            binding.loadBar.setVisibility(View.GONE);
            binding.llError.setVisibility(View.VISIBLE);
            binding.tvNoData.setText("当前未登录");
        }
    }

    /**
     * 设置收藏列表tab
     */
    private void setCollectTitle() {
        // The chosen tab gets white text at 17.5 and the other tab white80 at 16. Any value other
        // than 1 styles tab 2 as chosen.
        if (currentCollectType == 1) {
            binding.btn1.setTextColor(ColorUtils.getColor(R.color.white));
            binding.btn2.setTextColor(ColorUtils.getColor(R.color.white80));
            binding.btn1.setTextSize(17.5f);
            binding.btn2.setTextSize(16f);
        } else {
            binding.btn2.setTextColor(ColorUtils.getColor(R.color.white));
            binding.btn1.setTextColor(ColorUtils.getColor(R.color.white80));
            binding.btn2.setTextSize(17.5f);
            binding.btn1.setTextSize(16f);
        }
    }

    /**
     * 图文简谱删除收藏
     */
    private void requestCollectDelete(String id) {
        loading();
        HttpComWrapper.getInstance().getCollectOrCancel(this,
                0, id, data -> {
                    hideLoading();
                    // The callback gets a string. "1" means the favourite was removed, and the
                    // list is reloaded to drop the row; any other string is shown as-is in an
                    // error toast.
                    if ("1".equals(data)) {
                        Toasty.showTipToast("删除成功", 1);
                        requestCollectList();
                    } else {
                        Toasty.showTipToast(data, 0);
                    }
                });
    }
    /**
     * 动态简谱删除收藏
     */
    private void requestCollectDeleteOT(String id) {
        // Tab 1 favourites use a separate call keyed by music_id. The reply is read the same way
        // as in requestCollectDelete.
        loading();
        HttpComWrapper.getInstance().getCollect_Cancel_OT(this,
                id, data -> {
                    hideLoading();
                    if ("1".equals(data)) {
                        Toasty.showTipToast("删除成功", 1);
                        requestCollectList();
                    } else {
                        Toasty.showTipToast(data, 0);
                    }
                });
    }
}
