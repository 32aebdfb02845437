package com.melnonor;

import com.common.utils.GooglePlaySocial;

final class OpMain$6 implements Runnable {
	public void run() {
		GooglePlaySocial.callRank();
	}
}
