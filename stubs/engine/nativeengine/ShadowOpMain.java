// Stands in for the game's native engine (a C++ library, not rebuilt here): a Robolectric shadow
// of the OpMain natives that the Java side calls, keeping the engine's state.
package nativeengine;

import com.melnonor.OpMain;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(OpMain.class)
public class ShadowOpMain {

  public static int coins;
  public static final List<String> skusBought = new ArrayList<>();
  public static boolean exited;

  @Implementation
  protected static void coinsReward(int coin) {
    coins += coin;
    System.out.println("engine: coinsReward " + coin + ", total " + coins);
  }

  @Implementation
  protected static void paySucc(String skuID) {
    skusBought.add(skuID);
    System.out.println("engine: paySucc " + skuID);
  }

  @Implementation
  protected static void exitApp() {
    exited = true;
    System.out.println("engine: exitApp");
  }

  @Resetter
  public static void reset() {
    coins = 0;
    skusBought.clear();
    exited = false;
  }
}
