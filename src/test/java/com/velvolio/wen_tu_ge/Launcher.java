/*
 * Acts as a command-line host for MainActivity. main runs the run test through JUnit and exits
 * with 0 or 1. run starts the activity under Robolectric and can fake the battery level and
 * signing certificate from system properties. It then turns each stdin line into a platform-view
 * text dump or a MyFlutterToNative call, and prints the reply and any activities started. Calls
 * that MainActivity makes on MyNativeToFlutter are printed and answered with success, and the
 * static helpers are shared with MainActivityTest.
 */
package com.velvolio.wen_tu_ge;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.FlutterView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Starts MainActivity under Robolectric and does the host's part: the device and the Flutter side (README). */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
  public static void main(String[] args) {
    System.setProperty("robolectric.usePreinstrumentedJars", "false");
    org.junit.runner.Result result = JUnitCore.runClasses(Launcher.class);
    // JUnitCore.runClasses reports failures without printing them, so each stack trace is printed
    // here.
    result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  @Test
  public void run() throws Exception {
    ShadowLog.stream = System.out;
    Context app = RuntimeEnvironment.getApplication();
    // Set with -Dbattery=57, for example; without the property the battery level is left
    // untouched.
    if (Integer.getInteger("battery") != null) {
      battery(app, Integer.getInteger("battery"));
    }
    if (System.getProperty("cert") != null) {
      sign(app, Files.readAllBytes(Path.of(System.getProperty("cert"))));
    }
    MainActivity activity = start(message -> System.out.println("to Flutter: " + message));
    FlutterView flutter = activity.getFlutterView();
    Scanner in = new Scanner(System.in, "UTF-8");
    while (in.hasNextLine()) {
      // A blank line splits into a single empty word and is skipped; a "view NAME" line needs its
      // second word.
      String[] words = in.nextLine().trim().split("\\s+");
      if (words[0].equals("view")) {
        System.out.println(texts(flutter.createPlatformView(words[1], 0)));
      } else if (!words[0].isEmpty()) {
        System.out.println(call(flutter, words));
      }
      // Runs the work posted to the main looper, such as the ad loads, before the next line is
      // read, so its effects show in this line's output.
      shadowOf(Looper.getMainLooper()).idle();
      for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
        System.out.println("started: " + started + " " + started.getExtras());
      }
    }
  }

  /**
   * Sets the capacity reported through the Robolectric BatteryManager shadow; the tests pass -1 to
   * make getBatteryLevel fail.
   */
  static void battery(Context app, int level) {
    shadowOf((BatteryManager) app.getSystemService(Context.BATTERY_SERVICE))
        .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, level);
  }

  static void sign(Context app, byte[] der) {
    shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
        new Signature[] {new Signature(der)};
  }

  /** Starts MainActivity, with the Flutter side's handler of MyNativeToFlutter. */
  static MainActivity start(Consumer<String> toFlutter) {
    // setupActivity takes the activity through create, start and resume, so MainActivity's own
    // setup has run before this handler is installed.
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    new MethodChannel(activity.getFlutterView(), "MyNativeToFlutter").setMethodCallHandler((call, result) -> {
      toFlutter.accept(call.method + " " + call.arguments);
      result.success(null);
    });
    return activity;
  }

  /** Sends `METHOD name=value …` on MyFlutterToNative (`base64:…` as bytes) and gives the reply. */
  static String call(FlutterView flutter, String... words) {
    Map<String, Object> arguments = new HashMap<>();
    for (int i = 1; i < words.length; i++) {
      String[] pair = words[i].split("=", 2);
      // The "base64:" prefix is 7 characters long, so "iv=base64:MTIz" sends the decoded bytes of
      // "MTIz", while "subject=S" sends the string "S". The limit of 2 keeps any later "=" in the
      // value. Every word after the method must contain "=".
      arguments.put(pair[0], pair[1].startsWith("base64:") ? Base64.getDecoder().decode(pair[1].substring(7)) : pair[1]);
    }
    // A one-element array lets the anonymous Result set the reply; if no reply has arrived when
    // invokeMethod returns, "(no reply)" is returned.
    String[] reply = {"(no reply)"};
    new MethodChannel(flutter, "MyFlutterToNative").invokeMethod(words[0], arguments, new MethodChannel.Result() {
      @Override
      public void success(Object result) {
        reply[0] = "success: " + (result instanceof byte[] ? Base64.getEncoder().encodeToString((byte[]) result) : result);
      }

      @Override
      public void error(String errorCode, String errorMessage, Object errorDetails) {
        reply[0] = "error: " + errorCode + " " + errorMessage;
      }

      @Override
      public void notImplemented() {
        reply[0] = "notImplemented";
      }
    });
    return reply[0];
  }

  /** The texts that a view shows. */
  static String texts(View view) {
    if (view instanceof TextView) {
      // Buttons are TextViews, so a close button's label counts too, as in "Ad\nA plain local
      // ad\nOpen\nClose\n".
      return ((TextView) view).getText() + "\n";
    }
    StringBuilder texts = new StringBuilder();
    // Walks the children depth-first in child order; a view that is neither a TextView nor a
    // ViewGroup adds nothing.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      texts.append(texts(((ViewGroup) view).getChildAt(i)));
    }
    return texts.toString();
  }
}
