package com.melnonor;

import com.common.utils.GooglePlaySocial;

final class OpMain$7 implements Runnable {
	public void run() {
		GooglePlaySocial.callAchievements();
	}
}
