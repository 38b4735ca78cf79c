package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;

/** Stand-in for the ad SDK's interstitial: no network; a load fills it with a local ad; show plays at once. */
public class ATInterstitial {
  private final ATAdInfo info;
  private ATInterstitialListener listener;
  private boolean ready;

  public ATInterstitial(Context context, String placementId) {
    info = new ATAdInfo(placementId);
  }

  public void setAdListener(ATInterstitialListener listener) {
    this.listener = listener;
  }

  public void load() {
    new Handler(Looper.getMainLooper()).post(() -> {
      ready = true;
      Log.i("anythink", "interstitial loaded: " + info);
      listener.onInterstitialAdLoaded();
    });
  }

  public boolean isAdReady() {
    return ready;
  }

  /**
   * The SDK's interstitial instead stays on screen and reports close only when the user closes it.
   */
  public void show(Activity activity) {
    ready = false;
    Log.i("anythink", "interstitial shown: " + info);
    listener.onInterstitialAdShow(info);
    listener.onInterstitialAdClose(info);
  }
}
