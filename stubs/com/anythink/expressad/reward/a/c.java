package com.anythink.expressad.reward.a;

import com.anythink.expressad.foundation.d.b;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Stand-in for the ad SDK's downloader: fetches an offer's resources and a campaign's template from local URLs. */
public class c {
  public interface e {
    void a(String unitId, String requestId, String resources, List<b> list);

    void a(String error);
  }

  public interface k {
    void a(String unitId, String requestId, String template);

    void a(String error);
  }

  static void a(String unitId, String requestId, List<b> list, e callback) {
    StringBuilder resources = new StringBuilder();
    try {
      for (b campaign : list) {
        if (campaign.resourceUrl != null) {
          resources.append(read(campaign.resourceUrl));
        }
      }
    } catch (IOException ex) {
      callback.a("resource download failed: " + ex);
      return;
    }
    callback.a(unitId, requestId, resources.toString(), list);
  }

  static void a(String unitId, String requestId, b campaign, k callback) {
    try {
      campaign.S().html = read(campaign.S().d());
    } catch (IOException ex) {
      callback.a("template download failed: " + ex);
      return;
    }
    callback.a(unitId, requestId, campaign.S().html);
  }

  private static String read(String url) throws IOException {
    try (InputStream in = new URL(url).openStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }
}
