package io.flutter.plugins;

import io.flutter.plugin.common.PluginRegistry;

/** Stand-in for what the Flutter tool generates from pubspec: no pub plugin is known, so it registers none. */
public final class GeneratedPluginRegistrant {
  public static void registerWith(PluginRegistry registry) {
  }
}
