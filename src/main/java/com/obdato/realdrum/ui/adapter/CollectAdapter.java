/*
 * Binds favourite entries to item_collect rows, showing a name and a time whose source fields
 * depend on the type that the owner sets.
 */
package com.obdato.realdrum.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdato.realdrum.R;
import com.obdato.realdrum.model.bean.CollectDto;

import java.util.List;

public class CollectAdapter extends BaseQuickAdapter<CollectDto, BaseViewHolder> {
    /**
     * Defaults to 0, which binds like any value other than 1. setType does not refresh rows
     * already on screen; they change only when next bound.
     */
    private int type;

    public CollectAdapter(@Nullable List<CollectDto> data) {
        super(R.layout.item_collect, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CollectDto item) {
        holder.setText(R.id.item_name, type == 1 ? item.getTitle() : item.getSong_name())
                .setText(R.id.item_name_time,type==1?item.getCreate_time():item.getCollcet_time());
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
