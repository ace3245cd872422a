package com.example.feature_settings;

public final class R {
  private R() {
  }

  public static final class id {
    private id() {
    }

    public static int app_icon=2131361891;

    public static int back=2131361910;

    public static int container_for_banner=2131361992;

    public static int group=2131362172;

    public static int premium=2131362401;

    public static int privacy_policy=2131362407;

    public static int rate_us=2131362419;

    public static int tik_tok=2131362559;

    public static int title=2131362561;

    public static int toolbar=2131362568;
  }

  public static final class layout {
    private layout() {
    }

    public static int fragment_settings=2131558476;

    public static int toolbar_settings=2131558587;
  }
}
