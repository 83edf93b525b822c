package com.dorrotec.JolieLearnsShapes;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
