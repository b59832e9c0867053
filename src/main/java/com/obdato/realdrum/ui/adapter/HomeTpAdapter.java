/*
 * Binds each music entry to an item_home_tp row as three text fields (song name, singer and
 * arranger), with the load-more module enabled for paging.
 */
package com.obdato.realdrum.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdato.realdrum.R;
import com.obdato.realdrum.model.bean.MusicBean;

import java.util.List;

public class HomeTpAdapter extends BaseQuickAdapter<MusicBean.Data.MusicDtoBean, BaseViewHolder>
        implements LoadMoreModule {

    public HomeTpAdapter(@Nullable List<MusicBean.Data.MusicDtoBean> data) {
        super(R.layout.item_home_tp, data);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MusicBean.Data.MusicDtoBean item) {
        // Only text is set, so each bind fully overwrites a recycled row and no image or
        // visibility state carries over from its earlier item.
        holder.setText(R.id.item_title, item.getSong_name())
                .setText(R.id.item_singer, item.getSinger())
                .setText(R.id.item_arranger, item.getArranger());

    }
}
