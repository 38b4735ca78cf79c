package com.anythink.nativead.api;

import android.view.View;

/** Stand-in for the ad SDK's native-ad renderer: the app makes the ad's view and fills it from the ad. */
public interface ATNativeAdRenderer {
  View createView();

  void renderAdView(View view, NativeAd ad);
}
