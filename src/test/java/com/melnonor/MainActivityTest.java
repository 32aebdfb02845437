/*
 * Robolectric tests of MainActivity's start-up and teardown, and of the static OpMain calls that
 * leave the app to share or to open the store page.
 */
package com.melnonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.common.utils.GooglePlaySocial;

import nativeengine.ShadowOpMain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void setUp() {
		// Both are static, so a value left by an earlier test could otherwise satisfy the checks;
		// clearing launch means the later assertion proves that start-up set it.
		ShadowOpMain.reset();
		GooglePlaySocial.launch = false;
	}

	@Test
	public void startBindsOpMainAndDestroyTellsTheEngineToExit() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// setup runs create, start and resume; the OpMain singleton must then point at this very
		// activity, and Play Games must have been flagged to launch.
		assertSame(controller.get(), OpMain.getOpMain().getMainActivity());
		assertTrue(GooglePlaySocial.launch);

		// Destroying runs onDestroy, which calls opMain.finish; the engine must receive exitApp
		// and the static OpMain must be cleared.
		controller.pause().stop().destroy();
		assertTrue(ShadowOpMain.exited);
		assertNull(OpMain.getOpMain());
	}

	@Test
	public void shareSendsTheAppNameAndMarketLink() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		OpMain.callShare();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, intent.getAction());
		// The app name is checked through the substring Game, and the link uses the package name
		// as its id.
		assertTrue(intent.getStringExtra(Intent.EXTRA_SUBJECT).contains("Game"));
		String text = intent.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text.contains("Game"));
		assertTrue(text.contains("market://details?id=com.melnonor"));
	}

	@Test
	public void viewInMarketOpensTheStoreOrLogsWhenNothingHandlesIt() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		OpMain.callViewInMarket();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("market://details?id=com.melnonor"), intent.getData());

		assertTrue(ShadowLog.getLogsForTag("OpMain").isEmpty());
		// With activity checking on, starting an intent that nothing resolves throws
		// ActivityNotFoundException, so the second call must be caught and logged under OpMain.
		shadowOf(activity.getApplication()).checkActivities(true);
		OpMain.callViewInMarket();
		assertFalse(ShadowLog.getLogsForTag("OpMain").isEmpty());
	}
}
