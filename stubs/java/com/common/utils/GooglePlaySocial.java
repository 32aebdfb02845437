// Stand-in for the Google Play Games helper (sign-in and Play Games are not rebuilt here): it
// connects when Play services are declared and logs what it would show.
package com.common.utils;

import android.util.Log;

public class GooglePlaySocial {

  private static final String TAG = "GooglePlaySocial";
  private static final GooglePlaySocial INSTANCE = new GooglePlaySocial();

  public static boolean launch;
  private static boolean connected;

  public static GooglePlaySocial getInstance() {
    return INSTANCE;
  }

  public void init() {
    connected = launch;
    Log.i(TAG, connected ? "connected to Play Games" : "Google Play services are absent");
  }

  public static void callRank() {
    Log.i(TAG, connected ? "showing the leaderboards" : "Play Games is not available");
  }

  public static void callAchievements() {
    Log.i(TAG, connected ? "showing the achievements" : "Play Games is not available");
  }
}
