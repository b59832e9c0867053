/*
 * Builds a settings-style row on the BaseComponent flow. initAttrs copies XML attributes into
 * fields while the superclass constructor is still running, then initView binds those fields to
 * the inflated image, prompt, value and divider views. The public prompt and value setters work
 * only after initView has run.
 */
package com.obdato.realdrum.view.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdato.realdrum.R;

public class ArrowView extends BaseComponent {
    private Drawable imgSrc;
    //是否采用分割线的样式
    private boolean hasDivideLine;
    //是否采用分割线的样式
    private boolean hasDivideLineMargin;

    private ImageView img;

    private TextView tvPrompt;
    private TextView tvValue;
    //提示文字的内容
    private String mPrompt;
    private String mValue;
    //默认值为0，表示使用样式中定义的颜色
    private int mTextColor = 0;
    private float mTextSize = 0;

    /**
     * A color of 0 means keep the style's color, so a color int of exactly 0 can never be applied
     * through this helper.
     */
    private void setTextColor(TextView tv, int textColor) {
        if (textColor != 0) {
            tv.setTextColor(textColor);
        }
    }

    /**
     * Sizes are raw pixels, and 0 keeps the size from the style.
     */
    private void setTextSize(TextView tv, float px) {
        if (px != 0) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
        }
    }

    public ArrowView(Context context) {
        this(context, null);
    }

    public ArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initAttrs(Context context, AttributeSet attrs) {
        super.initAttrs(context, attrs);
        // Called from the superclass constructor before inflation. With null attrs, as from the
        // one-argument constructor, values come only from the theme or the defaults given below.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArrowView);
        imgSrc = typedArray.getDrawable(R.styleable.ArrowView_arrowSrc);
        mName = typedArray.getString(R.styleable.ArrowView_arrowName);
        mPrompt = typedArray.getString(R.styleable.ArrowView_arrowPrompt);
        mValue = typedArray.getString(R.styleable.ArrowView_arrowValue);

        hasDivideLine = typedArray.getBoolean(R.styleable.ArrowView_hasArrowDivide, false);
        hasDivideLineMargin = typedArray.getBoolean(R.styleable.ArrowView_hasArrowDivideMargin, false);
        typedArray.recycle();
    }

    @Override
    protected void initView(View layoutView) {
        img = layoutView.findViewById(R.id.image);
        tvPrompt = layoutView.findViewById(R.id.param_name_prompt);
        tvValue = layoutView.findViewById(R.id.arrow_view_value);
        // The prompt and value views must be looked up first, since both setters write to them
        // directly.
        setValue(mValue);
        setPrompt(mPrompt);

        setTextColor(tvName, mTextColor);
        setTextSize(tvName, mTextSize);

        // Without a source drawable, the image keeps whatever visibility the layout gives it.
        if (imgSrc != null) {
            img.setVisibility(VISIBLE);
            img.setImageDrawable(imgSrc);
        }

        layoutView.findViewById(R.id.switch_view_divide_line).setVisibility(hasDivideLine ? VISIBLE : GONE);
        layoutView.findViewById(R.id.switch_view_divide_line_margin).setVisibility(hasDivideLineMargin ? VISIBLE : GONE);
    }

    @Override
    protected int getLayout() {
        return R.layout.component_arrow_view;
    }

    public void setPrompt(String prompt) {
        tvPrompt.setVisibility(TextUtils.isEmpty(prompt) ? GONE : View.VISIBLE);
        tvPrompt.setText(prompt);
    }

    public void setValue(String value) {
        tvValue.setText(value);
    }
}
