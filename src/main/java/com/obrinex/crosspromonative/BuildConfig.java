package com.obrinex.crosspromonative;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.obrinex.crosspromonative";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "iap";
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "2.2.2";
}
