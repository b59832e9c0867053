/*
 * Shows one of three bundled text assets, chosen by the int extra "type". A value of 0, or no
 * extra at all, loads ysxy.txt; 2 loads huiyuan.txt and sets the title; any other value loads
 * yhxy.txt. onCreate sets up the bar and then calls initView, which binds the views, reads the
 * type and only then builds the text. showText is the launcher that puts the extra.
 */
package com.obdato.realdrum.ui.activity.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.obdato.realdrum.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class TextWebViewActivity extends AppCompatActivity {

    private TextView contentTxt, title;
    private ImageView back;
    /**
     * Defaults to 0 when the intent carries no type extra.
     */
    private int type; //0: 隐私协议, 2: 会员协议, 其他: 用户协议

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_web);

        LinearLayout llBarLayout = findViewById(R.id.llBarLayout);
        ImmersionBar.with(this).titleBar(llBarLayout).statusBarDarkFont(false).init();

        initView();
    }

    private void initView() {
        contentTxt = findViewById(R.id.activity_text_web);
        back = findViewById(R.id.img_back);
        title = findViewById(R.id.title);

        back.setOnClickListener(v -> {
            finish();
        });
        getIntentData();
        initData();
    }


    private void initData() {
        String str;
        /****
         隐私政策
         用户协议
         * ***/
        if (type == 0) {
            str = getString("ysxy.txt", this);
        } else {
            if (type == 2) {
                str = getString("huiyuan.txt", this);
                // Only this branch changes the title, so the other types keep the title from the
                // layout.
                title.setText("会员协议");
            } else {
                str = getString("yhxy.txt", this);
            }
        }
        contentTxt.setText(str);
    }

    /**
     * Reads the asset line by line and appends a newline after each line, so a file holding lines
     * a and b yields "a\nb\n". On an IOException the stack trace is printed and whatever was read
     * so far is returned. That result is empty if the file failed to open.
     */
    public String getString(String fileName, Context context) {
        StringBuilder builder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                builder.append(line + "\n");
            }

        } catch (IOException e) {
            e.printStackTrace();

        }
        return builder.toString();
    }


    private void getIntentData() {
        Intent mIntent = getIntent();
        type = mIntent.getIntExtra("type", 0);
    }


    public static void showText(Activity activity, int type) {
        Intent intent = new Intent(activity, TextWebViewActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

}
