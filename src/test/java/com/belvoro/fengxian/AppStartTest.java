package com.belvoro.fengxian;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.belvoro.fengxian.ui.LogoFengXian;
import com.belvoro.fengxian.ui.MainActivity;
import com.fanzhou.school.LoginService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	@Before
	public void bindLoginService() {
		// Robolectric binds no service itself: hand it LoginService's binder, as Android would
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName(RuntimeEnvironment.getApplication(), LoginService.class),
				Robolectric.setupService(LoginService.class).onBind(null));
	}

	@Test
	public void launcherReachesMainActivity() {
		LogoFengXian logo = Robolectric.buildActivity(LogoFengXian.class).setup().get();
		Intent next = shadowOf(logo).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
	}
}
