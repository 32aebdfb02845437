// Stand-in for the ad SDK's install monitor (the ad service is not rebuilt here).
package u.f;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class m {

  public static void a(Context context, Intent intent) {
    Log.i("SDK", "installed: " + intent.getData().getSchemeSpecificPart());
  }
}
