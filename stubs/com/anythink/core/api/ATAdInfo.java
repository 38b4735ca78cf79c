package com.anythink.core.api;

/** Stand-in for the ad SDK's ad info: which placement's local ad it is. */
public class ATAdInfo {
  private final String placementId;

  public ATAdInfo(String placementId) {
    this.placementId = placementId;
  }

  @Override
  public String toString() {
    return "local ad of " + placementId;
  }
}
