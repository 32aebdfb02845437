/*
 * Runs SDK setup only in the app's main process. The a.a_6().a(this) call sits between two
 * overridable hooks, initBeforeSdk and initAfterSdk, for subclasses to fill in.
 */
package com.telnenia.lib;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import u.f.a;

public class BaseApplication extends Application {

  public void onCreate() {
    super.onCreate();
    if (BaseApplication.isMainProcess(this)) {
      initBeforeSdk(this);
      a.a_6().a(this);
      initAfterSdk(this);
    }
  }

  /**
   * Looks up this pid among the running processes and compares its name with the package name. A
   * secondary process returns false and skips setup, and so does any lookup failure that leaves
   * the name null.
   */
  private static boolean isMainProcess(final Context context) {
    String processName = null;
    try {
      final ActivityManager manager =
          (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
      for (final ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
        if (info.pid == android.os.Process.myPid()) {
          processName = info.processName;
          break;
        }
      }
    } catch (final Exception e) {
      e.printStackTrace();
    }
    return ((processName != null) && processName.equals(context.getPackageName()));
  }

  public void initBeforeSdk(final Context ctx) {
  }

  public void initAfterSdk(final Context ctx) {
  }
}
