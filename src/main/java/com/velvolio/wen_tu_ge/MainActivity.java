/*
 * Hosts the Flutter UI and answers calls from Dart on one method channel, while a second channel
 * sends reward results back to Dart. onCreate registers plugins, installs the call handler and
 * opens the outgoing channel. It then creates the reward video, interstitial and banner ads, which
 * Dart later shows through the handler. Native ads are set up by initNativeAd and showNativeAd,
 * and the current native ad follows the activity's resume, pause and destroy. Helper methods hash
 * the app's signing certificate, run Triple DES CBC for Dart, read the battery level and convert
 * dp to pixels.
 */
package com.velvolio.wen_tu_ge;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.anythink.banner.api.ATBannerExListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;

import io.flutter.app.FlutterActivity;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.GeneratedPluginRegistrant;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class MainActivity extends FlutterActivity {

  /**
   * These names must match the channel names used on the Dart side; this one receives calls and
   * the next one sends them.
   */
  private static final String CHANNEL_FLUTTER_TO_ANDROID = "MyFlutterToNative";
  private static final String CHANNEL_ANDROID_TO_FLUTTER = "MyNativeToFlutter";


  /**
   * Static handle to the live instance, set in onCreate and cleared in onDestroy only while it
   * still points to this one.
   */
  public static MainActivity _mainActivity;

  private final String TAG = "ttt";

  /**
   * Null until onCreate runs, which is why videoRewards and videoNoRewards check it before
   * sending.
   */
  MethodChannel methodChannel_toFlutter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Runs first so the Flutter view and content view exist before getFlutterView and initBannerAd
    // look them up.
    super.onCreate(savedInstanceState);

    _mainActivity = this;

    GeneratedPluginRegistrant.registerWith(this);

    MyNativeAdViewPlugin.registerWith(this);

    // MethodChannel - Plugin通信 - flutter=>android - 接受消息: FLUTTER_TO_ANDROID
    final MethodChannel methodChannel_fromFlutter = new MethodChannel(getFlutterView(), CHANNEL_FLUTTER_TO_ANDROID);
    // Every branch must reply exactly once with success, error or notImplemented so the Dart call
    // completes; unknown method names fall through to notImplemented.
    methodChannel_fromFlutter.setMethodCallHandler((call, result) -> {

      if (call.method.equals("getBatteryLevel")) {
        int batteryLevel = getBatteryLevel();
        // getBatteryLevel returns -1 when no reading was obtained, and that is sent as an
        // UNAVAILABLE error instead of a number.
        if (batteryLevel != -1) {
          result.success(batteryLevel);
        } else {
          result.error("UNAVAILABLE", "Battery level not available.", null);
        }
      } else if (call.method.equals("goAboutActivity")) {
        result.success(null);
      } else if (call.method.equals("hasVideoAd")) {
        result.success(hasVideoAd());
      } else if (call.method.equals("showVideoAd")) {
        // showVideoAd may only start a load when no ad is ready, yet the call still replies with
        // success, so this reply does not tell Dart whether an ad appeared.
        showVideoAd();
        result.success(null);
      } else if (call.method.equals("showBannerAd")) {
        showBannerAd();
        result.success(null);
      } else if (call.method.equals("hideBannerAd")) {
        hideBannerAd();
        result.success(null);
      } else if (call.method.equals("showInterstitialAd")) {
        showInterstitialAd();
        result.success(null);
      } else if (call.method.equals("share")) {
        String subject = call.argument("subject");
        String content = call.argument("content");
        share(subject,content);
        result.success(null);
      } else if (call.method.equals("getSignature")) {
        result.success(getSignature());
      } else if (call.method.equals("desEncode")) {

        // encode replies with a Base64 string, but decode expects raw cipher bytes and replies
        // with raw plain bytes, so Dart must Base64-decode encode's output before passing it back.
        byte[] key = call.argument("key");
        byte[] iv = call.argument("iv");
        byte[] content = call.argument("content");

        try {
          result.success(encode(content,key,iv));
        } catch (Exception e){
          // Any failure, such as a wrong key or IV length or bad padding, is reported as EXCEPTION
          // with no message.
          result.error("EXCEPTION", null, null);
        }

      } else if (call.method.equals("desDecode")) {

        byte[] key = call.argument("key");
        byte[] iv = call.argument("iv");
        byte[] content = call.argument("content");

        try {
          result.success(decode(content,key,iv));
        } catch (Exception e){
          result.error("EXCEPTION", null, null);
        }
      } else {
        result.notImplemented();
      }

    });

    // MethodChannel - Plugin通信 - android=>flutter - 发送消息: ANDROID_TO_FLUTTER
    methodChannel_toFlutter = new MethodChannel(getFlutterView(), CHANNEL_ANDROID_TO_FLUTTER);

    // The ads are created after both channels exist, and each starts loading at once so one may be
    // ready when Dart first asks.
    initVideoAd();
    initInterstitialAd();
    initBannerAd();

  }

  /**
   * Returns an empty string if the package lookup or hashing throws. Only the first signature is
   * hashed.
   */
  String getSignature() {
    String s = "";
    try {
      Context context = getApplicationContext();
      PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
          context.getPackageName(), PackageManager.GET_SIGNATURES);

      // SHA1 yields 20 bytes, so the result is 20 upper-case hex pairs joined by 19 colons.
      s = getMessageDigest("SHA1", packageInfo.signatures[0].toByteArray());
      return s;
    } catch (Exception e) {

    }
    return s;
  }

  //指定类型的指定数字签名
  private String getMessageDigest(String algorithm, byte[] data) {
    String result = "";
    try {
      // If the algorithm name is not supported, the stack trace is printed and the empty string is
      // returned.
      MessageDigest sha = MessageDigest.getInstance(algorithm);
      sha.update(data);
      byte[] b = sha.digest();
      result = toHexString(b);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return result;
  }

  //转化字符串
  private String toHexString(byte[] data) {
    StringBuffer buf = new StringBuffer();
    int len = data.length;
    // A colon goes between bytes but not after the last one: {0x0A, 0xFF} becomes "0A:FF", and an
    // empty array becomes "".
    for (int i = 0; i < len; i++) {
      byte2hex(data[i], buf);
      if (i < len - 1) {
        buf.append(":");
      }
    }
    return buf.toString();
  }

  //转换为十六进制形式字符串
  private void byte2hex(byte b, StringBuffer buf) {
    char[] hex = {
        '0', '1', '2', '3', '4', '5', '6', '7',
        '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    // Masking before the shift is needed because b is sign-extended to int. For (byte) 0xAF, b is
    // -81; b & 0xf0 is 0xA0, which shifts to 10 ('A'), and b & 0x0f is 15 ('F'). Without the mask,
    // b >> 4 would be -6, an invalid index.
    int high = ((b & 0xf0) >> 4);
    int low = (b & 0x0f);
    buf.append(hex[high]);
    buf.append(hex[low]);
  }

  /**
   * DESedeKeySpec needs at least 24 key bytes and uses the first 24, and init throws unless the IV
   * is 8 bytes. PKCS5 padding always adds 1 to 8 bytes, so 5 input bytes encrypt to 8 and 8 input
   * bytes to 16, before Base64 encoding.
   */
  String encode(byte[] content,byte[] keyBytes,byte[]  keyIV) throws Exception{
    String Algorithm = "desede/CBC/PKCS5Padding";
    String Key_Algorithm = "desede";

    /* 创建DESedeKeySpec对象 */
    DESedeKeySpec dks = new DESedeKeySpec(keyBytes);
    /* 创建一个密匙工厂 */
    SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(Key_Algorithm);
    /* 将DESedeKeySpec对象转换成SecretKey对象 */
    SecretKey key = keyFactory.generateSecret(dks);
    /* Cipher对象实际完成加密操作 */
    Cipher cipher = Cipher.getInstance(Algorithm);
    /* 用密匙初始化Cipher对象 */
    IvParameterSpec iv = new IvParameterSpec(keyIV);
    cipher.init(Cipher.ENCRYPT_MODE, key,iv);
    /* 执行加密操作 */
    byte[] encryptedData = cipher.doFinal(content);
    // Base64.DEFAULT wraps long output and appends a newline, so Dart receives text that may
    // contain line breaks.
    return Base64.encodeToString(encryptedData, Base64.DEFAULT);
  }

  /**
   * Follows encode's key and IV rules. content must be raw ciphertext whose length is a multiple
   * of 8, and a wrong key, IV or data can surface as a padding exception from doFinal.
   */
  byte[] decode(byte[] content,byte[] keyBytes,byte[]  keyIV) throws Exception {

    String Algorithm = "desede/CBC/PKCS5Padding";
    String Key_Algorithm = "desede";

    DESedeKeySpec dks = new DESedeKeySpec(keyBytes);
    /* 创建一个密匙工厂 */
    SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(Key_Algorithm);
    /* 将DESedeKeySpec对象转换成SecretKey对象 */
    SecretKey key = keyFactory.generateSecret(dks);
    /* Cipher对象实际完成解密操作 */
    Cipher cipher = Cipher.getInstance(Algorithm);
    /* 用密匙初始化Cipher对象 */
    IvParameterSpec iv = new IvParameterSpec(keyIV);
    cipher.init(Cipher.DECRYPT_MODE, key,iv);
    return cipher.doFinal(content);
  }

  /**
   * Created once by initBannerAd; showBannerAd and hideBannerAd assume it is already set.
   */
  ATBannerView mBannerView;

  void initBannerAd() {
    //设置Flutter Widget View
    View rootView = findViewById(android.R.id.content).getRootView();
    // The banner layout is inflated into the window's root view, so it is drawn above the Flutter
    // view rather than inside the Flutter widget tree.
    View.inflate(getApplicationContext(), R.layout.activity_banner, (ViewGroup) rootView);
    LinearLayout container = findViewById(R.id.adview_container);
    mBannerView = new ATBannerView(this);
    mBannerView.setPlacementId("YOUR_BANNER_PLACEMENT_ID");
    container.addView(mBannerView);
    mBannerView.setBannerAdListener(new ATBannerExListener() {
      @Override
      public void onDeeplinkCallback(boolean b, ATAdInfo atAdInfo, boolean b1) {
        Log.i(TAG, "onDeeplinkCallback:" + atAdInfo.toString() + "--status:" + b1);
      }

      @Override
      public void onBannerLoaded() {
        Log.i(TAG, "onBannerLoaded");
      }

      @Override
      public void onBannerFailed(AdError adError) {
        Log.i(TAG, "onBannerFailed: " + adError.getFullErrorInfo());
      }

      @Override
      public void onBannerClicked(ATAdInfo entity) {
        Log.i(TAG, "onBannerClicked:" + entity.toString());
      }

      @Override
      public void onBannerShow(ATAdInfo entity) {
        Log.i(TAG, "onBannerShow:" + entity.toString());
      }

      @Override
      public void onBannerClose(ATAdInfo entity) {
        Log.i(TAG, "onBannerClose:" + entity.toString());
        // Closing only hides the view; the banner stays attached and showBannerAd can reveal it
        // again.
        hideBannerAd();
      }

      @Override
      public void onBannerAutoRefreshed(ATAdInfo entity) {
        Log.i(TAG, "onBannerAutoRefreshed:" + entity.toString());
      }

      @Override
      public void onBannerAutoRefreshFail(AdError adError) {
        Log.i(TAG, "onBannerAutoRefreshFail: " + adError.getFullErrorInfo());
      }
    });
    // The load is requested first, and the banner is hidden right after. INVISIBLE, unlike GONE,
    // still reserves the banner's layout space.
    mBannerView.loadAd();
    //隐藏广告，启动完成后手动调用showBannerAd
    mBannerView.setVisibility(View.INVISIBLE);

  }

  void showBannerAd() {
    mBannerView.setVisibility(View.VISIBLE);
  }

  void hideBannerAd() {
    mBannerView.setVisibility(View.INVISIBLE);
  }

  /**
   * atNative requests ads, and mNativeAd is the one currently rendered, which the lifecycle
   * methods forward to. anyThinkNativeAdView is reused for each new ad.
   */
  ATNative atNative;
  NativeAd mNativeAd;
  NativeDemoRender anyThinkRender;
  ATNativeAdView anyThinkNativeAdView;

  void initNativeAd() {
    // For density 3 and a 1080 px wide screen, space is 30 and adHeight is 1020, so key_width is
    // 1080 - 60 = 1020 and key_height is 1020 - 60 = 960.
    int space = dip2px(10);
    int adHeight = dip2px(280 + 60);
    int width = getResources().getDisplayMetrics().widthPixels;
    atNative = new ATNative(this, "YOUR_NATIVE_PLACEMENT_ID", new ATNativeNetworkListener() {
      @Override
      public void onNativeAdLoaded() {
        Log.i(TAG, "onNativeAdLoaded");
      }

      @Override
      public void onNativeAdLoadFail(AdError adError) {
        Log.i(TAG, "onNativeAdLoadFail, " + adError.getFullErrorInfo());
      }
    });

    Map<String, Object> localMap = new HashMap<String, Object>();
    localMap.put("key_width", width - space * 2); //The width of the ad
    localMap.put("key_height", adHeight - space * 2); //The height of the ad
    atNative.setLocalExtra(localMap);
    atNative.makeAdRequest();

    anyThinkRender = new NativeDemoRender(this);
    // The view is created once and kept hidden until showNativeAd renders into it. Calling
    // initNativeAd again replaces atNative and the render but keeps this view.
    if (anyThinkNativeAdView == null) {
      anyThinkNativeAdView = new ATNativeAdView(this);
      anyThinkNativeAdView.setPadding(space, space, space, space);
      anyThinkNativeAdView.setVisibility(View.INVISIBLE);
    }
  }

  public void showNativeAd() {
    // Does nothing until initNativeAd has run.
    if (atNative == null) {
      return;
    }
    NativeAd nativeAd = atNative.getNativeAd();
    if (nativeAd != null) {
      // The previous ad is destroyed before the new one replaces it, so only one native ad is held
      // at a time.
      if (mNativeAd != null) {
        mNativeAd.destory();
      }
      mNativeAd = nativeAd;
      nativeAd.setNativeEventListener(new ATNativeEventExListener() {
        @Override
        public void onDeeplinkCallback(ATNativeAdView anyThinkNativeAdView, ATAdInfo atAdInfo, boolean isDeeplink) {
          Log.i(TAG, "onDeeplinkCallback:" + atAdInfo.toString() + "--status:" + isDeeplink);
        }

        @Override
        public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
          Log.i(TAG, "native ad onAdImpressed:\n" + atAdInfo.toString());
          if (atNative != null) {
            // Requesting again on impression preloads the next ad for a later showNativeAd call.
            atNative.makeAdRequest();
          }
        }

        @Override
        public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
          Log.i(TAG, "native ad onAdClicked:\n" + entity.toString());
        }

        @Override
        public void onAdVideoStart(ATNativeAdView view) {
          Log.i(TAG, "native ad onAdVideoStart");
        }

        @Override
        public void onAdVideoEnd(ATNativeAdView view) {
          Log.i(TAG, "native ad onAdVideoEnd");
        }

        @Override
        public void onAdVideoProgress(ATNativeAdView view, int progress) {
          Log.i(TAG, "native ad onAdVideoProgress:" + progress);
        }
      });

      nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
        @Override
        public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity) {
          Log.i(TAG, "native ad onAdCloseButtonClick");
          // The close button detaches the view but leaves mNativeAd in place; it is destroyed on
          // the next show or in onDestroy.
          if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
          }
        }
      });

      // A render failure is only logged; the view is still made visible and prepare still runs.
      try {
        nativeAd.renderAdView(anyThinkNativeAdView, anyThinkRender);
      } catch (Exception e) {
        Log.d(TAG, e.getMessage());
      }
      anyThinkNativeAdView.setVisibility(View.VISIBLE);

      nativeAd.prepare(anyThinkNativeAdView, anyThinkRender.getClickView(), null);
    } else {
      Log.d(TAG, "nativeAd is null");
    }
  }

  private void share(String subject, String content) {
    Intent shareIntent = new Intent(Intent.ACTION_SEND);
    shareIntent.setType("text/*");
    shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
    shareIntent.putExtra(Intent.EXTRA_TEXT, content);
    // The chooser asks the user for a target app each time. subject and content are null if Dart
    // omitted those arguments.
    startActivity(Intent.createChooser(shareIntent, "分享文图阁"));
  }

  ATRewardVideoAd mRewardVideoAd;

  private void initVideoAd() {
    mRewardVideoAd = new ATRewardVideoAd(this, "YOUR_REWARD_VIDEO_PLACEMENT_ID");
    Map<String, Object> localMap = new HashMap<String, Object>();
    localMap.put("user_id", "test_userid_001");
    localMap.put("user_custom_data", "test_userdata_001");
    mRewardVideoAd.setLocalExtra(localMap);

    mRewardVideoAd.setAdListener(new ATRewardVideoExListener() {

      @Override
      public void onDeeplinkCallback(final ATAdInfo entity, boolean isRefresh) {
        Log.i(TAG, "onDeeplinkCallback:" + entity.toString() + "--status:" + isRefresh);
      }

      @Override
      public void onRewardedVideoAdLoaded() {
        Log.i(TAG, "onRewardedVideoAdLoaded");
      }

      @Override
      public void onRewardedVideoAdFailed(final AdError errorCode) {
        Log.i(TAG, "onRewardedVideoAdFailed error:" + errorCode.getFullErrorInfo());
      }

      @Override
      public void onRewardedVideoAdPlayStart(final ATAdInfo entity) {
        Log.i(TAG, "onRewardedVideoAdPlayStart:\n" + entity.toString());
      }

      @Override
      public void onRewardedVideoAdPlayEnd(final ATAdInfo entity) {
        Log.i(TAG, "onRewardedVideoAdPlayEnd:\n" + entity.toString());
      }

      @Override
      public void onRewardedVideoAdPlayFailed(final AdError errorCode, final ATAdInfo entity) {
        Log.i(TAG, "onRewardedVideoAdPlayFailed error:" + errorCode.getFullErrorInfo());
      }

      @Override
      public void onRewardedVideoAdClosed(final ATAdInfo entity) {
        Log.i(TAG, "onRewardedVideoAdClosed:\n" + entity.toString());
        mRewardVideoAd.load();//reload after close
      }

      @Override
      public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
        Log.i(TAG, "onRewardedVideoAdPlayClicked:\n" + entity.toString());
      }

      @Override
      public void onReward(final ATAdInfo entity) {
        // Only the reward event reaches Dart; every other event in this listener is just logged.
        Log.e(TAG, "onReward:\n" + entity.toString());
        videoRewards();//send message to dart
      }
    });
    // A load is requested only if no ad is cached yet. Later loads follow each close and each show
    // attempt that finds nothing ready.
    if (!mRewardVideoAd.isAdReady()) {
      mRewardVideoAd.load();
    }
  }

  //invoke by dart
  private boolean hasVideoAd() {
    return mRewardVideoAd.isAdReady();
  }

  //invoke by dart
  private void showVideoAd() {
    // When nothing is ready, this starts a load and returns without showing, so Dart has to call
    // again after the ad loads.
    if (mRewardVideoAd.isAdReady()) {
      mRewardVideoAd.show(this);
    } else {
      mRewardVideoAd.load();
    }
  }

  //send message to dart
  public void videoRewards() {
    if (methodChannel_toFlutter != null) {
      // Replies from Dart are ignored in all three cases, so a missing Dart handler goes
      // unnoticed.
      methodChannel_toFlutter.invokeMethod("videoRewards", "success", new MethodChannel.Result() {
        @Override
        public void success(Object o) {

        }

        @Override
        public void error(String s, String s1, Object o) {

        }

        @Override
        public void notImplemented() {

        }
      });
    }
  }

  //send message to dart
  public void videoNoRewards() {
    if (methodChannel_toFlutter != null) {
      // Uses the same method name as videoRewards but sends "fail" instead of "success", so Dart
      // tells the two apart by the argument.
      methodChannel_toFlutter.invokeMethod("videoRewards", "fail", new MethodChannel.Result() {
        @Override
        public void success(Object o) {

        }

        @Override
        public void error(String s, String s1, Object o) {

        }

        @Override
        public void notImplemented() {

        }
      });
    }
  }

  public void showSplashAd() {
    Intent intent = new Intent(this, SplashAdShowActivity.class);
    startActivity(intent);
  }

  ATInterstitial mInterstitialAd;

  /**
   * Loads once here and again after every close, so an ad is normally ready for
   * showInterstitialAd.
   */
  private void initInterstitialAd() {
    mInterstitialAd = new ATInterstitial(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
    mInterstitialAd.setAdListener(new ATInterstitialListener() {
      @Override
      public void onInterstitialAdLoaded() {
      }

      @Override
      public void onInterstitialAdLoadFail(AdError adError) {
        Log.e(TAG, "onInterstitialAdLoadFail:" + adError.getFullErrorInfo());
      }

      @Override
      public void onInterstitialAdClicked(ATAdInfo entity) {
      }

      @Override
      public void onInterstitialAdShow(ATAdInfo entity) {

      }

      @Override
      public void onInterstitialAdClose(ATAdInfo entity) {
        //重新请求加载下一次的广告
        mInterstitialAd.load();
      }

      @Override
      public void onInterstitialAdVideoStart(ATAdInfo entity) {
      }

      @Override
      public void onInterstitialAdVideoEnd(ATAdInfo entity) {
      }

      @Override
      public void onInterstitialAdVideoError(AdError adError) {
        Log.e(TAG, "onInterstitialAdVideoError:" + adError.getFullErrorInfo());
      }
    });
    mInterstitialAd.load();
  }

  public void showInterstitialAd() {
    // Same show-or-load pattern as showVideoAd: a call made while nothing is ready only starts a
    // load.
    if (mInterstitialAd.isAdReady()) {
      mInterstitialAd.show(this);
    } else {
      mInterstitialAd.load();
    }
  }

  private int getBatteryLevel() {
    int batteryLevel = -1;
    // From API 21 the capacity property gives the percentage directly. Older devices read the
    // sticky battery broadcast and scale it: level 45 of scale 50 gives 4500 / 50 = 90.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      BatteryManager batteryManager = (BatteryManager) getSystemService(BATTERY_SERVICE);
      batteryLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    } else {
      Intent intent = new ContextWrapper(getApplicationContext()).registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
      batteryLevel = (intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) * 100) / intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
    }
    return batteryLevel;
  }

  @Override
  protected void onResume() {
    // The current native ad is forwarded each lifecycle event before the super call.
    if (mNativeAd != null)
      mNativeAd.onResume();

    super.onResume();
  }

  @Override
  protected void onPause() {
    if (mNativeAd != null)
      mNativeAd.onPause();

    super.onPause();
  }

  @Override
  protected void onDestroy() {
    if (mNativeAd != null)
      mNativeAd.destory();
    // Cleared only if no newer instance has taken the static reference, since a recreated activity
    // can run onCreate before the old one is destroyed.
    if (_mainActivity == this)
      _mainActivity = null;

    super.onDestroy();
  }

  public int dip2px(float dipValue) {
    final float scale = getResources().getDisplayMetrics().density;
    // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5 +
    // 0.5 = 28 px.
    return (int) (dipValue * scale + 0.5f);
  }
}
