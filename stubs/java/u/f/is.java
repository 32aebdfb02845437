// Stand-in for the ad SDK's file name helper (the ad service is not rebuilt here).
package u.f;

public class is {

  public static String a(String fileName) {
    int dot = fileName.lastIndexOf('.');
    return (dot == -1) ? fileName : fileName.substring(0, dot);
  }
}
