package com.anythink.expressad.reward.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.anythink.expressad.foundation.d.b;

import java.util.List;

/**
 * Stand-in for the ad SDK's rewarded-video loader: no server; c fetches the offer's resources and templates,
 * d$4/d$6 decide when the ad is ready. Reports go to the log.
 * No anonymous class here: javac would number it d$1… and clash with d$4/d$6.
 */
public class d {
  public interface Listener {
    void a();

    void a(String error);
  }

  final Listener C;
  final Handler Z = new Handler(Looper.getMainLooper());
  final String t;
  final Context O;
  final String ab = "reward_load_fail", ac = "reward_load_success";
  List<b> T;
  boolean m, n_2, o_2, p, q;
  private int requests;

  public d(Context context, String placementId, Listener listener) {
    O = context;
    t = placementId;
    C = listener;
  }

  /** Loads the offer's first campaign. */
  public void load(List<b> offer) {
    T = offer;
    m = n_2 = o_2 = p = q = false;
    c.a(t, String.valueOf(++requests), offer, new d$4(this, false, offer.get(0), 0));
  }

  /** Whether the campaign at index has its resources and, when it needs one, its template. */
  boolean a(List<b> campaigns, boolean withTemplate, int index) {
    b campaign = index < campaigns.size() ? campaigns.get(index) : null;
    return m && campaign != null && (!withTemplate || campaign.S() != null && campaign.S().html != null);
  }

  /** Ends the load once resources and template have both arrived, by the rule of d$4's ready/failed branches. */
  void end(boolean withTemplate, int index, String requestId, List<b> list) {
    if (!a(T, withTemplate, index)) {
      fail(requestId, "isReady false");
      return;
    }
    access$8200(t, list, ac, O);
    Z.removeMessages(5);
    if (C != null && !p) {
      p = true;
      C.a();
    }
  }

  void fail(String detail, String reason) {
    access$8300(detail, ab, O);
    Z.removeMessages(5);
    if (C != null && !q) {
      q = true;
      C.a(reason);
    }
  }

  static void access$8200(String placementId, List<b> list, String event, Context context) {
    Log.i("anythink", event + ": " + placementId + ", " + list.size() + " campaign(s), " + context.getPackageName());
  }

  static void access$8300(String detail, String event, Context context) {
    Log.i("anythink", event + ": " + detail + ", " + context.getPackageName());
  }
}
