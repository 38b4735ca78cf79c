package com.anythink.expressad.reward.a;

import com.anythink.expressad.foundation.d.b;

import java.util.List;

/** Stand-in piece of the ad SDK's loader: ends the load when the resources arrive after the template. */
final class d$4$2 implements Runnable {
  private final d$4 outer;
  private final String requestId;
  private final List<b> list;

  d$4$2(d$4 outer, String s2, String s1, List<b> list) {
    this.outer = outer;
    this.requestId = s1;
    this.list = list;
  }

  @Override
  public void run() {
    outer.this$0.end(outer.val$a, outer.val$c, requestId, list);
  }
}
