// Stand-in for the ad SDK's storage check (the ad service is not rebuilt here).
package u.f;

import android.os.Environment;

public class ib {

  public static boolean a() {
    return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
  }
}
