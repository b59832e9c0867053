/*
 * Binds search results to item_search rows, choosing fields by a type given at construction. Type
 * 1 shows the song name, singer label and arranger label; any other value shows the title and
 * username and hides the singer line.
 */
package com.obdato.realdrum.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdato.realdrum.R;
import com.obdato.realdrum.model.bean.MusicSearchBean;
import com.obdato.realdrum.utils.help.BigDecimalUtils;

import java.util.List;

public class SearchContentAdapter extends BaseQuickAdapter<MusicSearchBean, BaseViewHolder>
        implements LoadMoreModule {
    /**
     * Read on every bind; changing it through setType alone does not rebind rows already shown.
     */
    private int type;

    public SearchContentAdapter(int type, @Nullable List<MusicSearchBean> data) {
        super(R.layout.item_search, data);
        this.type = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MusicSearchBean item) {
        // item_num_layout is hidden for every type, so the formatted view count is written but not
        // seen; the count label text also follows the type.
        holder.setText(R.id.item_title, type == 1 ? item.getSong_name() : item.getTitle())
                .setGone(R.id.item_user_singer, type != 1)
                .setGone(R.id.item_num_layout, true)
                .setText(R.id.item_search_count, type == 1 ? "动态简谱" : "图片简谱")
                .setText(R.id.item_user_singer, item.getSingerLabel())
                .setText(R.id.item_search_content, item.getSummary())
                .setText(R.id.item_num, BigDecimalUtils.formatBigNum(item.getViewnum()))
                .setText(R.id.item_user_name, type == 1 ? item.getArrangerLabel() : item.getUsername());


    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
