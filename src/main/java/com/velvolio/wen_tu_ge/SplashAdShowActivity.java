/*
 * Requests one native ad in onCreate. When it loads, the ad is rendered with NativeDemoRender into
 * a fresh ATNativeAdView, which becomes the whole content and gets its clicks wired. A close click
 * or a failed load ends the activity.
 */
package com.velvolio.wen_tu_ge;

import android.app.Activity;
import android.os.Bundle;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;

/** Shows a splash ad full screen; finishes when it is closed or none loads. */
public class SplashAdShowActivity extends Activity {
  private ATNative atNative;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    atNative = new ATNative(this, "YOUR_SPLASH_PLACEMENT_ID", new ATNativeNetworkListener() {
      @Override
      public void onNativeAdLoaded() {
        NativeAd ad = atNative.getNativeAd();
        ATNativeAdView adView = new ATNativeAdView(SplashAdShowActivity.this);
        NativeDemoRender render = new NativeDemoRender(SplashAdShowActivity.this);
        ad.setDislikeCallbackListener((view, info) -> finish());
        ad.renderAdView(adView, render);
        setContentView(adView);
        // Must follow renderAdView, which fills the render's click views; called before it,
        // getClickView would still give null.
        ad.prepare(adView, render.getClickView(), null);
      }

      @Override
      public void onNativeAdLoadFail(AdError adError) {
        finish();
      }
    });
    atNative.makeAdRequest();
  }
}
