package com.gc5.pcpanelapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.gc5.pcpanelapp";
  public static final String BUILD_TYPE = "release";
  public static final boolean locked = true;
  public static final String FLAVOR = "locked";
  public static final int VERSION_CODE = 30;
  public static final String VERSION_NAME = "4.0.0-locked";
}
