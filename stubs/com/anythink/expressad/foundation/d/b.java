package com.anythink.expressad.foundation.d;

/** Stand-in for the ad SDK's campaign: a resource to fetch (none for a local ad) and a template. */
public class b {
  /** The campaign's template: its URL, and its content once fetched. */
  public static class Template {
    private final String url;
    public String html;

    Template(String url) {
      this.url = url;
    }

    public String d() {
      return url;
    }
  }

  public final String resourceUrl;
  private final Template template;

  public b(String resourceUrl, String templateUrl) {
    this.resourceUrl = resourceUrl;
    template = templateUrl == null ? null : new Template(templateUrl);
  }

  public Template S() {
    return template;
  }
}
