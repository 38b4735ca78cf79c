package io.flutter.plugin.common;

import io.flutter.plugin.platform.PlatformViewRegistry;

/** Stand-in for the Flutter v1 plugin registry. */
public interface PluginRegistry {
  Registrar registrarFor(String pluginKey);

  /**
   * Flutter's Registrar offers far more methods.
   */
  interface Registrar {
    PlatformViewRegistry platformViewRegistry();
  }
}
