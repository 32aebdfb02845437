/*
 * Robolectric tests that start DownloadService with a download_url extra and check how it reacts.
 * An http URL is queued with the system DownloadManager. An empty or non-http URL makes the
 * service stop itself. An APK already on external storage goes to the installer without a
 * download. The last test checks that package-added broadcasts reach MonitorReceiver, which logs
 * the package.
 */
package com.melnonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;

import com.telnenia.lib.DownloadService;
import com.telnenia.lib.MonitorReceiver;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

	private DownloadService start(String url) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadService.class);
		intent.putExtra("download_url", url);
		// create then startCommand(0, 1) runs onCreate and onStartCommand with no flags and start
		// id 1, and returns the live service so its shadow can be queried.
		return Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1).get();
	}

	private ShadowDownloadManager downloads() {
		Context app = RuntimeEnvironment.getApplication();
		return shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
	}

	@Test
	public void httpUrlEnqueuesTheApkInDownloads() {
		start("http://example.com/apps/game.apk");
		assertEquals(1, downloads().getRequestCount());
		Uri destination = shadowOf(downloads().getRequest(0)).getDestination();
		// The file name is expected to be the URL's last path segment, game.apk.
		assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
				"game.apk"), new File(destination.getPath()));
	}

	@Test
	public void emptyOrNonHttpUrlStopsWithoutDownloading() {
		assertTrue(shadowOf(start("")).isStoppedBySelf());
		assertTrue(shadowOf(start("ftp://example.com/game.apk")).isStoppedBySelf());
		// This is checked after both starts, so neither of them may have queued anything.
		assertEquals(0, downloads().getRequestCount());
	}

	@Test
	public void apkAlreadyThereIsInstalled() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File apk = new File(Environment.getExternalStorageDirectory(), "download/game.apk");
		apk.getParentFile().mkdirs();
		apk.createNewFile();

		DownloadService service = start("http://example.com/apps/game.apk");
		Intent install = shadowOf(service).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(0, downloads().getRequestCount());
	}

	@Test
	public void packageAddedReachesTheInstallMonitor() {
		Context app = RuntimeEnvironment.getApplication();
		Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.other"));
		// Resolving the broadcast through the manifest shows the receiver is registered for this
		// action and the package scheme; get(0) throws if nothing matches.
		ResolveInfo receiver = app.getPackageManager().queryBroadcastReceivers(added, 0).get(0);
		assertEquals(MonitorReceiver.class.getName(), receiver.activityInfo.name);

		new MonitorReceiver().onReceive(app, added);
		// The expected text is the scheme-specific part of the package: URI.
		assertEquals("installed: com.example.other", ShadowLog.getLogsForTag("SDK").get(0).msg);
	}
}
