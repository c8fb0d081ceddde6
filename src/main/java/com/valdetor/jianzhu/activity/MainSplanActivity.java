/*
 * Course-center screen with a sliding left menu of exam types and a center list of content items.
 * onCreate wires up views, adapters and the menu, shows the loading dialog and runs
 * refreshRunnable on TaskExecutor. UiHandler turns incoming messages into UI updates. Codes 1003
 * and 1004 carry exam types, mark one as selected, refresh the menu and then start reloadRunnable.
 * Code 6 carries content items and picks exactly one of the no-class, content or error layouts,
 * while 53 shows the error layout. selectExamType saves the chosen type and runs selectRunnable,
 * and a result code of 18 from a child screen triggers another refresh.
 */
package com.valdetor.jianzhu.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.avos.avoscloud.AVAnalytics;
import com.hx.jiaoyu.exam.R;
import com.valdetor.jianzhu.adapter.CenterAdapter;
import com.valdetor.jianzhu.adapter.MenuAdapter;
import com.valdetor.jianzhu.basic.AppState;
import com.valdetor.jianzhu.basic.ArchitectureApplication;
import com.valdetor.jianzhu.model.ChapterItem;
import com.valdetor.jianzhu.model.ContentItem;
import com.valdetor.jianzhu.model.ExamType;
import com.valdetor.jianzhu.model.QuestionItem;
import com.valdetor.widget.util.ProgressDialog;
import com.slidingmenu.lib.SlidingMenu;
import com.slidingmenu.lib.app.SlidingFragmentActivity;

import image.DisplayOptions;
import image.ImageLoader;
import image.ImageLoaderConfig;
import preferences.AppPreferences;
import util.ImageOptionsFactory;
import util.NetworkUtils;
import util.TaskExecutor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The suppression covers UiHandler, a non-static inner class that holds an implicit reference to
 * this activity.
 */
@SuppressLint("HandlerLeak")
public class MainSplanActivity extends SlidingFragmentActivity {

	private ImageButton openLeftButton;
	private TextView topTitle;
	private ListView menuListView;
	public List<ChapterItem> items;
	private MenuAdapter menuAdapter;
	public ImageLoader imageLoader = ImageLoader.getInstance();
	public DisplayOptions displayOptions;
	private TextView modifyTypeView;
	private ProgressDialog loadingDialog;

	private boolean resumed = false;
	private boolean loaded = false;
	public UiHandler handler;
	
	/**
	 * These lists are filled only by initIds, each with fixed id strings.
	 */
	List<String> rootIds;
	List<String> jiaoShiIds;
	List<String> caiJingIds;
	List<String> categoryIds;
	List<String> subjectIds;
	List<String> jiaoShiSpecialIds;
	private List<String> yuYanIds;
	
	List<ExamType> examTypes;
	List<ContentItem> contentItems;
	
	private ListView centerListView;
	
	private RelativeLayout noClassLayout;
	private LinearLayout contentLayout;
	private RelativeLayout errorLayout;
	
	private CenterAdapter centerAdapter;
	
	private ImageView resetButton;
	private String classTypeId;
	
	/**
	 * Every list is recreated on each call, so calling this again resets them all. onCreate runs
	 * it before anything else is set up.
	 */
	protected void initIds(){
		rootIds = new ArrayList<String>();
		rootIds.add("48");
		jiaoShiIds = new ArrayList<String>();
		jiaoShiIds.add("36");
		jiaoShiIds.add("64");
		jiaoShiIds.add("65");
		jiaoShiIds.add("133");
		caiJingIds = new ArrayList<String>();
		caiJingIds.add("23");caiJingIds.add("24");caiJingIds.add("100");caiJingIds.add("114");
		categoryIds = new ArrayList<String>();
		categoryIds.add("38");categoryIds.add("39");categoryIds.add("40");categoryIds.add("41");
		categoryIds.add("61");categoryIds.add("68");categoryIds.add("69");categoryIds.add("104");
		categoryIds.add("105");categoryIds.add("109");categoryIds.add("115");
		subjectIds = new ArrayList<String>();
		subjectIds.add("72");subjectIds.add("102");subjectIds.add("116");subjectIds.add("117");
		subjectIds.add("118");subjectIds.add("119");subjectIds.add("120");subjectIds.add("126"); subjectIds.add("127");
		jiaoShiSpecialIds = new ArrayList<String>();
		jiaoShiSpecialIds.add("74");jiaoShiSpecialIds.add("75");jiaoShiSpecialIds.add("76");
		jiaoShiSpecialIds.add("77");jiaoShiSpecialIds.add("98");jiaoShiSpecialIds.add("125");
		jiaoShiSpecialIds.add("129");
		yuYanIds = new ArrayList<String>();
		yuYanIds.add("131");
		yuYanIds.add("132");
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_center);
		setBehindContentView(R.layout.layout_menu);
		initIds();
		
