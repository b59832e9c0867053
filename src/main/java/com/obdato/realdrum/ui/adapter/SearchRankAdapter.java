/*
 * Lists ranking keywords, one item_ranking row each, showing only the keyword text.
 */
package com.obdato.realdrum.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdato.realdrum.R;
import com.obdato.realdrum.model.bean.MusicRankBean;

public class SearchRankAdapter extends BaseQuickAdapter<MusicRankBean.MusicRankDto, BaseViewHolder>
        implements LoadMoreModule {


    /**
     * No list is passed, so the adapter starts empty and its owner fills it later.
     */
    public SearchRankAdapter() {
        super(R.layout.item_ranking);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MusicRankBean.MusicRankDto item) {
        holder.setText(R.id.item_name, item.getKeywd());

    }
}
