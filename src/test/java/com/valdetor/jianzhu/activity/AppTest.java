/*
 * Robolectric tests that drive the login screen and the course center against a CourseServer. The
 * server starts once on a free port and is shared through the static host. serverUp resets
 * ApiUrlBuilder.HOST before every test, because several tests point it at a dead port. Results
 * arrive from pool threads, so the tests poll with waitFor, which idles the main looper to deliver
 * posted messages and fails after ten seconds.
 */
package com.valdetor.jianzhu.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.*;

import com.hx.jiaoyu.exam.R;
import com.valdetor.jianzhu.net.ApiUrlBuilder;
import com.valdetor.jianzhu.service.VideoDownLoadService;

import courseserver.CourseServer;
import image.ImageLoaderConfig;

import java.util.concurrent.Callable;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import preferences.AppPreferences;

/** The jobs of both screens, against the course server. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * The network-error toast text, compared by several tests.
	 */
	static final String NETWORK_ERROR = "网络连接错误，请检查你的网络";
	/**
	 * Static, so it survives the fresh instance JUnit makes for each test and the server is
	 * started only once.
	 */
	static String host;
	LoginActivity login;
	ActivityController<MainSplanActivity> controller;
	MainSplanActivity center;

	@Before
	public void serverUp() throws Exception {
		if(host == null){
			// Port 0 asks for any free port; the bound address tells which one was chosen.
			host = "http://127.0.0.1:" + CourseServer.start(0).getAddress().getPort() + "/";
		}
		ApiUrlBuilder.HOST = host;
	}

	/**
	 * Each round checks the deadline, sleeps 10 ms so pool threads progress, then idles the main
	 * looper so their posted messages run on the test thread. A condition that is never met fails
	 * with "timed out" after about ten seconds.
	 */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while(!condition.call()){
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static void waitForToast(String text) throws Exception {
		// Compares only the most recent toast, exact text.
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	static Intent started(Activity activity, Class<?> target) {
		// Pops the next recorded start and asserts its class, so repeated calls walk the starts in
		// order.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(target.getName(), intent.getComponent().getClassName());
		return intent;
	}

	void login(String account, String password) {
		// Builds a fresh login screen for every call, run through its lifecycle until visible.
		login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.usernameEdit.setText(account);
		login.passwordEdit.setText(password);
		// Validation runs synchronously in the click; a non-empty pair then goes on through
		// background threads.
		login.findViewById(R.id.login_button).performClick();
	}

	void open(String subjectId) throws Exception {
		// Saves subject 22 with info id 221 first, because the center's exam-type fetch reads the
		// info id from preferences.
		AppPreferences.getInstance().saveSubject(RuntimeEnvironment.getApplication(), "22", "221", "建筑工程", "一级建造师");
		controller = Robolectric.buildActivity(MainSplanActivity.class, new Intent().putExtra("id", subjectId)).setup();
		center = controller.get();
		// Waits until the loading dialog closes or any toast appears; the toast covers the offline
		// case.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing() || ShadowToast.shownToastCount() > 0);
	}

	boolean shown(int id) {
		return center.findViewById(id).isShown();
	}

	void click(int id) {
		center.findViewById(id).performClick();
	}

	ListView list(int id) {
		ListView list = center.findViewById(id);
		// Makes the ListView create its child rows without a layout pass, so getChildAt and item
		// clicks work.
		shadowOf(list).populateItems();
		return list;
	}

	@Test
	public void loginSavesSubjectAndOpensCourseCenter() throws Exception {
		// The test expects this pair to be accepted and to have a course, so login finishes.
		login("zhangsan", "123456");
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		waitFor(login::isFinishing);
		var tab = Robolectric.buildActivity(MainTabActivity.class, started(login, MainTabActivity.class)).setup().get();
		// MainTabActivity forwards the saved subject id, 22, as the "id" extra.
		assertEquals("22", started(tab, MainSplanActivity.class).getStringExtra("id"));
		// A second login screen is expected to use the saved credentials, go straight to
		// MainTabActivity and finish.
		login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		started(login, MainTabActivity.class);
		assertTrue(login.isFinishing());
	}

	@Test
	public void refusedLoginsShowToastAndStay() throws Exception {
		// An empty account is refused during the click, before any dialog exists.
		login("", "123456");
		assertEquals("账号和密码不能为空", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
		login("zhangsan", "wrong");
		waitForToast("账号或密码错误");
		// Expected to pass the password check but fail the subject check.
		login("wangwu", "1");
		waitForToast("该账号还没有课程");
		// Expected to end in the network-error toast.
		login("zhaoliu", "1");
		waitForToast(NETWORK_ERROR);
		login("lisi", "654321");
		waitForToast("该账号还没有课程");
		// Nothing listens on port 1, so the request fails and HttpHelper returns null.
		ApiUrlBuilder.HOST = "http://127.0.0.1:1/";
		login("zhangsan", "123456");
		waitForToast(NETWORK_ERROR);
		// After a failure the dialog must be hidden and the screen must stay open.
		assertFalse(ShadowDialog.getLatestDialog().isShowing() || login.isFinishing());
	}

	@Test
	public void openSavesSnapshotLinksEnterAndBack() {
		// Empty fields stop at validation, so only the link buttons are exercised afterward.
		login("", "");
		// The first log line under this tag is expected to carry the android_login_before event
		// with the device model.
		assertTrue(ShadowLog.getLogsForTag("AVObject").get(0).msg.matches("android_login_before .*device_model.*"));
		login.findViewById(R.id.register_imageview).performClick();
		Intent page = shadowOf(login).getNextStartedActivity();
		// Action and data are joined so that one assertion checks both.
		assertEquals(Intent.ACTION_VIEW + host + "register", page.getAction() + page.getDataString());
		login.findViewById(R.id.forget_password).performClick();
		assertEquals(host + "forget_password", shadowOf(login).getNextStartedActivity().getDataString());
		login.findViewById(R.id.enter_button).performClick();
		started(login, MainTabActivity.class);
		// back finishes every activity the application holds, this one too
		login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back is also expected to stop VideoDownLoadService.
		assertEquals(VideoDownLoadService.class.getName(),
				shadowOf(login.getApplication()).getNextStoppedService().getComponent().getClassName());
		assertTrue(login.isFinishing());
	}

	@Test
	public void centerLoadsExamTypesAndCourses() throws Exception {
		open("22");
		// Course content is shown and the no-class and error panels are hidden; the saved subject
		// is expected to have two exam types.
		assertTrue(shown(R.id.content_linear) && !shown(R.id.no_class) && !shown(R.id.service_error));
		assertEquals(2, list(R.id.layout_menu_content).getCount());
		// a new row, no cache: the placeholder (8 px wide), then the picture (16)
		center.imageLoader.init(ImageLoaderConfig.create(center));
		ListView courses = center.findViewById(R.id.center_content_list);
		// Position 0 with no convertView forces a brand-new row, so nothing is cached for it yet.
		ViewGroup row = (ViewGroup) courses.getAdapter().getView(0, null, courses);
		assertEquals("建筑结构基础", ((TextView) row.getChildAt(1)).getText().toString());
		ImageView image = (ImageView) row.getChildAt(0);
		Callable<Integer> width = () -> ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth();
		assertEquals(8, (int) width.call());
		waitFor(() -> width.call() == 16);

		// The options menu is expected to accept any Menu, here one taken from a PopupMenu.
		assertTrue(center.onCreateOptionsMenu(new PopupMenu(center, row).getMenu()));
		assertTrue(center.getStatusBarHeight(center) > 0);
	}

	@Test
	public void menuSelectsTypeAndOpenLeftToggles() throws Exception {
		open("22");
		// Opens the menu, then clicks the second exam type, which is expected to select it and
		// close the menu.
		click(R.id.openleft);
		list(R.id.layout_menu_content).getChildAt(1).performClick();
		assertFalse(shown(R.id.layout_menu_content));
		// The second type is expected to have no courses, so the no-class panel appears.
		waitFor(() -> shown(R.id.no_class));
		assertEquals(1, center.examTypes.get(1).getSelected());
		// Saves index 2, then runs the select fetch on the test thread; its 1004 message is
		// handled by the later waitFor.
		AppPreferences.getInstance().saveExamTypeIndex(center, 2);
		center.selectRunnable.run();
		waitFor(() -> shown(R.id.content_linear));
		// Pausing and resuming is expected to show the saved type's name in the title.
		controller.pause().resume();
		assertEquals("建设工程法规", ((TextView) center.findViewById(R.id.title_name)).getText().toString());
		// Two clicks on the same button show the menu and then hide it again.
		click(R.id.openleft);
		assertTrue(shown(R.id.layout_menu_content));
		click(R.id.openleft);
		assertFalse(shown(R.id.layout_menu_content));
	}

	@Test
	public void courseLiveAndTypeOpenTheirScreensOfflineToasts() throws Exception {
		open("22");
		ListView courses = list(R.id.center_content_list);
		// The first course is expected to open ClassCenterVideoPlayActivity with classId 901.
		courses.performItemClick(null, 0, 0);
		assertEquals("901", started(center, ClassCenterVideoPlayActivity.class).getStringExtra("classId"));
		click(R.id.add_zhibo);
		// The live URL is built from the selected type, whose id is expected to be 2211.
		assertEquals(host + "live?exam_type_id=2211", started(center, VideoPlayActivity.class).getStringExtra("url"));
		// For subject 22 the type button is expected to open JianZhuExamTypeSelect and finish the
		// center.
		click(R.id.modyType);
		started(center, JianZhuExamTypeSelect.class);
		assertTrue(center.isFinishing());

		// With no active network, a course click starts nothing and shows a shorter error toast.
		shadowOf(center.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		courses.performItemClick(null, 0, 0);
		assertNull(shadowOf(center).getNextStartedActivity());
		assertEquals("网络连接错误", ShadowToast.getTextOfLatestToast());
		// Subject 48 while offline: the load ends in the network toast, and the type button opens
		// a different screen.
		open("48");
		waitForToast(NETWORK_ERROR);
		click(R.id.modyType);
		started(center, JiaoShiKaoShiExamTypeSelect.class);
	}

	@Test
	public void resultRefreshesServerDownShowsErrorResetLoadsAgain() throws Exception {
		open("22");
		// After this result, the loop below waits until a 1003 exam-type message is queued.
		center.onActivityResult(0, 18, null);
		// the server goes down before the refreshed types' courses load
		long end = System.currentTimeMillis() + 10000;
		// Sleeps without idling the looper, so the 1003 message stays queued until HOST is broken
		// and the course load that follows fails.
		while(!center.handler.hasMessages(1003) && System.currentTimeMillis() < end){
			Thread.sleep(10);
		}
		ApiUrlBuilder.HOST = "http://127.0.0.1:1/";
		waitFor(() -> shown(R.id.service_error) && !shown(R.id.content_linear));
		// Restores HOST to the live server, so the reset click's fresh fetch succeeds and content
		// returns.
		serverUp();
		click(R.id.reset_request_service);
		waitFor(() -> shown(R.id.content_linear) && !shown(R.id.service_error));
	}
}
