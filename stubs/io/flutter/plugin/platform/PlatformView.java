package io.flutter.plugin.platform;

import android.view.View;

/** Stand-in for Flutter's platform view: the Android view shown inside the Flutter UI. */
public interface PlatformView {
  /**
   * Flutter's also requires dispose().
   */
  View getView();
}
