package com.fenletor.nanfung;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fenletor.nanfung.dev";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "development";
  public static final int VERSION_CODE = 1009902;
  public static final String VERSION_NAME = "1.1.0-2";
}
