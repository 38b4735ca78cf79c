package com.anythink.nativead.api;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;

import java.util.List;

/** Stand-in for the ad SDK's native ad: a plain local ad's material, drawn by the app's renderer. */
public class NativeAd {
  public final String title = "Ad";
  public final String text = "A plain local ad";
  public final String callToAction = "Open";
  private final ATAdInfo info;
  private ATNativeEventExListener eventListener;
  private ATNativeDislikeListener dislikeListener;

  NativeAd(String placementId) {
    info = new ATAdInfo(placementId);
  }

  public void setNativeEventListener(ATNativeEventExListener listener) {
    eventListener = listener;
  }

  public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
    dislikeListener = listener;
  }

  public void renderAdView(ATNativeAdView view, ATNativeAdRenderer renderer) {
    View content = renderer.createView();
    renderer.renderAdView(content, this);
    view.removeAllViews();
    view.addView(content);
  }

  /** Makes the click views click and adds the close button; the ad is then seen. */
  public void prepare(ATNativeAdView view, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
    for (View clickView : clickViews) {
      clickView.setOnClickListener(v -> {
        if (eventListener != null) {
          eventListener.onAdClicked(view, info);
        }
      });
    }
    Button close = new Button(view.getContext());
    close.setText("Close");
    close.setOnClickListener(v -> dislikeListener.onAdCloseButtonClick(view, info));
    view.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.END));
    // Reports the impression during prepare; the SDK reports it once the ad view is actually
    // shown.
    if (eventListener != null) {
      eventListener.onAdImpressed(view, info);
    }
  }

  /** No video to resume or pause. */
  public void onResume() {
  }

  public void onPause() {
  }

  public void destory() {
    eventListener = null;
    dislikeListener = null;
  }
}
