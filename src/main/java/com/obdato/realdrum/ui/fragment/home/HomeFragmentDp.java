/*
 * Shows a paged list fetched with getGuitarList, with pull-to-refresh, load-more at the end of the
 * list and a tap that opens the chosen item's player. requestMusicList starts each fetch and
 * setData merges the answer and moves the page counter. On failure, onError only ends the refresh
 * or marks the load-more as failed. initListener uses the adapter created in initView, so it
 * relies on initView having run first.
 */
package com.obdato.realdrum.ui.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obdato.realdrum.R;
import com.obdato.realdrum.base.BaseFragment;
import com.obdato.realdrum.databinding.FragmentHomeDpBinding;
import com.obdato.realdrum.http.impl.OnRequestListener;
import com.obdato.realdrum.model.HttpComWrapper;
import com.obdato.realdrum.model.bean.GuitarBean;
import com.obdato.realdrum.ui.activity.play.PlayDPActivity;
import com.obdato.realdrum.ui.adapter.HomeDpAdapter;
import com.obdato.realdrum.utils.help.ViewClickHelp;

import java.util.ArrayList;
import java.util.List;

public class HomeFragmentDp extends BaseFragment<FragmentHomeDpBinding> {

    private HomeDpAdapter mDpAdapter;
    /**
     * The next page a load-more asks for; only a successful answer moves it.
     */
    private int page = 1;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mDpAdapter = new HomeDpAdapter(new ArrayList<>());
        binding.listView.setAdapter(mDpAdapter);

        requestMusicList(true);
    }

    @Override
    public void initListener() {
        super.initListener();

        binding.refresh.setOnRefreshListener(refreshLayout -> requestMusicList(true));
        mDpAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> requestMusicList(false));

        mDpAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Taps rejected by isOKClick are dropped, and a null item at the position opens
                // nothing.
                if(!ViewClickHelp.isOKClick()){
                    return;
                }
                GuitarBean.GuitarDto guitarDto = (GuitarBean.GuitarDto)adapter.getItem(position);
                if(guitarDto != null){
                    PlayDPActivity.show(guitarDto.getAid(),guitarDto.getTitle());
                }
            }
        });
    }

    /**
     *  获取曲谱
     */
    private void requestMusicList(boolean isRefresh) {
        if (isRefresh) {
            // A refresh asks for page 1 and leaves page as it was until it succeeds; a load-more
            // reuses the page value left by the last success.
            binding.loadBar.setVisibility(View.VISIBLE);
        }

        HttpComWrapper.getInstance().getGuitarList(this,isRefresh ? 1 : page,new OnRequestListener<List<GuitarBean.GuitarDto>>() {
            @Override
            public void onSuccess(List<GuitarBean.GuitarDto> guitarDtos) {
                binding.loadBar.setVisibility(View.GONE);
                // Both kinds of request end here; isRefresh, captured from the call, tells setData
                // whether to replace the list or append to it.
                setData(guitarDtos,isRefresh);
            }

            @Override
            public void onError(String msg) {
                if (isRefresh) {
                    binding.loadBar.setVisibility(View.GONE);
                    binding.refresh.finishRefresh();
                } else {
                    // The page counter is untouched here, so the next load-more asks for the same
                    // page again.
                    mDpAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }



    private void setData(List<GuitarBean.GuitarDto> data, boolean isRefresh) {
        // Also runs for load-more answers, so any refresh animation ends either way.
        binding.refresh.finishRefresh();
        if (isRefresh) {
            mDpAdapter.setList(data);
        } else {
            mDpAdapter.addData(data);
        }

        //返回数量不足一页时结束加载更多
        if(data.size() < 50){
            mDpAdapter.getLoadMoreModule().loadMoreEnd(isRefresh);
        }else {
            mDpAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // Trace: a refresh success sets page to 2, a load-more for page 2 then sets it to 3, and a
        // later refresh resets it to 2 whatever it was.
        page = isRefresh ? 2 : page + 1;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_home_dp;
    }

}
