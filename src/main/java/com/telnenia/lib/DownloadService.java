/*
 * Downloads an APK from the download_url extra, or opens the installer if that file is already
 * present. onStartCommand checks the URL and derives the file name. startDownload then checks the
 * local path and either queues a DownloadManager request or starts an install view intent.
 */
package com.telnenia.lib;

import android.app.DownloadManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;

import java.io.File;

import u.f.ib;
import u.f.is;

/**
 * 提供基础的下载功能
 */
public class DownloadService extends Service {

  private DownloadManager downloadManager;
  private long downloadId;
  // 需要下载的apk下载地址
  private String downloadUrl;
  // apk名称
  private String apkName;

  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // A null intent, as on a sticky restart with no pending start, only stops the service.
    if (intent == null) {
      stopSelf();
    } else {
      downloadUrl = intent.getStringExtra("download_url");
      if (TextUtils.isEmpty(downloadUrl) || (downloadUrl.indexOf("http") == -1)) {
        // 如果下载路径有问题，停止服务
        stopSelf();
      } else {
        // The name is the text after the last slash, or the whole URL if there is no slash, passed
        // through is.a. A URL ending in /game.apk gives game.apk before is.a.
        int lastIndex = downloadUrl.lastIndexOf("/");
        lastIndex = (lastIndex == -1) ? 0 : (lastIndex + 1);
        apkName = is.a(downloadUrl.substring(lastIndex));
        // 开启下载
        startDownload();
      }
    }
    return START_STICKY;
  }

  public void onDestroy() {
    super.onDestroy();
  }

  private void startDownload() {
    String appPath = "";
    // ib.a() chooses between external storage and the app's private files directory for the
    // existence check.
    if (ib.a()) {
      appPath = Environment.getExternalStorageDirectory() + File.separator + "download"
          + File.separator + apkName + ".apk";
    } else {
      appPath = getApplicationContext().getFilesDir().getAbsolutePath() + File.separator
          + "download" + File.separator + apkName + ".apk";
    }
    final File file = new File(appPath);
    if (!file.exists()) {
      // 下载
      downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
      final DownloadManager.Request request =
          new DownloadManager.Request(Uri.parse(downloadUrl));
      request.setTitle("apk download success");
      // setNotificationVisibility exists only from API 11, hence the guard.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        request.setNotificationVisibility(
            DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
      }
      request.setMimeType("application/vnd.android.package-archive");
      request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
          apkName + ".apk");
      downloadId = downloadManager.enqueue(request);
    } else {
      // 安装
      final Intent intent = new Intent(Intent.ACTION_VIEW);
      // A Service has no activity task, so NEW_TASK is required to start the installer activity
      // from here.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.setDataAndType(Uri.fromFile(file),
          "application/vnd.android.package-archive");
      startActivity(intent);
    }
  }
}
