package com.cyridor.yun.major.adunit.meteorcore;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final String VERSION_NAME = "3.1.0.3";
  public static final int VERSION_CODE = 30103;
}
