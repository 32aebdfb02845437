/*
 * Hosts the game by creating an OpMain bound to this activity and forwarding resume, pause, back
 * press and destroy to it.
 */
package com.melnonor;

import android.os.Bundle;

import com.google.example.games.basegameutils.BaseGameActivity;

public class MainActivity extends BaseGameActivity {
	private OpMain opMain;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		opMain = new OpMain(this, "", "");
	}

	@Override
	protected void onResume() {
		super.onResume();
		opMain.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		opMain.onPause();
	}

	@Override
	public void onBackPressed() {
		OpMain.callOnBackPressed();
	}

	@Override
	protected void onDestroy() {
		opMain.finish();
		super.onDestroy();
	}
}
