package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.expressad.foundation.d.b;
import com.anythink.expressad.reward.a.d;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for the ad SDK's rewarded video: no network; its offer is one local campaign with the template
 * shipped beside d, loaded through the expressad loader d. Show plays at once: start, end, reward, closed.
 */
public class ATRewardVideoAd implements d.Listener {
  private final d loader;
  private final ATAdInfo info;
  private ATRewardVideoExListener listener;
  private boolean ready;

  public ATRewardVideoAd(Context context, String placementId) {
    loader = new d(context, placementId, this);
    info = new ATAdInfo(placementId);
  }

  /** Extras for a server-side reward check: there is no server. */
  public void setLocalExtra(Map<String, Object> localExtra) {
  }

  public void setAdListener(ATRewardVideoExListener listener) {
    this.listener = listener;
  }

  public boolean isAdReady() {
    return ready;
  }

  public void load() {
    loader.load(Collections.singletonList(new b(null, d.class.getResource("template.html").toString())));
  }

  /**
   * The SDK instead plays the video full screen and reports each step only as it happens.
   */
  public void show(Activity activity) {
    ready = false;
    listener.onRewardedVideoAdPlayStart(info);
    listener.onRewardedVideoAdPlayEnd(info);
    listener.onReward(info);
    listener.onRewardedVideoAdClosed(info);
  }

  @Override
  public void a() {
    ready = true;
    listener.onRewardedVideoAdLoaded();
  }

  @Override
  public void a(String error) {
    listener.onRewardedVideoAdFailed(new AdError(error));
  }
}
