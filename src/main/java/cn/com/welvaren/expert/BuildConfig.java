package cn.com.welvaren.expert;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String APPLICATION_ID = "cn.com.welvaren.expert";
  public static final String PROJECT_NAME = "welvaren";
  public static final int VERSION_CODE = 12;
  public static final String VERSION_NAME = "1.1.12.";
}
