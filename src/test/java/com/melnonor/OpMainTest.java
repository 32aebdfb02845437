/*
 * Robolectric tests of OpMain's static entry points, run against a freshly set-up MainActivity.
 * Results are read from the engine shadow's counters, Robolectric's log, started intents and
 * dialogs. Inputs go into the "sdk" SharedPreferences, which the SDK reads its stored data from.
 */
package com.melnonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Process;
import android.util.DisplayMetrics;

import com.common.utils.GooglePlayBillingUtil;
import com.telnenia.lib.DownloadService;

import java.util.Collections;
import java.util.List;

import nativeengine.ShadowOpMain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class OpMainTest {
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void setUp() {
		// Reset before the activity is built, so the engine counters start at zero in every test.
		ShadowOpMain.reset();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	private SharedPreferences sdk() {
		// This is the same file that u.f.a reads, opened from the same application context; commit
		// writes it synchronously before the call under test.
		return activity.getApplicationContext().getSharedPreferences("sdk", Context.MODE_PRIVATE);
	}

	private String lastLog(String tag) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		return logs.get(logs.size() - 1).msg;
	}

	private void click(int button) {
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
		// AlertDialog delivers button clicks as a Handler message, so the main looper is idled
		// before the listener's effect is checked.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void backPressAsksBeforeExiting() {
		activity.onBackPressed();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// No keeps the process alive; Exit must kill the app's own process, which ShadowProcess
		// records.
		click(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));

		activity.onBackPressed();
		click(DialogInterface.BUTTON_POSITIVE);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void videoAndOfferWallEachCredit50Coins() {
		OpMain.callVideoPlay();
		assertEquals(50, ShadowOpMain.coins);
		OpMain.callOferrwallPlay();
		// Each reward adds 50 through coinsReward, so the total goes from 50 to 100.
		assertEquals(100, ShadowOpMain.coins);
	}

	@Test
	public void nativeAdIsScreenWideHalfHighAQuarterDown() {
		DisplayMetrics screen = activity.getResources().getDisplayMetrics();
		OpMain.OrderByButtonNativeAd(0.25f);
		// Expected width is the screen width, height is half the screen, x is -1 and y is the
		// fraction times the height, truncated: a 320x470 screen gives showNative 320x235 at
		// -1,117.
		assertEquals("showNative " + screen.widthPixels + "x" + (screen.heightPixels / 2)
				+ " at -1," + (int) (screen.heightPixels * 0.25f), lastLog("SDKAgent"));
	}

	@Test
	public void iconClickDownloadsThePromotedApp() {
		assertFalse(OpMain.hasIcon());
		String url = "http://example.com/apps/game.apk";
		sdk().edit().putString("icon_url", url).commit();
		assertTrue(OpMain.hasIcon());

		OpMain.clickIcon();
		Intent started = shadowOf(activity.getApplication()).getNextStartedService();
		assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
		assertEquals(url, started.getStringExtra("download_url"));
	}

	@Test
	public void taskCoinsAreCreditedOnceAndOnResume() {
		sdk().edit().putInt("task_coins", 30).commit();
		OpMain.callStartRewardAwaken();
		OpMain.callStartRewardAwaken();
		// The first call pays the 30 stored coins and zeroes the store, so the second finds
		// nothing and the total stays 30.
		assertEquals(30, ShadowOpMain.coins);

		OpMain.callOnRewardAwaken();
		sdk().edit().putInt("task_coins", 20).commit();
		controller.pause().resume();
		// After callOnRewardAwaken, newly stored coins are expected to be paid on resume: 30 plus
		// 20 makes 50.
		assertEquals(50, ShadowOpMain.coins);
	}

	@Test
	public void onlineSettingsFallBackWhenAbsentOrEmpty() {
		assertEquals(0.5f, OpMain.getOnlineParamByName("ratio"), 0f);
		sdk().edit().putString("ratio", "").commit();
		// Missing and empty values both fall back to 0.5.
		assertEquals(0.5f, OpMain.getOnlineParamByName("ratio"), 0f);
		sdk().edit().putString("ratio", "0.8").commit();
		assertEquals(0.8f, OpMain.getOnlineParamByName("ratio"), 0f);

		assertEquals(0, OpMain.getOnlineParam(7));
		// Parameter 7 reads big_banner_distance: the six-number list gives 20 for 7 and 0 for 1,
		// while a short list or a non-number gives 0.
		sdk().edit().putString("big_banner_distance", "{1,10,5,20,10,30}").commit();
		assertEquals(20, OpMain.getOnlineParam(7));
		assertEquals(0, OpMain.getOnlineParam(1));
		sdk().edit().putString("big_banner_distance", "{1,10,5}").commit();
		assertEquals(0, OpMain.getOnlineParam(7));
		sdk().edit().putString("big_banner_distance", "{1,ten}").commit();
		assertEquals(0, OpMain.getOnlineParam(7));
	}

	@Test
	public void rankAndAchievementsReachPlayGames() {
		OpMain.callRank();
		// These messages appear only when Play Games connected, which start-up arranged by setting
		// launch.
		assertEquals("showing the leaderboards", lastLog("GooglePlaySocial"));
		OpMain.callToAchievements();
		assertEquals("showing the achievements", lastLog("GooglePlaySocial"));
	}

	@Test
	public void purchasePaysTheEngineOnlyWhenTheStoreAnswersPaid() {
		OpMain.callLaunchPurchaseFlow("coins_100");
		assertTrue(ShadowOpMain.skusBought.isEmpty());

		GooglePlayBillingUtil.storeAnswersPaid = true;
		try {
			// The paid answer is switched back in finally, so later tests see an unpaid store even
			// if the call throws; only the paid attempt may reach paySucc.
			OpMain.callLaunchPurchaseFlow("coins_100");
		} finally {
			GooglePlayBillingUtil.storeAnswersPaid = false;
		}
		assertEquals(Collections.singletonList("coins_100"), ShadowOpMain.skusBought);
	}
}
