package com.renbetra.FashionDesignSketches;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.renbetra.FashionDesignSketches";
  public static final int VERSION_CODE = 60;

  public static final String VERSION_NAME = "2.5.0";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "sdk";
}
