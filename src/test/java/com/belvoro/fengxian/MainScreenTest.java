/*
 * Exercises MainActivity and DetailActivity against pages served by AppTest. startMain serves the
 * home and news pages that its two pager fragments fetch, and detail opens DetailActivity on a
 * BASE_URL path passed in WebViewerParams. The tests cover the menu and pager, back handling,
 * retry after a failed load, and the JavaScript bridge. They also check that the login listener is
 * released and that a result arriving after close is dropped.
 */
package com.belvoro.fengxian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvoro.FengXianLib.R;
import com.belvoro.fengxian.ui.DetailActivity;
import com.belvoro.fengxian.ui.FengXianSlidingMenuActivity;
import com.belvoro.fengxian.ui.MainActivity;
import com.belvoro.fengxian.widget.ForbidenScrollViewPager;
import com.belvoro.fengxian.widget.SelectBar2Menu;
import com.fanzhou.document.WebViewerParams;
import com.fanzhou.logic.RssCloudService;
import com.fanzhou.school.LoginService;
import com.fanzhou.school.LoginStateListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class MainScreenTest extends AppTest {
	/**
	 * Path and query prefix of the two main pages: pager fragment 0 shows type=1 (home) and
	 * fragment 1 shows type=2 (news).
	 */
	private static final String PAGES = "/sms/opac/search/newsapp.action?type=";

	private MainActivity startMain() {
		pages.put(PAGES + 1, "<p>home</p>");
		pages.put(PAGES + 2, "<p>news</p>");
		// The pages are put before the activity is built, because the fragments' inline fetches
		// run during setup.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private ActivityController<DetailActivity> detail(String path) {
		WebViewerParams params = new WebViewerParams();
		params.setUrl(FengXianWHTInterface.BASE_URL + path);
		Intent intent = new Intent(app, DetailActivity.class).putExtra("webViewerParams", params);
		return Robolectric.buildActivity(DetailActivity.class, intent).setup();
	}

	private static WebView webView(Fragment page) {
		return (WebView) page.getView().findViewById(com.fanzhou.R.id.wvContent);
	}

	private static String shownHtml(Fragment page) {
		// The fragments show fetched HTML through loadDataWithBaseURL instead of loading the URL,
		// so the data of the last such call is the page body.
		return shadowOf(webView(page)).getLastLoadDataWithBaseURL().data;
	}

	private static Fragment detailPage(DetailActivity activity) {
		return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_web);
	}

	@Test
	public void mainScreenShowsLogoMenuAndPages() {
		MainActivity main = startMain();
		assertEquals(View.VISIBLE, main.findViewById(R.id.ivLogo).getVisibility());
		ViewGroup items = ((SelectBar2Menu) main.findViewById(R.id.topMenu)).getContainer();
		String[] menu = main.getResources().getStringArray(R.array.menu_array);
		assertEquals(3, items.getChildCount());
		assertEquals(menu[2], ((TextView) items.getChildAt(2)).getText().toString());
		assertTrue(((ForbidenScrollViewPager) main.findViewById(R.id.myContentContainer)).isForbidenScroll());
		assertEquals("<p>home</p>", shownHtml(main.getSupportFragmentManager().getFragments().get(0)));
		assertEquals("<p>news</p>", shownHtml(main.getSupportFragmentManager().getFragments().get(1)));
		// MainActivity starts LoginService before RssCloudService, and getNextStartedService
		// returns them in that order.
		assertEquals(LoginService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertEquals(RssCloudService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void closingMainLeavesNoLoginListener() {
		final List<LoginStateListener> listeners = new ArrayList<LoginStateListener>();
		// Replaces AppTest's binder with one that only records listeners, so the test can watch
		// MainActivity add one on bind and remove it on destroy.
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LoginService.class),
				new LoginService.LoginServiceBinder() {
					@Override
					public void addLogoinStateListener(LoginStateListener listener) {
						listeners.add(listener);
					}

					@Override
					public void removeLoginStateListener(LoginStateListener listener) {
						listeners.remove(listener);
					}
				});
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(1, listeners.size());
		main.pause().stop().destroy();
		assertTrue(listeners.isEmpty());
	}

	@Test
	public void topMenuSwitchesPagesAndOpensLibrary() {
		MainActivity main = startMain();
		SelectBar2Menu menu = (SelectBar2Menu) main.findViewById(R.id.topMenu);
		ForbidenScrollViewPager pager = (ForbidenScrollViewPager) main.findViewById(R.id.myContentContainer);
		// Child 2, the third menu item, shows pager page 1; child 1 opens another screen, and
		// child 0 shows page 0.
		TextView information = (TextView) menu.getContainer().getChildAt(2);
		information.performClick();
		idle();
		assertEquals(1, pager.getCurrentItem());
		assertEquals(main.getResources().getColor(R.color.red_b51d1d), information.getCurrentTextColor());
		// the pager scrolls as drawing drives it; the red underline, after two weights of space, follows
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Each computeScroll call advances the pager's scroller one step, which drives the
		// page-scroll callbacks that move the underline.
		pager.computeScroll();
		View underlineStart = ((ViewGroup) menu.getChildAt(0)).getChildAt(0);
		assertEquals(2f, ((LinearLayout.LayoutParams) underlineStart.getLayoutParams()).weight, 0f);
		menu.getContainer().getChildAt(0).performClick();
		idle();
		assertEquals(0, pager.getCurrentItem());
		assertEquals(main.getResources().getColor(R.color.red_b51d1d),
				((TextView) menu.getContainer().getChildAt(0)).getCurrentTextColor());
		menu.getContainer().getChildAt(1).performClick();
		assertEquals(FengXianSlidingMenuActivity.class.getName(), nextStarted(main).getComponent().getClassName());
		assertEquals(0, pager.getCurrentItem());
	}

	@Test
	public void backReturnsHomeThenExitsOnSecondPress() throws InterruptedException {
		MainActivity main = startMain();
		ForbidenScrollViewPager pager = (ForbidenScrollViewPager) main.findViewById(R.id.myContentContainer);
		pager.setCurrentItem(1);
		// The first back from page 1 returns to page 0 instead of counting toward exit.
		main.onBackPressed();
		assertEquals(0, pager.getCurrentItem());
		main.onBackPressed();
		assertEquals(main.getString(R.string.hint_app_exit), ShadowToast.getTextOfLatestToast());
		// the count falls back to zero after 2 s
		Thread.sleep(2200);
		main.onBackPressed();
		assertFalse(main.isFinishing());
		// A second back inside the window finishes the activity and stops LoginService, then
		// RssCloudService.
		main.onBackPressed();
		assertTrue(main.isFinishing());
		assertEquals(LoginService.ACTION, shadowOf(app).getNextStoppedService().getAction());
		assertEquals(RssCloudService.ACTION, shadowOf(app).getNextStoppedService().getAction());
	}

	@Test
	public void failedPageShowsRetryThatLoadsAgain() {
		// With no active network the detail page fails without fetching, shows the no_networks
		// toast, and makes the load-state view visible.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Fragment page = detailPage(detail("/page").get());
		assertEquals(app.getString(R.string.no_networks), ShadowToast.getTextOfLatestToast());
		View state = page.getView().findViewById(R.id.loadStateContainer);
		assertEquals(View.VISIBLE, state.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		// The first child of the state view holds the retry text and takes the click.
		TextView retry = (TextView) ((ViewGroup) state).getChildAt(0);
		assertEquals(app.getString(R.string.retry_load), retry.getText().toString());
		// The page is served only now, while the network still reports none, so the retry must
		// fetch without that check for the page to appear.
		pages.put("/page", "<p>page</p>");
		retry.performClick();
		idle();
		assertEquals("<p>page</p>", shownHtml(page));
		assertEquals(View.GONE, state.getVisibility());
	}

	@Test
	public void jsBridgeOpensDetailAndAnswersReady() throws Exception {
		MainActivity main = startMain();
		WebView web = webView(main.getSupportFragmentManager().getFragments().get(0));
		// The bridge is registered on the home page's WebView under androidjsbridge, and
		// postNotification is called reflectively, as page script would call it.
		Object bridge = shadowOf(web).getJavascriptInterface("androidjsbridge");
		Method post = bridge.getClass().getMethod("postNotification", String.class, String.class);
		post.setAccessible(true);
		// CLIENT_OPEN_URL with JSON carrying webUrl and title opens DetailActivity with that URL
		// and title.
		post.invoke(bridge, "bridge.CLIENT_OPEN_URL", "{\"webUrl\":\"http://127.0.0.1/d\",\"title\":\"Detail\"}");
		Intent intent = nextStarted(main);
		assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
		WebViewerParams params = intent.getParcelableExtra("webViewerParams");
		assertEquals("http://127.0.0.1/d", params.getUrl());
		assertEquals("Detail", params.getTitle());
		// JSON that cannot be parsed opens nothing and throws nothing out of the bridge.
		post.invoke(bridge, "bridge.CLIENT_OPEN_URL", "not json");
		assertNull(nextStarted(main));
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "jsbridge://NotificationReady"));
		assertEquals("javascript:jsBridge.setDevice('android')", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void closingBeforeThePageArrivesDropsIt() {
		// The paused executor holds the fetch until after destroy. Running it then delivers a late
		// result to a torn-down screen, and the test passes only if nothing throws.
		PausedExecutorService executor = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(executor);
		detail("/missing").pause().stop().destroy();
		executor.runAll();
		idle();
	}

	@Test
	public void detailShowsPageAndClosesOnBack() {
		pages.put("/detail", "<p>detail</p>");
		DetailActivity activity = detail("/detail").get();
		assertEquals("<p>detail</p>", shownHtml(detailPage(activity)));
		// Both the back button and system back finish the detail screen, and each path gets a
		// fresh activity.
		activity.findViewById(com.fanzhou.core.R.id.btnBack).performClick();
		assertTrue(activity.isFinishing());
		activity = detail("/detail").get();
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
