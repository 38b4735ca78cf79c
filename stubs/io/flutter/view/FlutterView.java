package io.flutter.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformViewFactory;
import io.flutter.plugin.platform.PlatformViewRegistry;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Flutter engine's view: the messenger (one map from channel name to handler, used by
 * both sides) and the platform-view registry, whose views it shows. No Dart, no rendering.
 */
public class FlutterView extends FrameLayout implements PlatformViewRegistry {
  private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
  private final Map<String, PlatformViewFactory> factories = new HashMap<>();

  public FlutterView(Context context) {
    super(context);
  }

  public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
    handlers.put(channel, handler);
  }

  public void send(String channel, MethodCall call, MethodChannel.Result result) {
    MethodChannel.MethodCallHandler handler = handlers.get(channel);
    if (handler == null) {
      result.notImplemented();
    } else {
      handler.onMethodCall(call, result);
    }
  }

  @Override
  public boolean registerViewFactory(String viewType, PlatformViewFactory factory) {
    return factories.putIfAbsent(viewType, factory) == null;
  }

  /** What the Flutter side does for a platform-view widget: creates a view of that type and shows it. */
  public View createPlatformView(String viewType, int id) {
    // The creation arguments are always null here, where Flutter passes the decoded creation
    // params.
    View view = factories.get(viewType).create(getContext(), id, null).getView();
    addView(view);
    return view;
  }
}
