/*
 * Shows a paged list fetched with getMusicList, with pull-to-refresh, load-more and tap-to-play,
 * built the same way as the other home list page. Unlike that page, setData decides whether to
 * replace or append, and which page comes next, from the current_page the server returns rather
 * than from the kind of request made. requestMusicList, setData and the listeners share the
 * adapter created in initView and the page counter.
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
import com.obdato.realdrum.databinding.FragmentHomeTpBinding;
import com.obdato.realdrum.http.impl.OnRequestListener;
import com.obdato.realdrum.model.HttpComWrapper;
import com.obdato.realdrum.model.bean.MusicBean;
import com.obdato.realdrum.ui.activity.play.PlayTPActivity;
import com.obdato.realdrum.ui.adapter.HomeTpAdapter;
import com.obdato.realdrum.utils.help.ViewClickHelp;

import java.util.ArrayList;

public class HomeFragmentTp extends BaseFragment<FragmentHomeTpBinding> {

    private HomeTpAdapter mTpAdapter;
    private int page = 1;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mTpAdapter = new HomeTpAdapter(new ArrayList<>());
        binding.listView.setAdapter(mTpAdapter);
        requestMusicList(true);
    }

    /**
     *  获取tp列表
     */
    private void requestMusicList(boolean isRefresh) {
        if (isRefresh) {
            binding.loadBar.setVisibility(View.VISIBLE);
        }

        // A refresh asks for page 1 and a load-more for page, so a failed refresh leaves page as it
        // was. The null argument is passed as is to getMusicList.
        HttpComWrapper.getInstance().getMusicList(this,isRefresh ? 1 : page,null,new OnRequestListener<MusicBean>() {
            @Override
            public void onSuccess(MusicBean musicBean) {
                binding.loadBar.setVisibility(View.GONE);
                // Only the inner data object is handed on and the request type is not, so setData
                // relies on current_page being filled in.
                setData(musicBean.getData());
            }

            @Override
            public void onError(String msg) {
                if (isRefresh) {
                    binding.loadBar.setVisibility(View.GONE);
                    binding.refresh.finishRefresh();
                } else {
                    // Only the load-more state is marked failed; page keeps its last value, so a
                    // retry asks for the same page.
                    mTpAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.refresh.setOnRefreshListener(refreshLayout -> requestMusicList(true));
        mTpAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> requestMusicList(false));
        mTpAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if(!ViewClickHelp.isOKClick()){
                    return;
                }
                // The tapped row is read back from the adapter as this item type, and only its id
                // goes to the player.
                MusicBean.Data.MusicDtoBean musicDtoBean = (MusicBean.Data.MusicDtoBean)adapter.getItem(position);
                if(musicDtoBean != null){
                    PlayTPActivity.show(musicDtoBean.getId());
                }
            }
        });
    }


    private void setData(MusicBean.Data data) {
        binding.refresh.finishRefresh();
        // The choice follows the server's page number, so an answer that reports page 1 replaces
        // the list even if it came from a load-more.
        if (data.getCurrent_page() == 1) {
            mTpAdapter.setList(data.getSecondData());
        } else {
            mTpAdapter.addData(data.getSecondData());
        }

        //返回数量不足一页时结束加载更多
        if(data.getSecondData().size() < 20){
            mTpAdapter.getLoadMoreModule().loadMoreEnd(data.getCurrent_page() == 1);
        }else {
            mTpAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // Set after every success to the page after the answered one, whether or not more remain.
        page = data.getCurrent_page() + 1;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_home_tp;
    }

}
