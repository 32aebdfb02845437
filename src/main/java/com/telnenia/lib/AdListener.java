/*
 * Ad lifecycle callbacks. OpMain's RewardAdListener acts only on adClosed, granting coins there.
 */
package com.telnenia.lib;

import com.telnenia.lib.model.AdBase;

/**
 * Ultrafun广告返回接口
 */
public interface AdListener {

  void adClicked();

  void adClosed(AdBase adbase);

  void adLoadSucceeded(AdBase adbase);

  void adShown(AdBase adbase);

  void noAdFound();

}
