package io.flutter.plugin.platform;

/** Stand-in for Flutter's platform-view registry: view factories by view type. */
public interface PlatformViewRegistry {
  boolean registerViewFactory(String viewType, PlatformViewFactory factory);
}
