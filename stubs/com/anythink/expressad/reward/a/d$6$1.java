package com.anythink.expressad.reward.a;

/** Stand-in piece of the ad SDK's loader: ends the load when the template arrives after the resources. */
final class d$6$1 implements Runnable {
  private final d$6 outer;
  private final String requestId;

  d$6$1(d$6 outer, String s2, String s, String s1) {
    this.outer = outer;
    this.requestId = s1;
  }

  @Override
  public void run() {
    outer.this$0.end(outer.val$b, outer.val$c, requestId, outer.this$0.T);
  }
}
