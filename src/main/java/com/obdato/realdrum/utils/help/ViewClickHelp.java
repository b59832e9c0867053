package com.obdato.realdrum.utils.help;

import android.view.View;

/**
 * Drops taps that come too soon after the last accepted one, so a double tap opens nothing twice.
 */
public class ViewClickHelp {

    private static final long MIN_CLICK_INTERVAL = 500;
    /**
     * One timestamp is shared by every throttled view, so a tap on one view within 500 ms of a tap
     * on another is dropped too.
     */
    private static long sLastClickTime;

    private ViewClickHelp() {
    }

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(v -> {
            if (isOKClick()) {
                listener.onClick(v);
            }
        });
    }

    public static synchronized boolean isOKClick() {
        long now = System.currentTimeMillis();
        // This uses wall-clock time: if the clock moves back, taps are refused until it passes the
        // stored time plus 500 ms.
        if (now - sLastClickTime < MIN_CLICK_INTERVAL) {
            return false;
        }
        sLastClickTime = now;
        return true;
    }
}
