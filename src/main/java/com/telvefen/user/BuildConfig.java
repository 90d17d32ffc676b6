package com.telvefen.user;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.telvefen.user";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "lawyer";
  public static final int VERSION_CODE = 100;
  public static final String VERSION_NAME = "1.0.0";
  public static final String HOST_URL = "https://www.backend.example/api/";
}
