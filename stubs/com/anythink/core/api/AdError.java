package com.anythink.core.api;

/** Stand-in for the ad SDK's error. */
public class AdError {
  private final String desc;

  public AdError(String desc) {
    this.desc = desc;
  }

  public String getFullErrorInfo() {
    return "desc: " + desc;
  }
}
