/*
 * One-method callback; each reward arrives with a Context as well as its coin count.
 */
package com.telnenia.lib;

import android.content.Context;

/**
 * Task reward callback: coins the user earned through SDK tasks
 */
public interface TaskActiveListener {

  void onReward(Context context, int coins);
}