		Intent intent = getIntent();
		classTypeId = intent.getStringExtra("id");
		items = new ArrayList<ChapterItem>();
		// displayOptions and imageLoader have to be ready before setupListeners hands them to
		// CenterAdapter.
		displayOptions = ImageOptionsFactory.getInstance().createOptions(R.drawable.temp);
		imageLoader.init(ImageLoaderConfig.create(this));
		bindHeaderViews();
		// initLists binds menuListView and modifyTypeView, so bindHeaderViews has to run before
		// it.
		initLists();
		ArchitectureApplication.getInstance().addActivity(this);
		
		bindViews();
		setupListeners();
		setupSlidingMenu();
		
		contentItems = new ArrayList<ContentItem>();
		handler = new UiHandler();

		// The dialog stays up until UiHandler receives code 6, 53 or 7.
		showLoading();
		TaskExecutor.getInstance().execute(refreshRunnable);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The switch is on resultCode, not requestCode, so any child that returns 18 causes a
		// refresh. Every other code is ignored.
		switch (resultCode) {
		case 18:
			TaskExecutor.getInstance().execute(refreshRunnable);
			break;

		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	private void bindViews() {
		openLeftButton = findViewById(R.id.openleft);
		topTitle = findViewById(R.id.top_title);
		/************新加的用来，添加直播***********/
		addLiveButton = findViewById(R.id.add_zhibo);
		centerListView = findViewById(R.id.center_content_list);
		
		noClassLayout = findViewById(R.id.no_class);
		contentLayout = findViewById(R.id.content_linear);
		errorLayout = findViewById(R.id.service_error);
		
		resetButton = findViewById(R.id.reset_request_service);
		
	}

	public void openClassCenter(String classId) {
		// Starts the screen only when a network is available, passing classId and sliding the new
		// screen in from the right. Otherwise it only shows a toast.
		if(NetworkUtils.isNetworkAvailable(this)){
			Intent intent = new Intent();
			intent.putExtra("classId", classId);
			intent.setClass(this, ClassCenterVideoPlayActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
		}else{
			Toast.makeText(this, "网络连接错误", Toast.LENGTH_SHORT).show();
		}
	}
	
	public void openVideoPlay(Bundle bundle){
		if(NetworkUtils.isNetworkAvailable(this)){
			Intent intent = new Intent();
			intent.putExtras(bundle);
			intent.setClass(this, VideoPlayActivity.class);
			startActivity(intent);
		}else{
			Toast.makeText(this, "网络连接错误", Toast.LENGTH_SHORT).show();
		}
	}
	
	private void setupSlidingMenu() {
		SlidingMenu sm = getSlidingMenu();
		sm.setShadowWidth(150);
		sm.setShadowDrawable(R.drawable.shadow);
		sm.setBehindOffset(180);
		sm.setFadeDegree(0.35f);
		sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
	}
	private TextView titleName;

	private TextView addLiveButton;

	private void bindHeaderViews() {
		titleName=findViewById(R.id.title_name);
		menuListView = findViewById(R.id.layout_menu_content);
		modifyTypeView = findViewById(R.id.modyType);
	}
	private void setupListeners() {
		topTitle.setText("课程中心");
		addLiveButton.setOnClickListener(new AddLiveClick(this)); //新加功能按钮
		openLeftButton.setOnClickListener(new OpenLeftClick(this));

		// The center adapter and its click listener are set up only when the layout contains the
		// list.
		if(centerListView != null){
			centerAdapter = new CenterAdapter(this,contentItems);
			centerAdapter.setImageOptions(displayOptions, imageLoader);
			centerListView.setAdapter(centerAdapter);
			centerListView.setOnItemClickListener(new ItemClick(this));
		}
		resetButton.setOnClickListener(new ResetClick(this));
	}
	/**
	 * When online and position is within examTypes, this saves the type and its index, highlights
	 * it, shows the content layout and loading dialog, and runs selectRunnable. An out-of-range
	 * position (for example 3 with three types) does nothing. When offline it only posts code 8.
	 */
	public void selectExamType(int position){
		if(NetworkUtils.isNetworkAvailable(this)){
		if(position < examTypes.size()){
			AppPreferences.getInstance().saveExamType(this, examTypes.get(position).getId(), examTypes.get(position).getName());
			menuAdapter.setSelectedPosition(position);
			AppPreferences.getInstance().saveExamTypeIndex(this,position);
			showContent();
			showLoading();
			TaskExecutor.getInstance().execute(selectRunnable);
		}
		}else{
			handler.sendEmptyMessage(8);
		}
	}
	/**
	 * Created during instance initialization, before onCreate, so it is ready as soon as
	 * selectExamType can be called.
	 */
	Runnable selectRunnable = new SelectRunnable(this);
	private void initLists() {
		examTypes = new ArrayList<ExamType>();
		if(menuListView != null){
			menuAdapter = new MenuAdapter(this,examTypes);
			menuListView.setAdapter(menuAdapter);
		}
		setupModifyType();
	}
	private void setupModifyType() {
		if(modifyTypeView != null){
			modifyTypeView.setOnClickListener(new ModifyTypeClick(this));
		}
	}
	public class UiHandler extends Handler{

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1003:
				// exam types loaded: mark the first one as selected
				examTypes = (List<ExamType>)msg.obj;
				if(examTypes != null && !examTypes.isEmpty()){
					examTypes.get(0).setSelected(1);
				}
				menuAdapter.setData(examTypes);
				TaskExecutor.getInstance().execute(reloadRunnable);
				
				break;
			case 6:
				// course content loaded
				hideLoading();
				contentItems = (List<ContentItem>)msg.obj;
				if(contentItems == null || contentItems.isEmpty()){
					// Each branch sets exactly one of the three layouts visible, and the adapter
					// is only updated when there are items to show.
					errorLayout.setVisibility(View.INVISIBLE);
					contentLayout.setVisibility(View.INVISIBLE);
					noClassLayout.setVisibility(View.VISIBLE);
				}else{
					noClassLayout.setVisibility(View.INVISIBLE);
					errorLayout.setVisibility(View.INVISIBLE);
					contentLayout.setVisibility(View.VISIBLE);
					centerAdapter.setData(contentItems);
				}
				break;
			case 53:
				// server error
				hideLoading();
				contentLayout.setVisibility(View.INVISIBLE);
				noClassLayout.setVisibility(View.INVISIBLE);
				errorLayout.setVisibility(View.VISIBLE);
				break;
			case 7:
				hideLoading();
				Toast.makeText(MainSplanActivity.this, "网络连接错误，请检查你的网络", Toast.LENGTH_SHORT).show();
				break;
			case 8:
				// Unlike code 7, this does not hide the dialog, because selectExamType sends code
				// 8 before it would ever call showLoading.
				Toast.makeText(MainSplanActivity.this, "网络连接错误，请检查你的网络", Toast.LENGTH_SHORT).show();
				break;
			case 1004:
				// exam types loaded: mark the saved one (or the first) as selected
				examTypes = (List<ExamType>)msg.obj;
				if(examTypes != null && !examTypes.isEmpty()){
					int index = AppPreferences.getInstance().getExamTypeIndex(MainSplanActivity.this);
					// A saved index past the end falls back to the first type. With a saved index
					// of 4 and three types, types[0] is marked.
					examTypes.get(index < examTypes.size() ? index : 0).setSelected(1);
				}
				menuAdapter.setData(examTypes);
				TaskExecutor.getInstance().execute(reloadRunnable);
				break;
			default:
				break;
			}
		}
		
	}
	/**
	 * refreshRunnable runs from onCreate and on result 18, and reloadRunnable runs after exam
	 * types arrive.
	 */
	private Runnable refreshRunnable = new RefreshRunnable(this);
	private Runnable reloadRunnable = new ReloadRunnable(this);
	
	
	/**
	 * Fields start as empty values rather than null, so readers can use them without null checks.
	 */
	public class ExamItem {
		public int id = 0;
		public String name = "";
		public String code = "";
		public String subtitle = "";
		public List<QuestionItem> questions = new ArrayList<QuestionItem>();
		public List<ChapterItem> chapters = new ArrayList<ChapterItem>();
	}
	
