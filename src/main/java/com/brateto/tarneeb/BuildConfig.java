package com.brateto.tarneeb;

public final class BuildConfig {
   public static final String APPLICATION_ID = "com.brateto.tarneeb";
   public static final String BUILD_TYPE = "release";
   public static final boolean DEBUG = false;
   public static final int VERSION_CODE = 1030000;
   public static final String VERSION_NAME = "1.3.0";
}
