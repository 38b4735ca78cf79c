/*
 * Tests MainActivity's channel methods and ads under Robolectric. Each test starts a fresh
 * activity through Launcher.start and drives it as the Flutter side would. MyFlutterToNative calls
 * go through Launcher.call and their replies are compared as text, while MyNativeToFlutter calls
 * land in toFlutter. The ad classes post their loads to the main looper, so a test calls idle
 * wherever a posted load or reload must finish before the next check.
 */
package com.velvolio.wen_tu_ge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.anythink.expressad.foundation.d.b;
import com.anythink.expressad.reward.a.d;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  private static final String KEY = "key=base64:MDEyMzQ1Njc4OWFiY2RlZmdoaWprbG1u";
  private static final String IV = "iv=base64:MTIzNDU2Nzg=";
  /**
   * Holds each "method arguments" string that MainActivity sends on MyNativeToFlutter; JUnit makes
   * a new instance per test, so it starts empty.
   */
  private final List<String> toFlutter = new ArrayList<>();
  private MainActivity activity;

  @Before
  public void start() {
    activity = Launcher.start(toFlutter::add);
  }

  private String call(String... words) {
    return Launcher.call(activity.getFlutterView(), words);
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void click(View root, String text) {
    ArrayList<View> found = new ArrayList<>();
    root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
    // Clicks the first view whose text matches; with no match, get(0) throws
    // IndexOutOfBoundsException and the test fails.
    found.get(0).performClick();
  }

  @Test
  public void batteryLevel() {
    Launcher.battery(activity, 57);
    assertEquals("success: 57", call("getBatteryLevel"));
    Launcher.battery(activity, -1);
    // A negative capacity makes getBatteryLevel reply with the UNAVAILABLE error instead of a
    // number.
    assertEquals("error: UNAVAILABLE Battery level not available.", call("getBatteryLevel"));
  }

  @Test
  public void signatureIsSha1OfCertificate() {
    Launcher.sign(activity, "cert".getBytes());
    // Twenty colon-separated hex pairs make up the 20-byte SHA-1 digest of the bytes that sign
    // installed as the certificate.
    assertEquals("success: CD:1B:50:69:96:3D:98:78:F9:2F:1C:FB:E7:7F:89:12:CD:D5:B2:ED", call("getSignature"));
  }

  @Test
  public void desEncode() {
    // openssl enc -des-ede3-cbc of "hello"
    assertEquals("success: 3CMFlXFHZBQ=\n", call("desEncode", KEY, IV, "content=base64:aGVsbG8="));
    // With this other key, the native side replies with error code EXCEPTION and a null message.
    assertEquals("error: EXCEPTION null", call("desEncode", "key=base64:MTIzNDU2Nzg=", IV, "content=base64:aGVsbG8="));
  }

  @Test
  public void desDecode() {
    assertEquals("success: aGVsbG8=", call("desDecode", KEY, IV, "content=base64:3CMFlXFHZBQ="));
    assertEquals("error: EXCEPTION null", call("desDecode", KEY, IV, "content=base64:aGVsbG8="));
  }

  @Test
  public void shareOpensChooser() {
    assertEquals("success: null", call("share", "subject=S", "content=C"));
    // share replies at once and leaves the chooser in the started-activity queue.
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    assertEquals("分享文图阁", chooser.getStringExtra(Intent.EXTRA_TITLE));
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("text/*", send.getType());
    assertEquals("S", send.getStringExtra(Intent.EXTRA_SUBJECT));
    assertEquals("C", send.getStringExtra(Intent.EXTRA_TEXT));
  }

  @Test
  public void unknownMethodIsNotImplemented() {
    assertEquals("notImplemented", call("nothing"));
  }

  @Test
  public void videoAdRewardsThenReloads() {
    assertEquals("success: true", call("hasVideoAd"));
    assertEquals("success: null", call("showVideoAd"));
    assertEquals(List.of("videoRewards success"), toFlutter);
    assertEquals("success: false", call("hasVideoAd"));
    call("showVideoAd"); // not ready: loads instead of playing
    assertEquals(1, toFlutter.size());
    // Runs the reload's posted steps; only after them is an ad ready again.
    idle();
    assertEquals("success: true", call("hasVideoAd"));
  }

  @Test
  public void videoNoRewardsTellsFlutter() {
    // Called directly, since the rewarded video used here always grants its reward when shown.
    activity.videoNoRewards();
    assertEquals(List.of("videoRewards fail"), toFlutter);
  }

  @Test
  public void interstitialShowsThenReloads() {
    assertTrue(activity.mInterstitialAd.isAdReady());
    assertEquals("success: null", call("showInterstitialAd"));
    assertFalse(activity.mInterstitialAd.isAdReady());
    // Lets the posted reload that follows the show set the interstitial ready again.
    idle();
    assertTrue(activity.mInterstitialAd.isAdReady());
  }

  @Test
  public void bannerShowsHidesAndCloses() {
    // The banner is already attached to adview_container once setup finishes.
    assertSame(activity.findViewById(R.id.adview_container), activity.mBannerView.getParent());
    assertEquals("success: null", call("showBannerAd"));
    assertEquals(View.VISIBLE, activity.mBannerView.getVisibility());
    assertEquals("success: null", call("hideBannerAd"));
    assertEquals(View.INVISIBLE, activity.mBannerView.getVisibility());
    call("showBannerAd");
    // The banner's Close button calls onBannerClose, which MainActivity answers by hiding the
    // banner.
    click(activity.mBannerView, "Close");
    assertEquals(View.INVISIBLE, activity.mBannerView.getVisibility());
  }

  @Test
  public void nativeAdViewShowsAdAndRequestsNext() {
    View view = activity.getFlutterView().createPlatformView(MyNativeAdViewPlugin.VIEW_TYPE, 0);
    // The first three texts come from NativeDemoRender's layout, and Close comes from the button
    // that prepare adds.
    assertEquals("Ad\nA plain local ad\nOpen\nClose\n", Launcher.texts(view));
    idle();
    // Two native-ad loads must have been logged under tag ttt once the posted requests have run.
    assertEquals(2, ShadowLog.getLogsForTag("ttt").stream().filter(log -> log.msg.equals("onNativeAdLoaded")).count());
    click(view, "Close");
    assertNull(view.getParent());
  }

  @Test
  public void destroyDropsStaticActivity() {
    // Destroying any MainActivity leaves _mainActivity null, even this second one while the
    // activity from start is still alive.
    Robolectric.buildActivity(MainActivity.class).setup().destroy();
    assertNull(MainActivity._mainActivity);
  }

  @Test
  public void splashAdShowsAndFinishesOnClose() {
    activity.showSplashAd();
    Intent intent = shadowOf(activity).getNextStartedActivity();
    // Built from the intent that showSplashAd started, so the splash activity sees the same
    // extras.
    Activity splash = Robolectric.buildActivity(SplashAdShowActivity.class, intent).setup().get();
    idle();
    View content = splash.findViewById(android.R.id.content);
    // The title comes first, as in the native ad view dump, so the text starts with "Ad".
    assertTrue(Launcher.texts(content).startsWith("Ad\n"));
    click(content, "Close");
    // Close calls the dislike listener, which finishes the splash activity.
    assertTrue(splash.isFinishing());
  }

  /** A fetch that fails in d$4 (resources) or d$6 (template) reaches the listener, and the ad is not ready. */
  @Test
  public void failedFetchInRewardLoaderReachesListener() {
    List<String> events = new ArrayList<>();
    d loader = new d(activity, "p", new d.Listener() {
      @Override
      public void a() {
        events.add("ready");
      }

      @Override
      public void a(String error) {
        // Keeps only the text before the first colon, so "resource download failed: java.io…" is
        // recorded as "resource download failed".
        events.add(error.split(":")[0]);
      }
    });
    // A campaign with no resource and a template URL that cannot be read.
    loader.load(List.of(new b(null, "file:/missing/template.html")));
    idle();
    // Each load resets d's reported-once flags, so this second load can report its own failure.
    loader.load(List.of(new b("file:/missing/video.mp4", null)));
    idle();
    assertEquals(List.of("tpl temp resource download failed", "resource download failed"), events);
  }
}
