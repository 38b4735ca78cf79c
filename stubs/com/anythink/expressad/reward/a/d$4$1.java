package com.anythink.expressad.reward.a;

import com.anythink.expressad.foundation.d.b;

import java.util.List;

/** Stand-in piece of the ad SDK's loader: fetches a campaign's template, answered by d$6. */
final class d$4$1 implements Runnable {
  private final d$4 outer;
  private final b campaign;
  private final String unitId;
  private final String requestId;

  d$4$1(d$4 outer, b campaign, String s, String s1, String s2, List<b> list) {
    this.outer = outer;
    this.campaign = campaign;
    this.unitId = s;
    this.requestId = s1;
  }

  @Override
  public void run() {
    c.a(unitId, requestId, campaign, new d$6(outer.this$0, campaign, outer.val$c));
  }
}
