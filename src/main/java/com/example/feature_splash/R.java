package com.example.feature_splash;

public final class R {
  private R() {
  }

  public static final class layout {
    public static int splash_fragment = 2131558581;

    private layout() {
    }
  }
}
