/*
 * Plain Activity subclass that the other screens extend, adding nothing.
 */
package com.valdetor.jianzhu.activity;

import android.app.Activity;

public class BasicActivity extends Activity {
}
