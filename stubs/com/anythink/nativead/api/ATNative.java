package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/** Stand-in for the ad SDK's native-ad loader: no network; a request fills it with one local ad. */
public class ATNative {
  private final String placementId;
  private final ATNativeNetworkListener listener;
  private NativeAd ad;

  public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
    this.placementId = placementId;
    this.listener = listener;
  }

  /** The size the ad is to fit: the local ad fits any. */
  public void setLocalExtra(Map<String, Object> localExtra) {
  }

  /**
   * Never calls onNativeAdLoadFail, which the SDK's request can call when no ad is filled.
   */
  public void makeAdRequest() {
    new Handler(Looper.getMainLooper()).post(() -> {
      ad = new NativeAd(placementId);
      listener.onNativeAdLoaded();
    });
  }

  /** Takes the loaded ad, or null. */
  public NativeAd getNativeAd() {
    NativeAd taken = ad;
    ad = null;
    return taken;
  }
}
