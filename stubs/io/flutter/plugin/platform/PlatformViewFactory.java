package io.flutter.plugin.platform;

import android.content.Context;

/** Stand-in for Flutter's platform-view factory. */
public interface PlatformViewFactory {
  /**
   * Flutter's is an abstract class with a codec.
   */
  PlatformView create(Context context, int viewId, Object args);
}
