/*
 * Subclass of the platform ProgressDialog; create only calls the constructor.
 */
package com.valdetor.widget.util;

import android.content.Context;

public class LoadingDialog extends android.app.ProgressDialog {

	public LoadingDialog(Context context) {
		super(context);
	}

	public static LoadingDialog create(Context context) {
		return new LoadingDialog(context);
	}
}
