/*
 * Stand-in for MagicIndicator (not served here), written for this project: a row of adapter
 * titles (equal widths in adjust mode, else wrap content from the left; no scrolling) over the
 * adapter's indicator, with one selected title.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends FrameLayout {
    private static final int MATCH = LayoutParams.MATCH_PARENT;
    private static final int WRAP = LayoutParams.WRAP_CONTENT;

    private boolean mAdjustMode;
    private int mSelectedIndex;
    private LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;

    public CommonNavigator(Context context) {
        super(context);
    }

    /** Takes effect at the next setAdapter. */
    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    /** Builds the titles and indicator at once and selects the current page (0 at first). */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        removeAllViews();
        Context context = getContext();
        mIndicator = adapter.getIndicator(context);
        if (mIndicator != null) {
            // Added first, so it draws behind the titles.
            addView((View) mIndicator, new LayoutParams(MATCH, MATCH));
        }
        mTitleContainer = new LinearLayout(context);
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) adapter.getTitleView(context, i);
            mTitleContainer.addView(title, mAdjustMode
                    ? new LinearLayout.LayoutParams(0, MATCH, 1f)
                    : new LinearLayout.LayoutParams(WRAP, MATCH));
        }
        addView(mTitleContainer, new LayoutParams(MATCH, MATCH));
        if (mSelectedIndex < 0 || mSelectedIndex >= count) {
            mSelectedIndex = 0;
        }
        onPageSelected(mSelectedIndex);
    }

    /** Out of range is ignored once titles exist; before setAdapter it is kept for the build. */
    public void onPageSelected(int index) {
        if (mTitleContainer == null) {
            mSelectedIndex = index;
            return;
        }
        int count = mTitleContainer.getChildCount();
        if (index < 0 || index >= count) {
            return;
        }
        boolean leftToRight = index > mSelectedIndex;
        mSelectedIndex = index;
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) mTitleContainer.getChildAt(i);
            if (i == index) {
                title.onSelected(i, count);
                // The percent is always 1 here, so titles jump at once; the library also reports
                // fractional percents while a page is being swiped.
                title.onEnter(i, count, 1f, leftToRight);
            } else {
                title.onDeselected(i, count);
                title.onLeave(i, count, 1f, leftToRight);
            }
        }
        if (mIndicator != null) {
            mIndicator.onTitleSelected(mTitleContainer.getChildAt(index));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Titles may have moved; the indicator reads their bounds when it draws.
        if (mIndicator != null) {
            ((View) mIndicator).invalidate();
        }
    }
}
