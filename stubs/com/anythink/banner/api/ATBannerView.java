package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;

/** Stand-in for the ad SDK's banner: no network; a load fills it with a plain local ad and a close button. */
public class ATBannerView extends FrameLayout {
  private String placementId;
  private ATBannerExListener listener;

  public ATBannerView(Context context) {
    super(context);
  }

  public void setPlacementId(String placementId) {
    this.placementId = placementId;
  }

  public void setBannerAdListener(ATBannerExListener listener) {
    this.listener = listener;
  }

  @Override
  public void setVisibility(int visibility) {
    super.setVisibility(visibility);
    Log.i("anythink", "banner " + (visibility == VISIBLE ? "visible" : "hidden"));
  }

  /**
   * Calls the listener before returning, while the SDK's banner reports later and may call
   * onBannerFailed instead.
   */
  public void loadAd() {
    ATAdInfo info = new ATAdInfo(placementId);
    TextView ad = new TextView(getContext());
    ad.setText("Ad");
    ad.setTextColor(Color.WHITE);
    ad.setBackgroundColor(0xFF1565C0);
    ad.setGravity(Gravity.CENTER);
    addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, 150));
    Button close = new Button(getContext());
    close.setText("Close");
    close.setOnClickListener(v -> listener.onBannerClose(info));
    addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END));
    listener.onBannerLoaded();
    listener.onBannerShow(info);
  }
}
