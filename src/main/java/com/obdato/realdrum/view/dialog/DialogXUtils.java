/*
 * Builds DialogX CustomDialog instances from fixed layouts for confirm, tip, privacy and login
 * prompts. Each factory binds texts and click handlers inside onBind and returns the dialog built
 * but not shown, so the caller decides when to show it. The first three report the choice through
 * OnConfirmListener, with 0 for cancel and 1 for confirm, and then dismiss themselves; with a null
 * listener the buttons only dismiss. All sit over a semi-transparent black mask. Three are
 * centered, and the login sheet sits at the bottom.
 */
package com.obdato.realdrum.view.dialog;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.obdato.realdrum.R;
import com.obdato.realdrum.ui.activity.web.WebActivity;
import com.obdato.realdrum.utils.help.Toasty;
import com.obdato.realdrum.view.dialog.impl.OnConfirmListener;

/**
 * 通用Dialog
 */
public class DialogXUtils {

    /**
     * 创建要操作的Dialog
     */
    public static CustomDialog createCustomDialog(String title, String msg, String cancel, String sure,
                                                  OnConfirmListener listener) {
        // title, msg, cancel and sure are captured by the anonymous binder and written into the
        // views when the layout is bound.
        return CustomDialog.build(new OnBindView<CustomDialog>(R.layout.dialog_confirm) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        TextView titleTv = v.findViewById(R.id.dialog_title);
                        TextView contentTv = v.findViewById(R.id.sub_title);
                        titleTv.setText(title);
                        contentTv.setText(msg);
                        TextView cancelTv = v.findViewById(R.id.tvCancel);
                        cancelTv.setText(cancel);
                        TextView sureTv = v.findViewById(R.id.tvSure);
                        sureTv.setText(sure);
                        // The listener is called before dismiss, so its work runs while the dialog
                        // is still open. Index 0 marks the cancel button.
                        cancelTv.setOnClickListener(v1 -> {
                            if (listener != null) {
                                listener.onConfirmClick(0);
                            }
                            dialog.dismiss();
                        });

                        // Index 1 marks the confirm button. Either way the dialog is dismissed
                        // after the callback.
                        sureTv.setOnClickListener(v1 -> {
                            if (listener != null) {
                                listener.onConfirmClick(1);
                            }
                            dialog.dismiss();
                        });
                    }
                })
                .setAlign(CustomDialog.ALIGN.CENTER)
                .setMaskColor(Color.parseColor("#7F000000"));
    }


    /**
     * 创建要操作的Dialog
     */
    public static CustomDialog createTipDialog(String msg, String cancel, String sure,
                                               OnConfirmListener listener) {
        // Same flow as the confirm dialog, but it has no title view and uses its own layout.
        return CustomDialog.build(new OnBindView<CustomDialog>(R.layout.dialog_confirm_tip) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        TextView contentTv = v.findViewById(R.id.sub_title);
                        contentTv.setText(msg);
                        // A null or empty message hides the text view, leaving only the two
                        // buttons.
                        contentTv.setVisibility(ObjectUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
                        TextView cancelTv = v.findViewById(R.id.tvCancel);
                        cancelTv.setText(cancel);
                        TextView sureTv = v.findViewById(R.id.tvSure);
                        sureTv.setText(sure);

                        cancelTv.setOnClickListener(v1 -> {
                            if (listener != null) {
                                listener.onConfirmClick(0);
                            }
                            dialog.dismiss();
                        });

                        sureTv.setOnClickListener(v1 -> {
                            if (listener != null) {
                                listener.onConfirmClick(1);
                            }
                            dialog.dismiss();
                        });
                    }
                })
                .setAlign(CustomDialog.ALIGN.CENTER)
                .setMaskColor(Color.parseColor("#7F000000"));
    }

    /**
     * 创建隐私政策框
     */
    public static CustomDialog createPrivacyTipDialog(OnConfirmListener listener) {
        // Marked not cancelable, which leaves the two buttons as the way out. Consent and refusal
        // both go to the listener, which decides what declining means.
        return CustomDialog.build(new OnBindView<CustomDialog>(R.layout.dialog_agreement) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        // Each setBackgroundColor and setClickSpan call applies to the segment
                        // appended just before it. The two bracketed titles therefore become
                        // white-backed links that open the user agreement and privacy pages, while
                        // the rest stays plain. create() writes the result into tv_desc.
                        SpanUtils.with(v.findViewById(R.id.tv_desc))
                                .append("尊敬的用户欢迎使用本应用!我们非常重视您的个人信息安全和隐私保护。在您使用本软件过程中我们会对您的部分个人信息进行收集和使用。请您仔细阅读并同意")
                                .append("《用户协议》").setBackgroundColor(ColorUtils.getColor(R.color.white))
                                .setClickSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(View view) {
                                        WebActivity.showUserUrl();
                                    }

                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setUnderlineText(false);
                                        ds.setColor(ColorUtils.getColor(R.color.color_blue));
                                    }
                                })
                                .append("和")
                                .append("《隐私政策》").setBackgroundColor(ColorUtils.getColor(R.color.white))
                                .setClickSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(View view) {
                                        WebActivity.showPriUrl();
                                    }

                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setUnderlineText(false);
                                        ds.setColor(ColorUtils.getColor(R.color.color_blue));
                                    }
                                })
                                .append("，我们将严格按照《网络安全法》、《信息网络转播保护条例》等保护您的个人信息，为您提供更好的服务。")
                                .create();
                        TextView cancelTv = v.findViewById(R.id.tvCancel);
                        cancelTv.setTextColor(ColorUtils.getColor(R.color.color_gray_AA));
                        // Refusal uses the same 0 code as the other dialogs, and consent below
                        // uses 1.
                        cancelTv.setOnClickListener(v1 -> {
                            if (listener != null) {
                                listener.onConfirmClick(0);
                            }
                            dialog.dismiss();
                        });

                        v.findViewById(R.id.tvSure).setOnClickListener(v1 -> {
                            if (listener != null) {
                                listener.onConfirmClick(1);
                            }
                            dialog.dismiss();
                        });

                    }
                })
                .setAlign(CustomDialog.ALIGN.CENTER)
                .setCancelable(false)
                .setMaskColor(Color.parseColor("#7F000000"));
    }

    /**
     * A bottom-aligned login sheet that only ever reports confirmation. The close icon dismisses
     * it without any callback, and login requires the agreement checkbox.
     */
    public static CustomDialog createLoginDialog(OnConfirmListener listener) {
        return CustomDialog.build(new OnBindView<CustomDialog>(R.layout.dialog_login) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        // The agreement links open their web pages and leave the dialog open.
                        v.findViewById(R.id.tv_user).setOnClickListener(view -> {
                            WebActivity.showUserUrl();
                        });
                        v.findViewById(R.id.tv_yin_si).setOnClickListener(view -> {
                            WebActivity.showPriUrl();
                        });
                        CheckBox check = v.findViewById(R.id.checkbox);
                        v.findViewById(R.id.img_close).setOnClickListener(view -> {
                            dialog.dismiss();
                        });

                        // If the checkbox is unchecked, the dialog stays open and a centered toast
                        // asks for agreement. If it is checked, the listener is called with 1
                        // without a null check, so callers must pass a non-null listener.
                        v.findViewById(R.id.btn_login).setOnClickListener(view -> {
                            if (check.isChecked()) {
                                listener.onConfirmClick(1);
                                dialog.dismiss();
                            } else {
                                Toasty.showCenter("请先同意并阅读用户协议和隐私政策");
                            }
                        });

                    }
                })
                .setAlign(CustomDialog.ALIGN.BOTTOM)
                .setCancelable(false)
                .setMaskColor(Color.parseColor("#7F000000"));
    }

}
