/*
 * Callback with a single method, iconClick, that takes no arguments and returns nothing.
 */
package com.telnenia.lib;

/**
 * 提供icon广告 点击回调
 */
public interface IconClickListener {

  void iconClick();
}
