package com.melnonor;

import com.telnenia.lib.AdListener;
import com.telnenia.lib.SDKAgent;
import com.telnenia.lib.model.AdBase;

final class OpMain$8 implements AdListener {
	public void adClicked() {

	}

	public void adClosed(AdBase arg0) {
		OpMain.getOpMain().getMainActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				OpMain.coinsReward(((int)SDKAgent.getCoinCurrency()) * 50);
			}
		});
	}

	public void adLoadSucceeded(AdBase arg0) {

	}

	public void adShown(AdBase arg0) {

	}

	public void noAdFound() {


	}
}
