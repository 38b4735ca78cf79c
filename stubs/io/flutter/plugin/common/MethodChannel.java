package io.flutter.plugin.common;

import io.flutter.view.FlutterView;

/** Stand-in for Flutter's method channel: calls go through the FlutterView's map of channel handlers. */
public class MethodChannel {
  public interface Result {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
  }

  public interface MethodCallHandler {
    void onMethodCall(MethodCall call, Result result);
  }

  private final FlutterView messenger;
  private final String name;

  public MethodChannel(FlutterView messenger, String name) {
    this.messenger = messenger;
    this.name = name;
  }

  public void setMethodCallHandler(MethodCallHandler handler) {
    messenger.setMethodCallHandler(name, handler);
  }

  public void invokeMethod(String method, Object arguments, Result callback) {
    // Unlike Flutter, this calls the local handler for this name synchronously, without any codec.
    messenger.send(name, new MethodCall(method, arguments), callback);
  }
}
