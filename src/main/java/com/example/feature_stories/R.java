package com.example.feature_stories;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int ic_avatar_placeholder = 2131230981;

    public static int ic_like_active = 2131231009;

    public static int ic_like_inactive = 2131231010;

    public static int ic_stories_oval = 2131231043;

    private drawable() {
    }
  }

  public static final class id {
    public static int avatar = 2131361907;

    public static int avatar_name = 2131361908;

    public static int cardView = 2131361949;

    public static int center_item = 2131361955;

    public static int container_for_avatar = 2131361991;

    public static int container_for_banner = 2131361992;

    public static int container_for_stories = 2131361993;

    public static int contour = 2131362008;

    public static int cross = 2131362014;

    public static int description_first = 2131362032;

    public static int description_second = 2131362036;

    public static int guideline_vertical_33 = 2131362178;

    public static int guideline_vertical_66 = 2131362179;

    public static int like_count = 2131362231;

    public static int like_image = 2131362232;

    public static int next_item = 2131362335;

    public static int placeholder = 2131362396;

    public static int previous_item = 2131362406;

    public static int stories = 2131362512;

    public static int story_preview = 2131362514;

    public static int story_seek_bar = 2131362515;

    public static int title = 2131362561;

    public static int user_name = 2131362597;

    public static int viewpager = 2131362609;

    public static int work_progress = 2131362618;

    private id() {
    }
  }

  public static final class layout {
    public static int fragment_stories = 2131558477;

    public static int fragment_stories_detail = 2131558478;

    public static int fragment_tutorial = 2131558479;

    public static int item_progress = 2131558495;

    public static int item_stories = 2131558500;

    public static int item_stories_detail = 2131558501;

    private layout() {
    }
  }
}
