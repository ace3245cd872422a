package com.obrinex.framework;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obrinex.framework";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "fullIap";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "5.5.9";
  public static final String FLAVOR_iapplatform = "iap";
  public static final String FLAVOR_version = "full";
  public static final String TAG = "eco-framework";
}
