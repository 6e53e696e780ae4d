/*
 * Main screen that pairs a row of top menu items with a pager of web pages and keeps the login and
 * feed services running. onCreate finds the views, loads the menu labels and builds the pager
 * adapter and menu items. It then starts LoginService and RssCloudService, binds to LoginService,
 * initializes push and, if configured, checks for a new version. Menu item 1 opens a separate
 * sliding menu activity, so the pager has one page fewer than the menu, and menu index i above 1
 * maps to page i-1. The pager cannot be swiped: pages change through menu clicks and the back key,
 * and onPageScrolled moves the menu's indicator to match.
 */
package com.belvoro.fengxian.ui;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.android.pushservice.PushManager;
import com.chaoxing.core.DefaultFragmentActivity;
import com.chaoxing.core.DroidApplication;
import com.fanzhou.ApplicationConfig;
import com.fanzhou.BaseRoboApplication;
import com.fanzhou.FanZhouRoboApplication;
import com.fanzhou.logic.RssCloudService;
import com.fanzhou.school.LoginService;
import com.fanzhou.school.LoginStateListener;
import com.fanzhou.school.SaveLoginInfo;
import com.fanzhou.ui.MainHandler;
import com.fanzhou.ui.UpdateVersionHandler;
import com.belvoro.FengXianLib.R;
import com.belvoro.fengxian.FengXianWHTInterface;
import com.belvoro.fengxian.widget.ForbidenScrollViewPager;
import com.belvoro.fengxian.widget.SelectBar2Menu;
import com.belvoro.fengxian.widget.WebViewFragment;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends DefaultFragmentActivity implements
		ViewPager.OnPageChangeListener, SelectBar2Menu.SelectedViewOnClickCallBack {
	private static final String TAG = MainActivity.class.getSimpleName();
	public static final int UPDATE_VERSION = 0;
	private ForbidenScrollViewPager vpContent;
	private MyViewPagerFragmentAdapter myAdapter;
	private ImageView ivLogo;
	private Context context;

	private TextView tvTitle;

	/**
	 * Set when the bound LoginService connects and cleared on disconnect, so any code that reads
	 * it must allow for null.
	 */
	public LoginService.LoginServiceBinder loginServiceBinder;
	private LoginServiceConnection loginServiceConn;
	/**
	 * Copied into updateVersionHandler on every resume and pause.
	 */
	private boolean isPaused;
	private MainHandler mShareHandler;
	private UpdateVersionHandler updateVersionHandler;
	public static final int CHECK_VERSION = 2;
	/**
	 * Back presses counted toward exit; mTimer resets it to 0 two seconds after a first press.
	 */
	private int mCloseCount = 0;
	private Timer mTimer;

	private SelectBar2Menu topMenu;

	 /**
	  * Menu labels from R.array.menu_array; their count also fixes the page count, so they must be
	  * loaded before the adapter is set.
	  */
	 private String[] menuArray;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.fengxian_main);
		injectView();
		initView();
		mTimer = new Timer();
		mShareHandler = new MainHandler(this);
		mShareHandler.getIntentData();

		// The service is started before binding because bindService below passes flags 0 without
		// BIND_AUTO_CREATE, and that only connects to a service that is already running.
		startService(new Intent(context, LoginService.class));
		((DroidApplication) getApplication())
				.addService(LoginService.ACTION);

		startService(new Intent(context, RssCloudService.class));
		((DroidApplication) getApplication())
				.addService(RssCloudService.ACTION);

		loginServiceConn = new LoginServiceConnection();
		bindService(new Intent(context, LoginService.class), loginServiceConn,
				0);

		FanZhouRoboApplication.initPushService(getApplicationContext());
		if(ApplicationConfig.isUpdateVersion){
			updateVersionHandler = new UpdateVersionHandler(this);
			updateVersionHandler.checkVersion();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		isPaused = false;
		// updateVersionHandler exists only when ApplicationConfig.isUpdateVersion was set at
		// creation, hence the null check.
		if (updateVersionHandler != null) {
			updateVersionHandler.setPaused(isPaused);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		isPaused = true;
		if (updateVersionHandler != null) {
			updateVersionHandler.setPaused(isPaused);
		}
	}

	class LoginServiceConnection implements ServiceConnection {

		@Override
		public void onServiceDisconnected(ComponentName name) {
			if (loginServiceBinder != null) {
				loginServiceBinder.removeLoginStateListener(loginStateListener);
				loginServiceBinder = null;
			}
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			loginServiceBinder = (LoginService.LoginServiceBinder) service;
			loginServiceBinder.addLogoinStateListener(loginStateListener);
			// In offline login mode, the binder is asked to check whether a login is needed as
			// soon as the connection is up.
			if (SaveLoginInfo.getMode(context) == SaveLoginInfo.LOGIN_OFFLINE) {
				loginServiceBinder.checkNeedLogin(context, false);
			}
		}
	}

	class MyViewPagerFragmentAdapter extends FragmentStatePagerAdapter {

		public MyViewPagerFragmentAdapter(FragmentManager fm) {
			super(fm);
		};

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			super.destroyItem(container, position, object);
		};

		@Override
		public Fragment getItem(int position) {
			// Page 0 shows the home URL, and every other page shows the information URL.
			if(position==0){
				return WebViewFragment.newInstance(FengXianWHTInterface.HOME_URL);
			}else{
				return WebViewFragment.newInstance(FengXianWHTInterface.IMFORMATION_URL);

			}
		}

		@Override
		public int getCount() {
			// One menu entry launches an activity rather than a page, so the page count is one
			// less than the menu length; three labels give two pages.
			return menuArray.length-1;
		}
	}


	private void initView() {
		tvTitle.setText(R.string.app_title);
		 menuArray = getResources().getStringArray(R.array.menu_array);
		
		myAdapter = new MyViewPagerFragmentAdapter(getSupportFragmentManager());
		vpContent.setAdapter(myAdapter);
		vpContent.setForbidenScroll(true);

		vpContent.setOnPageChangeListener(this);
		 int i;
		 // Each new child narrows all the items, and resetImage sets the indicator's trailing
		 // weight to the current child count minus one, so after the loop it matches the final
		 // count.
		 for(i=0;i<menuArray.length;i++){
			topMenu.addChild(i, menuArray[i], this);
			topMenu.resetImage();
		 }
		
	}

	private void injectView() {
		// injectView must run before initView, which uses the views found here.
		vpContent = (ForbidenScrollViewPager) findViewById(R.id.myContentContainer);
		tvTitle = (TextView) findViewById(com.fanzhou.core.R.id.tvTitle);
		tvTitle.setVisibility(View.GONE);
		ivLogo = (ImageView) findViewById(R.id.ivLogo);
		ivLogo.setVisibility(View.VISIBLE);
		topMenu = (SelectBar2Menu) findViewById(com.belvoro.R.id.topMenu);
	}


	private void clearNotification() {
		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// Cancels the notification whose id is this drawable resource id.
		notificationManager.cancel(com.fanzhou.R.drawable.video_view_play);
	}

	@Override
	public void onBackPressed() {
		sureToExit();
	}

	private void sureToExit() {
			// Back from any later page first returns to page 0; only on page 0 does it count
			// toward exit.
			if(vpContent.getCurrentItem()>0){
				vpContent.setCurrentItem(0, true);
			}else{
				exit();
			}
		
	}

	private void exit() {
		// The first press shows a hint and schedules a reset; a second press within 2000 ms exits
		// the application and finishes this activity.
		mCloseCount++;
		if (mCloseCount >= 2) {
			((BaseRoboApplication) getApplication()).exit();
			mCloseCount = 0;
			clearNotification();
			finish();
			overridePendingTransition(com.fanzhou.core.R.anim.hold,
					com.fanzhou.core.R.anim.alpha_out);
		} else {
			Toast.makeText(this, R.string.hint_app_exit, Toast.LENGTH_SHORT)
					.show();
			// A cancelled java.util.Timer cannot schedule again, so a fresh one is made each time,
			// which also drops any earlier pending reset.
			mTimer.cancel();
			mTimer = new Timer();
			mTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					mCloseCount = 0;
				}
			}, 2000);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		// After the first scroll, while a page other than 0 is selected, the pager position is
		// shifted by one to skip menu index 1; pager page 1 sits under menu item 2, so
		// onScrollTo(2, 0) is called.
		if(topMenu.isStartScroll && topMenu.selectIndex != 0){
			topMenu.onScrollTo(position+1, positionOffset);	
		}else{
			topMenu.onScrollTo(position, positionOffset);	
		}
			
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageSelected(int position) {
		// Records the pager position, not the menu index, and onPageScrolled reads it.
		topMenu.selectIndex = position;
	}

	private LoginStateListener loginStateListener = new LoginStateListener() {

		@Override
		public void updateUI(int accountId) {
		}

		@Override
		public void onCompeleteInfoDialogDismiss(int accountId) {

		}

		@Override
		public void loginStart(int accountId) {

		}

		@Override
		public void loginFinish(int accountId) {
			// The push service is initialized again after each finished login.
			FanZhouRoboApplication.initPushService(MainActivity.this);
		}

		@Override
		public void loginError(int accountId, String msg) {

		}
	};

	@Override
	protected void onStart() {
		super.onStart();
		PushManager.activityStarted(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		PushManager.activityStoped(this);
	}

	@Override
	protected void onDestroy() {
		// unbinding does not call onServiceDisconnected
		if (loginServiceBinder != null) {
			loginServiceBinder.removeLoginStateListener(loginStateListener);
		}
		// Pairs with the bindService call in onCreate.
		unbindService(loginServiceConn);
		// Stops any pending reset of mCloseCount.
		mTimer.cancel();
		super.onDestroy();
	}

	@Override
	public void onClickCallBack(View v) {
		for(int i=0;i<topMenu.getContainer().getChildCount();i++){
			if(topMenu.getContainer().getChildAt(i).equals(v)){
				// the second menu item opens the sliding menu instead of a page
				if(i==1){
					Intent intent = new Intent(MainActivity.this,FengXianSlidingMenuActivity.class);
					startActivity(intent);
					overridePendingTransition(com.fanzhou.core.R.anim.slide_in_right, com.fanzhou.core.R.anim.hold);
				}else{
					topMenu.changeSelectedView(topMenu.getContainer().getChildAt(i));
					// Menu index 0 opens page 0, and any index i above 1 opens page i-1, so with
					// three items a click on item 2 shows page 1.
					if(i==0){
						vpContent.setCurrentItem(i);
					}else{
						vpContent.setCurrentItem(i-1);
					}
				}
				return;
			}
		}
		
	}

}
