// Stand-in for the game's ad manager (the ad services are not rebuilt here): it logs the ad it
// is asked to show, and asks in a plain dialog whether to exit.
package com.gamejoy.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.telnenia.lib.ExitListener;

public class AdManager {

  private static final String TAG = "AdManager";

  public static void showMobAndFB() {
    Log.i(TAG, "showing a native ad");
  }

  public static void showFullCB() {
    Log.i(TAG, "showing a full-screen ad");
  }

  public static void showVideo() {
    Log.i(TAG, "showing a rewarded video");
  }

  public static void showExit(Activity activity, final ExitListener listener) {
    new AlertDialog.Builder(activity)
        .setMessage("Exit the game?")
        .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            listener.exit();
          }
        })
        .setNegativeButton("No", new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            listener.no();
          }
        })
        .show();
  }
}
