// Stand-in for Google Play Games' base activity: sign-in is not rebuilt here.
package com.google.example.games.basegameutils;

import android.app.Activity;

/**
 * Empty here, unlike the Play Games samples' class, which extends FragmentActivity and builds a
 * GameHelper.
 */
public class BaseGameActivity extends Activity {
}