	/**
	 * Chooses the exam-type screen from classTypeId, sending any unmatched id to
	 * JiaoShiKaoShiExamTypeSelect. Every branch finishes this activity.
	 */
	protected void navigateByExamType() {
		if(classTypeId.equals("22")){
			Intent intent = new Intent();
			intent.setClass(this, JianZhuExamTypeSelect.class);
			startActivityForResult(intent, 17);
			finish();
			
		}else if(classTypeId.equals("37")){
			
			startActivity(new Intent(this,MedicaExamTypeSelect.class));
			finish();
		
		}else if(classTypeId.equals("11")){
			startActivity(new Intent(this,CaiJingExamTypeSelect.class));
			finish();
		}else if(classTypeId.equals("3")){
			startActivity(new Intent(this,YuYanExamTypeSelect.class));
			finish();
		}else if(classTypeId.equals("70")){
			startActivity(new Intent(this,JiaoShiZiGeExamTypeSelect.class));
			finish();
		}else if(classTypeId.equals("73")){
			startActivity(new Intent(this,JiaoShiZhaoPinExamTypeSelect.class));
			finish();
		}else{
			startActivity(new Intent(this,JiaoShiKaoShiExamTypeSelect.class));
			finish();
		}
	}
	
	private void showLoading(){
		if(loadingDialog == null){
			loadingDialog = ProgressDialog.create(this);
			loadingDialog.setCancelable(true);
			loadingDialog.setMessage("loading");
		}
		loadingDialog.show();
	}
	/**
	 * Clearing the field makes the next showLoading build a new dialog, and makes repeated calls
	 * do nothing.
	 */
	private void hideLoading(){
		if(loadingDialog != null){
			loadingDialog.setCancelable(false);
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(this);
		// Each resume resets AppState.currentIndex and refreshes the title from the saved
		// "exam_type_name".
		AppState.currentIndex = 0;
		
		if(titleName!=null){
			HashMap<String, String> examtype = AppPreferences.getInstance().getExamType(this);
			titleName.setText(examtype.get("exam_type_name"));
		}
		AVAnalytics.onResume(this);
	}

	@Override
	protected void onPause() {
		JPushInterface.onPause(this);
		super.onPause();
		AVAnalytics.onPause(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	/**
	 * Returns the top of the visible window frame. If that is 0, it reflects on the internal dimen
	 * class to find the status_bar_height resource and converts it to pixels. If reflection fails,
	 * it prints the stack trace and returns 0.
	 */
	public int getStatusBarHeight(Activity aty) {
	    Rect frame = new Rect();
	    aty.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
	    int statusBarHeight = frame.top;
	    if (statusBarHeight == 0) {
	        try {
	            Class c = Class.forName("com.android.internal.R$dimen");
	            Object obj = c.newInstance();
	            Field field = c.getField("status_bar_height");
	            int x = Integer.parseInt(field.get(obj).toString());
	            statusBarHeight = aty.getResources().getDimensionPixelSize(x);
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	    }
	    return statusBarHeight;
	}
}
