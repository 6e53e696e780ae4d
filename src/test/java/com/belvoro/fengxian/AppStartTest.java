/*
 * Drives the app's start path under Robolectric. The splash screen LogoFengXian finishes and
 * starts MainActivity; when it is opened through a link carrying an ISBN, it starts the ISBN
 * search before MainActivity. The splash seeds its school and area records only once, and the
 * application sets the module constants and the login action. Each test builds its activities
 * itself and reads the started intents back in order through nextStarted, which returns null once
 * none are left.
 */
package com.belvoro.fengxian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.TextView;

import com.belvoro.FengXianLib.R;
import com.belvoro.fengxian.ui.FengXianSlidingMenuActivity;
import com.belvoro.fengxian.ui.LoginFengXian;
import com.belvoro.fengxian.ui.LogoFengXian;
import com.belvoro.fengxian.ui.MainActivity;
import com.belvoro.fengxian.widget.SelectBar2Menu;
import com.baidu.push.PushConfig;
import com.chaoxing.other.util.ConstantModule;
import com.fanzhou.ApplicationConfig;
import com.fanzhou.school.dao.SqliteAreaDao;
import com.fanzhou.school.dao.SqliteSchoolsDao;
import com.fanzhou.school.document.SchoolInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AppStartTest extends AppTest {
	/**
	 * setup() takes the splash through its whole start, so its routing and seeding have run by the
	 * time it returns; a null intent acts as a plain launcher start.
	 */
	private LogoFengXian startSplash(Intent intent) {
		return Robolectric.buildActivity(LogoFengXian.class, intent).setup().get();
	}

	@Test
	public void launcherReachesMainActivity() {
		LogoFengXian logo = startSplash(null);
		assertTrue(logo.isFinishing());
		Intent next = nextStarted(logo);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// A second poll that returns null shows that a plain launch starts exactly one screen.
		assertNull(nextStarted(logo));
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		// There are three top-menu items but only two pager pages, because one menu item opens
		// another screen instead of a page.
		assertEquals(3, ((SelectBar2Menu) main.findViewById(R.id.topMenu))
				.getContainer().getChildCount());
		assertEquals(2, ((ViewPager) main.findViewById(R.id.myContentContainer))
				.getAdapter().getCount());
	}

	@Test
	public void applicationSetsConfiguration() {
		// Checks the application class that Robolectric created, whose start must already have set
		// the statics checked below.
		assertTrue(app instanceof FengXianRoboApplication);
		assertTrue(ConstantModule.USER_ROOT_DIR.endsWith("/chaoxing/FengXianLibrary/Users/"));
		assertEquals("content://com.belvoro.FengXianLib.dao/books",
				ConstantModule.BooksProviderModel_ALL_BOOKS_URI.toString());
		assertEquals(LogoFengXian.class.getName(), PushConfig.APP_MAIN_ACTIVITY);
		// The LoginAction set by the application must resolve through the manifest to
		// LoginFengXian.
		assertEquals(LoginFengXian.class.getName(), app.getPackageManager()
				.resolveActivity(new Intent(ApplicationConfig.LoginAction), 0).activityInfo.name);
	}

	@Test
	public void splashSeedsRecordsOnlyWhenMissing() {
		startSplash(null);
		// The ids come from string resources, so the test follows whatever school and area the
		// build configures.
		int schoolId = Integer.parseInt(app.getString(R.string.school_id));
		SqliteSchoolsDao schools = SqliteSchoolsDao.getInstance(app);
		assertEquals(app.getString(R.string.schoole_name), schools.get(schoolId).name);
		assertTrue(SqliteAreaDao.getInstance(app)
				.exist(Integer.parseInt(app.getString(R.string.area_id))));
		// a later start with both records there writes nothing again
		schools.insertOrUpdate(new SchoolInfo(schoolId, "renamed", "", "", "", 0, 0, "", "", "", ""));
		// If the splash wrote the school on every start, this second start would reset the name to
		// R.string.schoole_name.
		startSplash(null);
		assertEquals("renamed", schools.get(schoolId).name);
	}

	@Test
	public void isbnLinkOpensSearch() {
		// The search screen is started first and MainActivity second, and both are polled in that
		// order; the CaptureIsbn extra carries the digits of the link.
		LogoFengXian logo = startSplash(new Intent(Intent.ACTION_VIEW, Uri.parse("goethe://9787020002207")));
		Intent search = nextStarted(logo);
		assertEquals(FengXianSlidingMenuActivity.class.getName(), search.getComponent().getClassName());
		assertEquals("9787020002207", search.getStringExtra("CaptureIsbn"));
		assertEquals(MainActivity.class.getName(), nextStarted(logo).getComponent().getClassName());
		// a link without an ISBN opens only the main screen
		logo = startSplash(new Intent(Intent.ACTION_VIEW, Uri.parse("goethe://")));
		assertEquals(MainActivity.class.getName(), nextStarted(logo).getComponent().getClassName());
		// This null shows that no search screen was started for the empty link.
		assertNull(nextStarted(logo));
	}

	@Test
	public void loginShowsSchoolAndBackCancels() {
		// The splash runs first so that the school record exists, since the login title is
		// expected to show that school's name.
		startSplash(null);
		// LoginAction is resolved to an explicit component first, and setPackage limits that
		// lookup to this app.
		Intent login = new Intent(ApplicationConfig.LoginAction).setPackage(app.getPackageName());
		login.setComponent(app.getPackageManager().resolveActivity(login, 0).getComponentInfo().getComponentName());
		LoginFengXian activity = Robolectric.buildActivity(LoginFengXian.class, login).setup().get();
		assertEquals(app.getString(R.string.schoole_name),
				((TextView) activity.findViewById(com.fanzhou.core.R.id.tvTitle)).getText().toString());
		Button back = (Button) activity.findViewById(com.fanzhou.core.R.id.btnBack);
		assertEquals("返回", back.getText().toString());
		back.performClick();
		assertTrue(activity.isFinishing());
		// Back finishes the screen with RESULT_CANCELED, so a caller waiting for login sees that
		// no sign-in happened.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
	}

	@Test
	public void slidingMenuShowsHomeOrIsbnSearch() {
		// Without the CaptureIsbn extra the title is the app title; with it the title becomes
		// "ISBN " followed by the extra.
		TextView home = (TextView) Robolectric.buildActivity(FengXianSlidingMenuActivity.class).setup().get()
				.findViewById(com.fanzhou.core.R.id.tvTitle);
		assertEquals(app.getString(R.string.app_title), home.getText().toString());
		Intent intent = new Intent(app, FengXianSlidingMenuActivity.class).putExtra("CaptureIsbn", "9787020002207");
		TextView search = (TextView) Robolectric.buildActivity(FengXianSlidingMenuActivity.class, intent).setup().get()
				.findViewById(com.fanzhou.core.R.id.tvTitle);
		assertEquals("ISBN 9787020002207", search.getText().toString());
	}
}
