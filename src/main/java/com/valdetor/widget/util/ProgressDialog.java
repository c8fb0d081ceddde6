/*
 * Subclass of the platform ProgressDialog; create only calls the constructor.
 */
package com.valdetor.widget.util;

import android.content.Context;

public class ProgressDialog extends android.app.ProgressDialog {

	public ProgressDialog(Context context) {
		super(context);
	}

	public static ProgressDialog create(Context context) {
		return new ProgressDialog(context);
	}
}
