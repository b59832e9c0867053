/*
 * Both methods build their toast on MyApplication's instance rather than an activity, so they can
 * be called without a screen at hand once the application exists. showCenter centres the system's
 * text toast. showTipToast inflates layout_toast_tip, fills in its icon and text, and shows that
 * view as a short centred toast.
 */
package com.obdato.realdrum.utils.help;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obdato.realdrum.MyApplication;
import com.obdato.realdrum.R;

/**
 * Toasts shown in the middle of the screen.
 */
public class Toasty {

    private Toasty() {
    }

    public static void showCenter(String msg) {
        Toast toast = Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * A toast with an icon: type 1 shows the success icon, any other value the failure icon.
     */
    public static void showTipToast(String msg, int type) {
        // The layout is inflated with a null parent because the toast, not a container, holds the
        // view, so the layout root's own layout params are not applied.
        View view = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.layout_toast_tip, null);
        ((ImageView) view.findViewById(R.id.toast_image))
                .setImageResource(type == 1 ? R.drawable.svg_pay_success : R.drawable.svg_pay_fail);
        ((TextView) view.findViewById(R.id.toast_text)).setText(msg);
        Toast toast = new Toast(MyApplication.getInstance());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
