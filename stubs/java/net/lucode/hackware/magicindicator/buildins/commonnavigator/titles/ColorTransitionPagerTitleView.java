/*
 * Stand-in for MagicIndicator (not served here), written for this project: a title whose colour
 * is blended between normal and selected by the enter/leave percent.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;

public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(blend(enterPercent, mNormalColor, mSelectedColor));
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor(blend(leavePercent, mSelectedColor, mNormalColor));
    }

    @Override
    public void onSelected(int index, int totalCount) {
    }

    @Override
    public void onDeselected(int index, int totalCount) {
    }

    /** Exact end colours at 0 and 1. */
    private static int blend(float fraction, int from, int to) {
        if (fraction <= 0f || fraction >= 1f) {
            return fraction <= 0f ? from : to;
        }
        return (Integer) ArgbEvaluator.getInstance().evaluate(fraction, from, to);
    }
}
