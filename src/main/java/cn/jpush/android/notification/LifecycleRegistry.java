/*
 * Holds static tracking state and attaches a LifecycleCallbacks object to the Application so it
 * receives Activity lifecycle events.
 */
package cn.jpush.android.notification;

import android.app.Application;

import java.util.HashMap;

public final class LifecycleRegistry {
  static boolean initialized = true;
  public static boolean debug = false;
  static String lastActivity = decode("");
  static HashMap<String, Integer> cache = new HashMap<String, Integer>();

  static String lastPage = null;
  static String lastName = null;
  static String lastTag = null;

  /*
   * Decodes an obfuscated string constant
   */
  private static String decode(String s) {
    // XORs each character with one of five keys picked by index mod 5, so index 6 uses the second
    // key. The result is interned.
    char[] cs = s.toCharArray();
    int i = 0;
    do {
      int key;
      switch (i % 5) {
        case 0:
          key = 84;
          break;
        case 1:
          key = 40;
          break;
        case 2:
          key = 64;
          break;
        case 3:
          key = 71;
          break;
        default:
          key = 73;
          break;
      }
      cs[i] = (char) (key ^ cs[i]);
      i++;
    } while (i < cs.length);
    return new String(cs).intern();
  }

/**
 * Needs the Application instance. Each call creates a new LifecycleCallbacks and unregisters that
 * same object just before registering it.
 */
public static void registerLifecycle(Application application)
  {
    LifecycleCallbacks callback = new LifecycleCallbacks();
      application.unregisterActivityLifecycleCallbacks(callback);
      application.registerActivityLifecycleCallbacks(callback);
  }
}
