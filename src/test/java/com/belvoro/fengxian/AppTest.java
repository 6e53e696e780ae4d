/*
 * Base for the app's Robolectric tests. For the whole run it starts one local HTTP server on a
 * fixed port, which answers from the shared pages map. Before each test it empties that map, hands
 * bindService the LoginService binder, and makes AsyncTasks run inline. Subclasses put their pages
 * into the map before starting a screen.
 */
package com.belvoro.fengxian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.fanzhou.school.LoginService;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Robolectric hosts the app; pages come from a server on this machine (fengxian.base_url). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/** The page server's answers by path and query; any other request gets 404. */
	protected static final Map<String, String> pages = new ConcurrentHashMap<String, String>();
	/**
	 * The server is static and is created only on the first setUp; creating it again on the same
	 * port would fail while this one holds the port.
	 */
	private static HttpServer server;

	protected Application app;

	@Before
	public void setUpHost() throws IOException {
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18899), 0);
			server.createContext("/", new HttpHandler() {
				@Override
				public void handle(HttpExchange exchange) throws IOException {
					String page = pages.get(exchange.getRequestURI().toString());
					// A missing page gets status 404 with length -1, which tells HttpServer there
					// is no body, so the write that follows sends nothing.
					byte[] body = page == null ? new byte[0] : page.getBytes("utf-8");
					exchange.sendResponseHeaders(page == null ? 404 : 200, page == null ? -1 : body.length);
					exchange.getResponseBody().write(body);
					exchange.close();
				}
			});
			server.start();
		}
		// Cleared before each test, so pages put by one test never answer another.
		pages.clear();
		app = RuntimeEnvironment.getApplication();
		// Robolectric binds no service itself: hand it LoginService's binder, as Android would
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LoginService.class),
				Robolectric.setupService(LoginService.class).onBind(null));
		// Makes each task's background work run inside execute(), so tests need not wait for it; a
		// test may still swap in another executor.
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
	}

	protected static Intent nextStarted(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Runs every task due on the paused main looper, such as work posted by a click.
	 */
	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
