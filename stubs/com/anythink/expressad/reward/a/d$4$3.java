package com.anythink.expressad.reward.a;

/** Stand-in piece of the ad SDK's loader: reports a failed resource fetch to the listener. */
final class d$4$3 implements Runnable {
  private final d$4 outer;
  private final String error;

  d$4$3(d$4 outer, String s) {
    this.outer = outer;
    this.error = s;
  }

  @Override
  public void run() {
    outer.this$0.fail(error, error);
  }
}
