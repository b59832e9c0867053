/*
 * Stand-in for MagicIndicator (not served here), written for this project: a rounded filled
 * block behind the selected title's text, grown by the horizontal and vertical paddings.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class WrapPagerIndicator extends View implements IPagerIndicator {
    private int mHorizontalPadding;
    private int mVerticalPadding;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBlockRect = new RectF();
    private View mTitle;

    public WrapPagerIndicator(Context context) {
        super(context);
    }

    @Override
    public void onTitleSelected(View title) {
        mTitle = title;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTitle == null) {
            return;
        }
        // Half-size of the centred text of a TextView title, else of the whole title.
        float halfWidth = mTitle.getWidth() / 2f;
        float halfHeight = mTitle.getHeight() / 2f;
        if (mTitle instanceof TextView text) {
            Paint.FontMetrics metrics = text.getPaint().getFontMetrics();
            halfWidth = Math.min(halfWidth, text.getPaint().measureText(text.getText().toString()) / 2f);
            halfHeight = Math.min(halfHeight, (metrics.descent - metrics.ascent) / 2f);
        }
        float centreX = (mTitle.getLeft() + mTitle.getRight()) / 2f;
        float centreY = (mTitle.getTop() + mTitle.getBottom()) / 2f;
        mBlockRect.set(centreX - halfWidth - mHorizontalPadding, centreY - halfHeight - mVerticalPadding,
                centreX + halfWidth + mHorizontalPadding, centreY + halfHeight + mVerticalPadding);
        // Radius is always half the block height in this stub, and the block jumps to the new
        // title, unlike the library's WrapPagerIndicator, which lets setRoundRadius override the
        // radius and slides the block during page scrolls.
        float radius = mBlockRect.height() / 2f;
        canvas.drawRoundRect(mBlockRect, radius, radius, mPaint);
    }

    public void setHorizontalPadding(int horizontalPadding) {
        mHorizontalPadding = horizontalPadding;
    }

    public void setVerticalPadding(int verticalPadding) {
        mVerticalPadding = verticalPadding;
    }

    public void setFillColor(int fillColor) {
        mPaint.setColor(fillColor);
    }
}
