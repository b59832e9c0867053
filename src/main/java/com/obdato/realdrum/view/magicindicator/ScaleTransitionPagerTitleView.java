/*
 * Pager tab title that adds to the parent's color blend by scaling between a minimum scale and
 * full size as a swipe enters or leaves it. It bolds the selected title when that option is on.
 * Defaults are 0.875 and true.
 */
package com.obdato.realdrum.view.magicindicator;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    private float mMinScale = 0.875f;
    private boolean mSetBold = true;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    public ScaleTransitionPagerTitleView(Context context,float minScale,boolean setBold){
        super(context);
        mMinScale = minScale;
        mSetBold = setBold;
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);   // 实现颜色渐变
        // The scale grows linearly with the swipe. With mMinScale 0.92 and enterPercent 0.5, scale
        // = 0.92 + 0.08 * 0.5 = 0.96, reaching 1.0 when fully entered.
        float scale = mMinScale + (1.0f - mMinScale) * enterPercent;
        setScaleX(scale);      // 实现高亮后大小变化
        setScaleY(scale);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);   // 实现颜色渐变
        // This mirrors onEnter: leavePercent 0 keeps full size and 1 gives mMinScale, so 0.5 with
        // 0.92 yields 0.96.
        float scale = 1.0f + (mMinScale - 1.0f) * leavePercent;
        setScaleX(scale);      // 实现正常后大小变化
        setScaleY(scale);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // Bold only when mSetBold is true.
        setTypeface(Typeface.defaultFromStyle(mSetBold ? Typeface.BOLD : Typeface.NORMAL));
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        // Always resets to normal weight, undoing bold from onSelected.
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    public float getMinScale() {
        return mMinScale;
    }

    /**
     * Takes effect on the next onEnter or onLeave; the current scale stays as it is.
     */
    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }
}
