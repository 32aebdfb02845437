/*
 * Passes every broadcast it receives to m.a, with the context and intent unchanged. Which
 * broadcasts arrive depends on how the receiver is registered.
 */
package com.telnenia.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import u.f.m;

/**
 * 提供安装成功监测功能
 */
public class MonitorReceiver extends BroadcastReceiver {

  public void onReceive(Context context, Intent intent) {
    m.a(context, intent);
  }
}
