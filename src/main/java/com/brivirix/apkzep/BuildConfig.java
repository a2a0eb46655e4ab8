package com.brivirix.apkzep;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.brivirix.apkzep";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "v4.0";
  // Field from build type: release
  public static final String JSONURL = "https://config.example/app/data.json";
}
