package com.example.feature_rate_us;

public final class R {
  private R() {
  }

  public static final class id {
    public static int divider_1_rate_us = 0x7f0a0103;

    public static int maybe_later = 0x7f0a01df;

    public static int rate_now = 0x7f0a0272;

    public static int ratingBar_rate_us = 0x7f0a0274;

    public static int textViewrate_us_title = 0x7f0a02f2;

    public static int textView_rate_us_description = 0x7f0a02f1;

    private id() {
    }
  }

  public static final class layout {
    public static int fragment_rate_us = 0x7f0d004a;

    private layout() {
    }
  }
}
