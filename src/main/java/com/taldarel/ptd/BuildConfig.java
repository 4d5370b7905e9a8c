package com.taldarel.ptd;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.coachapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "customappsmaster";
  public static final int VERSION_CODE = 279;
  public static final String VERSION_NAME = "Example Coaching App 15.10.0";
}
