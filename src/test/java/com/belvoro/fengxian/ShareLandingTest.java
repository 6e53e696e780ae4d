/*
 * Tests the share landing screen WxDataGetActivity, which reads an extInfo share URL and, by its
 * shareMediaType, starts an RSS, book, journal or public-book screen. On failure it instead shows
 * loading_failed and finishes. The share entry activity forwards its extra to this screen, and
 * coming back to the landing later opens the library home.
 */
package com.belvoro.fengxian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.belvoro.FengXianLib.R;
import com.belvoro.FengXianLib.wxapi.WXEntryActivity;
import com.belvoro.FengXianLib.wxapi.WxDataGetActivity;
import com.chaoxing.share.Constants;
import com.fanzhou.bookstore.ui.OpdsBookDetailActivity;
import com.fanzhou.scholarship.ui.BookDetailActivity;
import com.fanzhou.scholarship.ui.JournalDetailActivity;
import com.fanzhou.ui.MainActivity;
import com.fanzhou.ui.WeiXinLoadingActivity;
import com.fanzhou.weixin.WXEntryActivity2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

public class ShareLandingTest extends AppTest {
	/**
	 * Share URL prefix: the type number follows it, then that type's own query parameters.
	 */
	private static final String SHARE = "fanzhou://share?shareMediaType=";

	private ActivityController<WxDataGetActivity> land(String extInfo) {
		Intent intent = new Intent(app, WxDataGetActivity.class).putExtra("extInfo", extInfo);
		return Robolectric.buildActivity(WxDataGetActivity.class, intent).setup();
	}

	private Intent routed(String extInfo) {
		// The landing is built through setup, so routing has already happened when the next
		// started intent is read.
		Intent to = nextStarted(land(extInfo).get());
		// each screen it starts is one the manifest declares
		assertNotNull(app.getPackageManager().resolveActivity(to, 0));
		return to;
	}

	private static String publicBook(String json) {
		// Type 3 carries the book in the json query parameter, which appendQueryParameter encodes
		// one more time.
		return Uri.parse(SHARE + 3).buildUpon().appendQueryParameter("json", json).toString();
	}

	@Test
	public void weChatShareOpensRss() {
		Intent intent = new Intent(app, WXEntryActivity.class).putExtra(WXEntryActivity2.EXT_INFO, SHARE + "1&id=r1");
		WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
		// The entry activity finishes at once and passes the share URL on unchanged as extInfo to
		// the landing.
		assertTrue(entry.isFinishing());
		Intent landing = nextStarted(entry);
		assertEquals(WxDataGetActivity.class.getName(), landing.getComponent().getClassName());
		Intent rss = routed(landing.getStringExtra("extInfo"));
		assertEquals(Constants.WxAction.WxGoRssAction, rss.getAction());
		assertEquals("r1", rss.getStringExtra(WxDataGetActivity.RSS_UUID));
	}

	@Test
	public void shareTypesOpenTheirScreens() throws Exception {
		// Type 4, like type 1, puts the id into RSS_UUID.
		assertEquals("r4", routed(SHARE + "4&id=r4").getStringExtra(WxDataGetActivity.RSS_UUID));
		// Type 0 is a book and goes through WeiXinLoadingActivity with loading type 1;
		// languageType 0 maps to a LANGUAGE extra of true.
		Intent book = routed(SHARE + "0&d=bd&dxNumber=11&languageType=0");
		assertEquals(WeiXinLoadingActivity.class.getName(), book.getComponent().getClassName());
		assertEquals("bd", book.getStringExtra(BookDetailActivity.D));
		assertTrue(book.getBooleanExtra(BookDetailActivity.LANGUAGE, false));
		assertEquals(1, book.getIntExtra("_key_WeiXinLoading_type", 0));
		// Type 2 opens the journal screen directly; languageType 1 maps to a lanuage_chinese extra
		// of false, and KEY_FROM_WHERE is 3.
		Intent journal = routed(SHARE + "2&d=jd&dxNumber=22&languageType=1");
		assertEquals(JournalDetailActivity.class.getName(), journal.getComponent().getClassName());
		assertEquals("22", journal.getStringExtra(JournalDetailActivity.DX_NUMBER));
		assertFalse(journal.getBooleanExtra("JournalDetailActivity_lanuage_chinese", true));
		assertEquals(3, journal.getIntExtra(JournalDetailActivity.KEY_FROM_WHERE, 0));
		String json = URLEncoder.encode("{\"title\":\"T\"}", "utf-8");
		// The JSON is tried encoded once and encoded twice, and the landing must decode it back to
		// a book either way.
		for (String value : new String[] {json, URLEncoder.encode(json, "utf-8")}) {
			Intent opds = routed(publicBook(value));
			assertEquals(OpdsBookDetailActivity.class.getName(), opds.getComponent().getClassName());
			assertNotNull(opds.getSerializableExtra("bookInfo"));
		}
	}

	@Test
	public void unknownTypeOrBadBookShowsFailure() {
		// Type 5 is unknown and "[not" is not JSON; in both cases no screen is started, the
		// loading_failed toast appears and the landing finishes.
		for (String extInfo : new String[] {SHARE + 5, publicBook("[not")}) {
			WxDataGetActivity activity = land(extInfo).get();
			assertNull(nextStarted(activity));
			assertTrue(activity.isFinishing());
			assertEquals(app.getString(R.string.loading_failed), ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void comingBackGoesToLibraryHome() {
		ActivityController<WxDataGetActivity> landing = land(SHARE + "1&id=r1");
		// The RSS intent started by routing is drained here, so the next poll sees only what the
		// restart starts.
		nextStarted(landing.get());
		// Restarting after the routed screen models the user coming back; the landing then opens
		// com.fanzhou.ui.MainActivity and finishes.
		landing.pause().stop().restart();
		assertEquals(MainActivity.class.getName(), nextStarted(landing.get()).getComponent().getClassName());
		assertTrue(landing.get().isFinishing());
	}
}
