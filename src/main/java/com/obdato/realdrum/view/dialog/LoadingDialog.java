/*
 * A loading dialog styled by BaseDialogTheme, whose content view is set in onCreate.
 */
package com.obdato.realdrum.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.obdato.realdrum.R;

public class LoadingDialog extends Dialog {
	private String mTitle;

	public LoadingDialog(Context context) {
		super(context, R.style.BaseDialogTheme);
	}

	/**
	 * Only this constructor disables closing on outside touches.
	 */
	public LoadingDialog(Context context, String title) {
		super(context, R.style.BaseDialogTheme);
		mTitle = title;
		setCanceledOnTouchOutside(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_loading);
	}

	@Override
	public void show() {
		super.show();

	}

	/**
	 * A String argument resolves to this overload, so the text is only stored and the window title
	 * is not set.
	 */
	public void setTitle(String title) {
		mTitle = title;
	}

}
