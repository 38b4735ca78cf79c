/*
 * Renders a native ad for the ad SDK. createView inflates R.layout.native_ad, then renderAdView
 * fills its title, text and call-to-action TextViews from the ad and keeps those three as the
 * views that prepare should make clickable.
 */
package com.velvolio.wen_tu_ge;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.api.NativeAd;

import java.util.Arrays;
import java.util.List;

/** Draws a native ad: its title, text and call to action, all of which click. */
public class NativeDemoRender implements ATNativeAdRenderer {
  private final Context context;
  private List<View> clickViews;

  public NativeDemoRender(Context context) {
    this.context = context;
  }

  @Override
  public View createView() {
    return View.inflate(context, R.layout.native_ad, null);
  }

  @Override
  public void renderAdView(View view, NativeAd ad) {
    TextView title = view.findViewById(R.id.native_ad_title);
    TextView text = view.findViewById(R.id.native_ad_text);
    TextView callToAction = view.findViewById(R.id.native_ad_cta);
    title.setText(ad.title);
    text.setText(ad.text);
    callToAction.setText(ad.callToAction);
    // Replaced on every render, so getClickView gives null until renderAdView has run once.
    clickViews = Arrays.asList(title, text, callToAction);
  }

  public List<View> getClickView() {
    return clickViews;
  }
}
