package com.obdato.realdrum.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdato.realdrum.R;
import com.obdato.realdrum.model.bean.GuitarBean;
import com.obdato.realdrum.utils.help.BigDecimalUtils;

import java.util.List;

/**
 * Binds one row of the picture-score list; LoadMoreModule lets the list page in more rows at the
 * end.
 */
public class HomeDpAdapter extends BaseQuickAdapter<GuitarBean.GuitarDto, BaseViewHolder>
        implements LoadMoreModule {

    public HomeDpAdapter(@Nullable List<GuitarBean.GuitarDto> data) {
        super(R.layout.item_home_dp, data);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GuitarBean.GuitarDto item) {
        holder.setText(R.id.item_title, item.getTitle())
                .setText(R.id.item_num, BigDecimalUtils.formatBigNum(item.getViewnum()))
                .setText(R.id.item_user_name, item.getUsername());
        String url = item.getPic();
        // Rows are recycled, so visibility must be set on both branches or an image-less row could
        // keep a previous row's picture visible.
        ImageView itemImage = holder.getView(R.id.item_image);
        if (!TextUtils.isEmpty(url)) {
            itemImage.setVisibility(View.VISIBLE);
            // The path is loaded at its original size with ".thumb.jpg" appended; for a pic value
            // "a/b" the request ends in "attachment/a/b.thumb.jpg". Loading into the row's view
            // cancels the load that a recycled row started for its earlier item.
            Glide.with(getContext()).asBitmap()
                    .load("http://www.jita666.com/data/attachment/" + url + ".thumb.jpg")
                    .override(Target.SIZE_ORIGINAL)
                    .into(itemImage);
        } else {
            itemImage.setVisibility(View.GONE);
        }

    }
}
