// Stand-in for the ad SDK's core (the ad service is not rebuilt here): it keeps the application
// context, whose SharedPreferences "sdk" hold the SDK's stored data as its server would have left it.
package u.f;

import android.content.Context;
import android.content.SharedPreferences;

public class a {

  private static final a INSTANCE = new a();

  private Context context;

  public static a a_6() {
    return INSTANCE;
  }

  public void a(Context context) {
    this.context = context;
  }

  public SharedPreferences prefs() {
    return context.getSharedPreferences("sdk", Context.MODE_PRIVATE);
  }
}
