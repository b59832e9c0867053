/*
 * Stand-in for MagicIndicator (not served here), written for this project: a View drawn behind
 * the titles of a CommonNavigator, told which title is selected.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

/**
 * The library's indicator instead receives scroll offsets and the titles' position data.
 */
public interface IPagerIndicator {
    /** The selected title: a view in the indicator's coordinates, its bounds read at draw time. */
    void onTitleSelected(View title);
}
