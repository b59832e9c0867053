/*
 * Stand-in for MagicIndicator (not served here), written for this project: supplies the titles
 * and the (optional) indicator of a CommonNavigator.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    /** The returned object must be a View. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** The returned object must be a View; null means no indicator. */
    public abstract IPagerIndicator getIndicator(Context context);
}
