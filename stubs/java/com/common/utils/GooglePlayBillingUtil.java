// Stand-in for Google Play billing (the store is not rebuilt here): the store answers unpaid,
// so no purchase completes and the engine is told nothing.
package com.common.utils;

import android.util.Log;

import com.melnonor.OpMain;

public class GooglePlayBillingUtil {

  private static final String TAG = "GooglePlayBilling";
  private static final GooglePlayBillingUtil INSTANCE = new GooglePlayBillingUtil();

  // The store's answer; only tests set it.
  public static boolean storeAnswersPaid = false;

  private String base64Key;
  private String skus;

  public static GooglePlayBillingUtil getInstance() {
    return INSTANCE;
  }

  public void init(String base64Key, String skus) {
    this.base64Key = base64Key;
    this.skus = skus;
  }

  public void callLaunchPurchaseFlow(String skuID) {
    if (base64Key == null) {
      Log.w(TAG, "billing is not set up");
    } else if (storeAnswersPaid) {
      OpMain.paySucc(skuID);
    } else {
      Log.i(TAG, "purchase of " + skuID + " was not completed");
    }
  }
}
