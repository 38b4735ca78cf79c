package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

/** Stand-in for the ad SDK's native-ad close listener. */
public interface ATNativeDislikeListener {
  void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo adInfo);
}
