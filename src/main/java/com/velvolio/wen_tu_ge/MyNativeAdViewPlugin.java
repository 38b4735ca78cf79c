/*
 * Registers a platform-view factory whose every view calls showNativeAd and shows MainActivity's
 * single anyThinkNativeAdView, while initNativeAd runs once at registration.
 */
package com.velvolio.wen_tu_ge;

import io.flutter.plugin.common.PluginRegistry;

/** Gives the Flutter side MainActivity's native ad as a platform view. */
public class MyNativeAdViewPlugin {
  public static final String VIEW_TYPE = "MyNativeAdView";

  public static void registerWith(PluginRegistry registry) {
    // This is captured once, so MainActivity._mainActivity must already be set here, or
    // initNativeAd throws a NullPointerException.
    MainActivity activity = MainActivity._mainActivity;
    registry.registrarFor(MyNativeAdViewPlugin.class.getName()).platformViewRegistry()
        .registerViewFactory(VIEW_TYPE, (context, viewId, args) -> {
          activity.showNativeAd();
          return () -> activity.anyThinkNativeAdView;
        });
    activity.initNativeAd();
  }
}
