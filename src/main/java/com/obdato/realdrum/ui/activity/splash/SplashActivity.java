/*
 * Entry screen that decides, from a stored privacy-consent flag, whether to ask for consent before
 * moving on. Without consent it shows the privacy dialog. Accepting stores the flag, calls
 * MyApplication's initSDK and proceeds, and any other result closes this screen. With consent
 * already stored it goes straight to the delayed hand-off to MainActivity.
 */
package com.obdato.realdrum.ui.activity.splash;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.obdato.realdrum.MyApplication;
import com.obdato.realdrum.R;
import com.obdato.realdrum.ui.MainActivity;
import com.obdato.realdrum.utils.user.UserUtils;
import com.obdato.realdrum.view.dialog.DialogXUtils;

import me.jessyan.autosize.internal.CancelAdapt;

public class SplashActivity extends AppCompatActivity implements CancelAdapt {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Hides the system bars so the splash fills the screen.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();

        boolean isPrivacy = SPUtils.getInstance().getBoolean(UserUtils.SpreContant.SP_IS_PRIVACY, false);
        if (!isPrivacy) {
            DialogXUtils.createPrivacyTipDialog(result -> {
                // Result 1 means accepted. The flag is written here, so the check above skips the
                // dialog on later launches.
                if (result == 1) {
                    SPUtils.getInstance().put(UserUtils.SpreContant.SP_IS_PRIVACY, true);
                    MyApplication.getInstance().initSDK();
                    gotoMainActivity();
                } else {
                    finish();
                }
            }).show(SplashActivity.this);
        } else {
            gotoMainActivity();
        }

    }

    private void gotoMainActivity() {
        // Waits one second on the current thread's looper, then opens MainActivity and finishes
        // this screen so Back does not return to it.
        new Handler().postDelayed(() -> {
            ActivityUtils.startActivity(MainActivity.class);
            finish();
        }, 1000L);
    }

}
