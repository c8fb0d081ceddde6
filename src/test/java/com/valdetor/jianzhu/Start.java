/*
 * Test entry that starts the course server on port 8089, the port in ApiUrlBuilder's default HOST.
 * It then builds the login screen under Robolectric and prints each touchable view's resource
 * entry name, with its text if it is a TextView.
 */
package com.valdetor.jianzhu;

import android.view.View;
import android.widget.TextView;

import com.valdetor.jianzhu.activity.LoginActivity;

import courseserver.CourseServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: the course server on port 8089, then the login screen. */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		CourseServer.start(8089);
		View screen = Robolectric.buildActivity(LoginActivity.class).setup().get().getWindow().getDecorView();
		for(View view : screen.getTouchables()){
			System.out.println(view.getResources().getResourceEntryName(view.getId()) + ": "
					+ (view instanceof TextView ? ((TextView) view).getText() : ""));
		}
	}
}
