package com.soldatix.automowerconnect;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.soldatix.automowerconnect";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 310077;
  public static final String VERSION_NAME = "3.7.1";
  public static final String API_BASE_URL = "api.mower.example";
  public static final String CLIENT_ID = "YOUR_CLIENT_ID";
  public static final String IAM_BASE_URL = "iam.mower.example";
  public static final String IFTTT_CLIENT_ID = "YOUR_IFTTT_CLIENT_ID";
  public static final String IFTTT_URI = "ifttt.com/channels/automower/authorize";
  public static final String IFTTT_URL = "ifttt.com/automower/settings";
  public static final Boolean DEMO_MOWER_ENABLED = false;
}
