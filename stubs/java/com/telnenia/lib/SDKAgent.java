// Stand-in for the ad SDK's facade (the ad service is not rebuilt here): it keeps what it is
// given, logs the ads it is asked to show and reads the SDK's stored data through u.f.a.
package com.telnenia.lib;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import u.f.a;

public class SDKAgent {

  private static final String TAG = "SDKAgent";

  private static String zoneId;
  private static Activity activity;
  private static boolean umengGameAnalytics;
  private static boolean umengAnalytics;
  private static int level;
  private static TaskActiveListener taskListener;

  public static void setUntiyZoneId(String id) {
    zoneId = id;
  }

  public static void onCreate(Activity act) {
    activity = act;
  }

  public static void setUmengGameAnalytics(boolean on) {
    umengGameAnalytics = on;
  }

  public static void setUmengAnalytics(boolean on) {
    umengAnalytics = on;
  }

  public static void setLevel(int lv) {
    level = lv;
  }

  public static void showNative(Activity act, int width, int height, int x, int y) {
    Log.i(TAG, "showNative " + width + "x" + height + " at " + x + "," + y);
  }

  public static void showMore(Activity act) {
    Log.i(TAG, "showMore");
  }

  public static void exit(Activity act) {
    Log.i(TAG, "exit");
  }

  public static void onPause(Activity act) {
    Log.i(TAG, "onPause");
  }

  public static void onResume(Activity act) {
    Log.i(TAG, "onResume");
    payTaskCoins(taskListener);
  }

  public static String getOnlineParam(String name) {
    return prefs().getString(name, null);
  }

  public static float getCoinCurrency() {
    String value = getOnlineParam("coin_currency");
    return (value == null) ? 1 : Float.parseFloat(value);
  }

  public static boolean hasIcon() {
    return prefs().contains("icon_url");
  }

  public static void iconClick() {
    Intent intent = new Intent(activity, DownloadService.class);
    intent.putExtra("download_url", prefs().getString("icon_url", null));
    activity.startService(intent);
  }

  public static void setTaskActivedListener(TaskActiveListener listener) {
    taskListener = listener;
  }

  public static void exeActiveTaskReward(TaskActiveListener listener) {
    payTaskCoins(listener);
  }

  private static void payTaskCoins(TaskActiveListener listener) {
    int coins = prefs().getInt("task_coins", 0);
    if ((listener != null) && (coins > 0)) {
      prefs().edit().putInt("task_coins", 0).apply();
      listener.onReward(activity, coins);
    }
  }

  private static SharedPreferences prefs() {
    return a.a_6().prefs();
  }
}
