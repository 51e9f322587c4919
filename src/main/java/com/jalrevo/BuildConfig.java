package com.jalrevo;

/**
 * 自动生成的配置文件。
 *
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jalrevo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ByYzm";
  public static final int VERSION_CODE = 1372;
  public static final String VERSION_NAME = "1.6.3";
  public static final int APP_TYPE = 1;
}
