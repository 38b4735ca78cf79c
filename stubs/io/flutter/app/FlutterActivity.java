package io.flutter.app;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.plugin.common.PluginRegistry;
import io.flutter.view.FlutterView;

/** Stand-in for the Flutter v1 embedding's activity: shows a FlutterView as its content and is the plugin registry. */
public class FlutterActivity extends Activity implements PluginRegistry {
  private FlutterView view;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Unlike Flutter's activity, this starts no engine and runs no Dart code.
    view = new FlutterView(this);
    setContentView(view);
  }

  public FlutterView getFlutterView() {
    return view;
  }

  @Override
  public Registrar registrarFor(String pluginKey) {
    return () -> view;
  }
}
