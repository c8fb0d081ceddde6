/*
 * Login screen that either skips straight to MainTabActivity or sets up the login form. onCreate
 * checks the stored user info first, and only when that check fails does it inflate the layout,
 * bind views and listeners, read build details, and save them in the background as an
 * "android_login_before" record. login() builds a GET URL from account and the static deviceId,
 * and LoginCallback handles the reply asynchronously. LoginCheckTask runs off the UI thread and
 * reports only through handler, using MSG_CHECK_RESULT or MSG_NETWORK_ERROR. showLoading and
 * hideLoading share the single loadingDialog field.
 */
package com.valdetor.jianzhu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.avos.avoscloud.AVAnalytics;
import com.avos.avoscloud.AVObject;
import com.hx.jiaoyu.exam.R;
import com.valdetor.jianzhu.basic.ArchitectureApplication;
import com.valdetor.jianzhu.model.SubjectInfo;
import com.valdetor.jianzhu.net.ApiClient;
import com.valdetor.jianzhu.net.ApiUrlBuilder;
import com.valdetor.jianzhu.service.VideoDownLoadService;
import com.valdetor.widget.util.LoadingDialog;
import com.lidroid.xutils.http.client.HttpRequest;

import http.HttpHelper;
import preferences.AppPreferences;
import util.NetworkUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BasicActivity {
	
	public static final int STATE_LOGGING_IN = 2;
	private static final int STATE_INIT = 1;
	/**
	 * Static and assigned in onCreate, then read by login() when it builds the URL, so login()
	 * depends on onCreate having run first.
	 */
	static String deviceId; 
	
	private String flag;
	String osVersion;
	String deviceModel;
	String manufacturer;
	private String sdkVersion;
	String deviceBrand;
	String deviceBoard;
	String deviceFingerprint;
	String versionName;
	
	Button loginButton = null;
	ImageView registerImage = null;
	private TextView forgetPasswordText = null;
	EditText usernameEdit = null;
	EditText passwordEdit = null;
	private Button enterButton = null;
	String note;
	
	/**
	 * login() reads account, so it has to hold the entered value before login() is called.
	 */
	public String account = null;
	public String password = null;
	Toast toast = null;
	
	public static final int STATE_CHECKING = 3;
	public static final int STATE_VERIFIED = 5;
	
	/**
	 * LoginCheckTask sends every one of its results here instead of touching views from its worker
	 * thread.
	 */
	Handler handler = new LoginHandler(this);
	Runnable loginRunnable = new LoginRunnable(this);
	/**
	 * Run this off the UI thread and post results through handler. MSG_CHECK_RESULT carries "1"
	 * when the server answers NOT_FOUND or no subjects and "2" once a subject has been saved.
	 * MSG_NETWORK_ERROR covers a null response, any other body, or no subject infos.
	 */
	class LoginCheckTask implements Runnable {

		/**
		 * The constructor keeps its own reference, so reassigning the outer account field later
		 * does not change which account an in-flight check queries.
		 */
		private String account;
		public LoginCheckTask(String account) {
			this.account = account;
		}
		@Override
		public void run() {
			ApiClient client = ApiClient.getInstance();
			String response =  client.getUserSubjects(account);
			if(response!=null){
				try {
					JSONObject jsonObject = new JSONObject(response);
					if(jsonObject.has("error") && "NOT_FOUND".equals(jsonObject.getString("error"))){
						Message msg = Message.obtain();
						msg.obj = "1";
						msg.what = MSG_CHECK_RESULT;
						handler.sendMessage(msg);
					}else{
						handler.sendEmptyMessage(MSG_NETWORK_ERROR);
					}
				} catch (JSONException e) {
					// not an object: the response lists the user's subjects
					try {
						JSONArray jsonArray = new JSONArray(response);
						Log.e("jsonArray111",jsonArray.toString());
						if(jsonArray.length() > 0){
						// Only the first array element is used. If it lacks either subject_id or
						// subject_name, both stay null and getSubjectInfos is called with null.
						JSONObject jsonObject = jsonArray.getJSONObject(0);
						String subId = null;
						String subName = null;
						if(jsonObject.has("subject_id") &&
								jsonObject.has("subject_name")){
							subId = jsonObject.getString("subject_id");
							subName  = jsonObject.getString("subject_name");
							
						}
						List<SubjectInfo> subjectInfos = ApiClient.getInstance().getSubjectInfos(subId);
						
						if(subjectInfos != null && !subjectInfos.isEmpty()){
							// Pairs the first subject with the first subject info. For
							// [{"subject_id":"5","subject_name":"A"}] and infos [x, y], it saves
							// 5, x's id, A and x's name.
							AppPreferences.getInstance().saveSubject(LoginActivity.this,
									subId,
									subjectInfos.get(0).getId(),
									subName,
									subjectInfos.get(0).getName());
							Message msg = Message.obtain();
							msg.obj = "2";
							msg.what = MSG_CHECK_RESULT;
							handler.sendMessage(msg);
						}else{
							handler.sendEmptyMessage(MSG_NETWORK_ERROR);
						}

						}else{
							handler.obtainMessage(MSG_CHECK_RESULT, "1").sendToTarget();
						}
					} catch (Exception e1) {
						handler.sendEmptyMessage(MSG_NETWORK_ERROR);
					}
				}
			}else{
				handler.sendEmptyMessage(MSG_NETWORK_ERROR);
			}
		}
		
	}

	public static final int MSG_CHECK_RESULT=6;
	public static final int MSG_NETWORK_ERROR=7;
	
	protected void login() {
		// Reassigns the static urlBuilder on every call. The request is only sent here, and the
		// reply is handled later by LoginCallback.
		urlBuilder = new ApiUrlBuilder();
		String url = urlBuilder.buildLoginUrl(account, deviceId);
		new HttpHelper().send(HttpRequest.HttpMethod.GET, url, new LoginCallback(this) );
		
	
	}
	private LoadingDialog loadingDialog;
	/**
	 * The dialog is created once and reused by repeated calls until hideLoading clears it.
	 */
	final void showLoading(){
		
		if(loadingDialog == null){
			loadingDialog = LoadingDialog.create(this);
			loadingDialog.setCancelable(true);
			loadingDialog.setMessage("loading");
		}
		loadingDialog.show();
		
	}
	
	final void hideLoading(){
		if(loadingDialog != null){
			loadingDialog.setCancelable(true);
			loadingDialog.dismiss();
			// Clearing the field makes the next showLoading build a fresh dialog, and makes a
			// second hideLoading call do nothing.
			loadingDialog = null;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// When the first two entries of the stored user info are both non-empty, the login form is
		// skipped entirely.
		String[] user = AppPreferences.getInstance().getUserInfo(this);
		if(user[0]!=null &&
				!user[0].equals("") &&
				user[1].equals("") == false &&
				user[1]!=null
				){
			Intent intent = new Intent();
			intent.setClass(this, MainTabActivity.class);	
			startActivity(intent);
			// finish and return stop onCreate before the layout is inflated, so no views,
			// listeners or device record are set up on this path.
			finish();
			return;
		}
		setContentView(R.layout.activity_login_ui);
		Intent intent = getIntent();
		flag = intent.getStringExtra("flag");
		ArchitectureApplication.getInstance().addActivity(this);
		bindViews();
		bindListeners();
		osVersion = android.os.Build.VERSION.RELEASE;// 系统版本号  
		deviceModel = android.os.Build.MODEL;// 手机型号
		manufacturer = android.os.Build.MANUFACTURER;// 手机厂家  
		sdkVersion = android.os.Build.VERSION.SDK;// SDK版本号  
		// Stored in the static field that login() later sends to the server.
		deviceId = LoginActivity.getDeviceId(this);
		deviceBrand = Build.BRAND;
		deviceBoard = Build.BOARD;
		deviceFingerprint = Build.FINGERPRINT;
		versionName = NetworkUtils.getVersionName(this);
		
		//记录登录以前的情况
		AVObject beforeData = new AVObject("android_login_before");
		// All device details go into one map under "LoginBefore". saveInBackground keeps onCreate
		// from waiting on the network.
		Map<String,String> map = new HashMap<String, String>();
		map.put("device_model", deviceModel);
		map.put("device_manufacturer", manufacturer);
		map.put("os_version", osVersion);
		map.put("device_name", deviceId);
		map.put("device_brand", deviceBrand);
		map.put("device_board", deviceBoard);
		map.put("device_manuid", deviceFingerprint);
		map.put("versionName", versionName);
		beforeData.put("LoginBefore", map);
		beforeData.saveInBackground();
		
		ArchitectureApplication.getInstance().addActivity(this);
		
	}
	private void bindViews() {
		loginButton = findViewById(R.id.login_button);
		registerImage = findViewById(R.id.register_imageview);
		usernameEdit = findViewById(R.id.username);
		passwordEdit = findViewById(R.id.password);
		forgetPasswordText = findViewById(R.id.forget_password);
		enterButton = findViewById(R.id.enter_button);
		
	}


	private void bindListeners() {
		forgetPasswordText.setOnClickListener(new ForgetPasswordClick(this));
		loginButton.setOnClickListener(new LoginClick(this));
		registerImage.setOnClickListener(new RegisterClick(this));
		enterButton.setOnClickListener(new EnterClick(this));
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back stops VideoDownLoadService and calls exitAll on the application. The event still
		// reaches super afterwards, so the default back handling also runs.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			Intent intent = new Intent(this,VideoDownLoadService.class);
			stopService(intent);
			
			ArchitectureApplication.getInstance().exitAll();
		}
		
		return super.onKeyDown(keyCode, event);
	}
	


	private static ApiUrlBuilder urlBuilder;
	
	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);
		AVAnalytics.onPause(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(this);
		AVAnalytics.onResume(this);	
	}
	
	void showToast(String text) {
		// Each call replaces toast with a new instance without cancelling the previous one.
		toast = Toast.makeText(LoginActivity.this, text, Toast.LENGTH_SHORT);
		toast.show();
	}
	
	void sendMessage(int type) {
		// Builds a message carrying only what, so sendMessage(MSG_NETWORK_ERROR) posts the same
		// thing as handler.sendEmptyMessage(7).
		Message msg = new Message();
		msg.what = type;
		handler.sendMessage(msg);
	}
	
	public static String getDeviceId(Context context) {   
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);   
        return tm.getDeviceId();   
    }   

}
