/*
 * Base for compound views that inflate their own layout into this RelativeLayout. getLayout names
 * the layout, init inflates it and finds the title text, and then initView lets the subclass bind
 * its views. The attribute constructor calls initAttrs first, so subclass fields are filled before
 * initView runs, and it applies the title last.
 */
package com.obdato.realdrum.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdato.realdrum.R;

/**
 * 组件基类
 */
public abstract class BaseComponent extends RelativeLayout {
    protected Context mContext;
    protected boolean noBg;
    //参数的标题
    protected TextView tvName;
    protected String mName;

    public BaseComponent(Context context) {
        super(context);
        init(context);
    }

    public BaseComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        init(context);
        // Only the attribute constructor applies mName. A layout without a param_name view leaves
        // tvName null, and the name is then skipped.
        if (tvName != null) {
            setName(mName);
        }
    }

    protected void initAttrs(Context context, AttributeSet attrs) {
    }

    protected void init(Context context) {
        mContext = context;
        View layoutView = LayoutInflater.from(context).inflate(getLayout(), this, true);
        tvName = layoutView.findViewById(R.id.param_name);
        initView(layoutView);
    }

    public void setName(String name) {
        tvName.setText(name);
    }

    /**
     * 获取布局
     */
    protected abstract int getLayout();

    /**
     * 初始化控件
     */
    protected abstract void initView(View layoutView);

}
