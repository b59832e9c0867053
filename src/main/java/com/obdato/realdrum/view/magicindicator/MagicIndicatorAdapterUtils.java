/*
 * Builds adapters for a MagicIndicator tab strip, each pairing a list of title strings with a
 * click callback. Every factory returns an anonymous CommonNavigatorAdapter that reads the given
 * list for its count and titles. Each title is a ScaleTransitionPagerTitleView with its own text
 * size, minimum scale and colors, and the adapter supplies a styled indicator or none. A title
 * click passes the context and the tapped index to the supplied listener. The factories share no
 * state, so each call yields an independent adapter.
 */
package com.obdato.realdrum.view.magicindicator;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.blankj.utilcode.util.ColorUtils;
import com.obdato.realdrum.R;
import com.obdato.realdrum.view.magicindicator.impl.OnPagerTitleClickListener;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MagicIndicatorAdapterUtils {
    public static CommonNavigatorAdapter getCommonAdapter(List<String> mDates, OnPagerTitleClickListener onPagerTitleClickListener) {
        return new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The list is read on each call rather than copied, so the count follows the list
                // as it is when the navigator asks; an empty list gives no titles.
                return mDates.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // A scale of 0.92 draws an unselected title at 92% size, growing to full size as
                // it becomes selected; true makes the selected title bold.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context,0.92f,true);
                simplePagerTitleView.setText(mDates.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(ColorUtils.getColor(R.color.color_text_tip));
                simplePagerTitleView.setSelectedColor(ColorUtils.getColor(R.color.white));
                // The index is captured per title view, so tapping the third title passes 2. The
                // listener must be non-null because it is called without a check on click.
                simplePagerTitleView.setOnClickListener(view -> onPagerTitleClickListener.OnPagerTitleClickListener(context,index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ColorUtils.getColor(R.color.white));
                // Sizes are given in dp and converted to pixels for the context's display density.
                indicator.setRoundRadius(UIUtil.dip2px(context,3));
                indicator.setLineHeight(UIUtil.dip2px(context,2.2));
                return indicator;
            }
        };
    }


    /**
     * Pill-style tabs: 15sp titles go from black to white over a filled color_blue
     * WrapPagerIndicator, padded 10dp at the sides and 4dp above and below.
     */
    public static CommonNavigatorAdapter getWrapAdapter(List<String> mDates, OnPagerTitleClickListener onPagerTitleClickListener) {
        return new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mDates.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                // A minimum scale of 1 turns off the size change, because onEnter gives 1 + 0 *
                // percent = 1; only color and weight change.
                SimplePagerTitleView  simplePagerTitleView = new ScaleTransitionPagerTitleView(context,1f,true);
                simplePagerTitleView.setText(mDates.get(index));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setNormalColor(ColorUtils.getColor(R.color.black));
                simplePagerTitleView.setSelectedColor(ColorUtils.getColor(R.color.white));
                simplePagerTitleView.setOnClickListener(view -> onPagerTitleClickListener.OnPagerTitleClickListener(context,index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setHorizontalPadding(UIUtil.dip2px(context,10));
                indicator.setVerticalPadding(UIUtil.dip2px(context,4));
                indicator.setFillColor(ColorUtils.getColor(R.color.color_blue));
                return indicator;
            }
        };
    }

    /**
     * 17sp titles blend from color_text_tip to black and scale from 0.92 to 1.0, over a short
     * fixed-width color_blue line.
     */
    public static CommonNavigatorAdapter getScaleAdapter(List<String> mDates, OnPagerTitleClickListener onPagerTitleClickListener) {
        return new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mDates.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                SimplePagerTitleView  simplePagerTitleView = new ScaleTransitionPagerTitleView(context,0.92f,true);
                simplePagerTitleView.setText(mDates.get(index));
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setNormalColor(ColorUtils.getColor(R.color.color_text_tip));
                simplePagerTitleView.setSelectedColor(ColorUtils.getColor(R.color.black));
                simplePagerTitleView.setOnClickListener(view -> onPagerTitleClickListener.OnPagerTitleClickListener(context,index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // With MODE_EXACTLY the line uses the 16dp width set below instead of sizing to
                // the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 16));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // The leading edge accelerates and the trailing edge decelerates, so during a
                // swipe the line stretches toward the next title before its back end catches up.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ColorUtils.getColor(R.color.color_blue));
                return indicator;
            }
        };
    }


    /**
     * Titles at 16sp are white both normal and selected, so selection shows only through the 0.92
     * to 1.0 scale and bold text, and there is no indicator.
     */
    public static CommonNavigatorAdapter getCommonAdapter2(List<String> mDates, OnPagerTitleClickListener onPagerTitleClickListener) {
        return new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mDates.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context,0.92f,true);
                simplePagerTitleView.setText(mDates.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(ColorUtils.getColor(R.color.white));
                simplePagerTitleView.setSelectedColor(ColorUtils.getColor(R.color.white));
                simplePagerTitleView.setOnClickListener(view -> onPagerTitleClickListener.OnPagerTitleClickListener(context,index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null supplies no indicator view, so only the titles are shown.
                return null;
            }
        };
    }

    /**
     * 17sp titles go from textColor to color_blue with only a slight shrink, under a fixed-width
     * color_blue line set up like getScaleAdapter's.
     */
    public static CommonNavigatorAdapter getCommonAdapter3(List<String> mDates, OnPagerTitleClickListener onPagerTitleClickListener) {
        return new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mDates.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // At 0.98 a half-entered title is drawn at 0.98 + 0.02 * 0.5 = 0.99 of full size,
                // a subtler change than 0.92.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context,0.98f,true);
                simplePagerTitleView.setText(mDates.get(index));
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setNormalColor(ColorUtils.getColor(R.color.textColor));
                simplePagerTitleView.setSelectedColor(ColorUtils.getColor(R.color.color_blue));
                simplePagerTitleView.setOnClickListener(view -> onPagerTitleClickListener.OnPagerTitleClickListener(context,index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context,3));
                // The line is 56dp wide instead of getScaleAdapter's 16dp; its other settings
                // match.
                indicator.setLineWidth(UIUtil.dip2px(context,56));
                indicator.setRoundRadius(UIUtil.dip2px(context,3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ColorUtils.getColor(R.color.color_blue));
                return indicator;
            }
        };
    }
}
