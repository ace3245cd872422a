package com.example.feature_edit_project;

public final class R {
  private R() {}

  public static final class anim {
    public static int paint_circle_animation = 2130772018;

    private anim() {}
  }

  public static final class drawable {
    public static int brush_shadow = 2131230846;

    public static int claw_brush = 2131230860;

    public static int ic_chevron_left = 2131230993;

    public static int ic_clothes_lock = 2131230999;

    public static int ic_cross = 2131231001;

    public static int ic_lock = 2131231011;

    public static int ic_new_shield_small = 2131231023;

    public static int ic_new_shield_wide = 2131231024;

    public static int ic_none = 2131231025;

    public static int ic_paint_color_foreground_new = 2131231029;

    public static int ic_pencil_active = 2131231030;

    public static int ic_pencil_inactive = 2131231031;

    public static int ic_squrt_new = 2131231041;

    public static int ic_top_rounded_corner = 2131231045;

    public static int ic_track = 2131231046;

    public static int pastel_brush = 2131231190;

    public static int preview_brush = 2131231191;

    public static int preview_brush_aqua = 2131231192;

    public static int preview_brush_hard = 2131231193;

    public static int preview_chalk = 2131231194;

    public static int preview_claw = 2131231195;

    public static int preview_marker = 2131231196;

    public static int preview_marker_oblique = 2131231197;

    public static int preview_neon_claw = 2131231198;

    public static int preview_neon_marker = 2131231199;

    public static int preview_pastel = 2131231200;

    public static int preview_pencil = 2131231201;

    public static int preview_watercolor = 2131231202;

    public static int watercolor_brush = 2131231219;

    private drawable() {}
  }

  public static final class id {
    public static int active_background = 2131361865;

    public static int active_line = 2131361866;

    public static int ai = 2131361873;

    public static int ai_generation_bottom_sheet = 2131361874;

    public static int ai_generation_fragment = 2131361875;

    public static int animation = 2131361888;

    public static int arrow = 2131361894;

    public static int arrow_for_popover = 2131361895;

    public static int back_layer = 2131361911;

    public static int background = 2131361912;

    public static int background_clothe_type = 2131361913;

    public static int brush_alpha = 2131361935;

    public static int brush_alpha_track = 2131361936;

    public static int brush_bottom_sheet = 2131361937;

    public static int brush_color = 2131361938;

    public static int brush_color_track = 2131361939;

    public static int brush_width = 2131361940;

    public static int brush_width_track = 2131361941;

    public static int brushesFragment = 2131361942;

    public static int cancel = 2131361946;

    public static int check = 2131361960;

    public static int check_background = 2131361962;

    public static int clothe_type = 2131361973;

    public static int clothes = 2131361974;

    public static int clothes_cv = 2131361975;

    public static int clothes_size = 2131361976;

    public static int colors = 2131361979;

    public static int colors_visibility_background = 2131361980;

    public static int constraintLayout = 2131361986;

    public static int constraintLayout2 = 2131361987;

    public static int container_action_pallets = 2131361990;

    public static int content = 2131361994;

    public static int contest = 2131361996;

    public static int cross = 2131362014;

    public static int drawn = 2131362061;

    public static int drawn_live = 2131362062;

    public static int edit_project_graph = 2131362070;

    public static int edit_project_nav_host = 2131362071;

    public static int exitFragment = 2131362086;

    public static int fifth_color = 2131362141;

    public static int first_color = 2131362146;

    public static int forward_layer = 2131362160;

    public static int fourth_color = 2131362161;

    public static int fragment_canvas = 2131362162;

    public static int guideline_center = 2131362177;

    public static int guideline_vertical_center = 2131362180;

    public static int icon = 2131362192;

    public static int icon_background = 2131362193;

    public static int imageView5 = 2131362201;

    public static int imageViewCheck = 2131362202;

    public static int imageView_lock = 2131362203;

    public static int item_constraintLayout = 2131362218;

    public static int line_clothe_type = 2131362235;

    public static int list_of_brushes = 2131362240;

    public static int lock = 2131362242;

    public static int model = 2131362278;

    public static int new_badge = 2131362333;

    public static int ok = 2131362346;

    public static int paint = 2131362379;

    public static int paint_tutorial = 2131362380;

    public static int palettes = 2131362381;

    public static int palettesFragment = 2131362382;

    public static int pallets = 2131362383;

    public static int parent_brush_bottom_sheet = 2131362388;

    public static int premium = 2131362401;

    public static int premium_tooltips = 2131362402;

    public static int premium_view_tutorial = 2131362403;

    public static int save = 2131362436;

    public static int second_color = 2131362459;

    public static int shadow = 2131362468;

    public static int third_color = 2131362558;

    public static int title = 2131362561;

    public static int title_type = 2131362564;

    public static int toggle_color_visibility = 2131362566;

    public static int toggle_visibility = 2131362567;

    public static int tutorialFragment = 2131362588;

    public static int tutorial_description = 2131362590;

    public static int zoom = 2131362625;

    private id() {}
  }

  public static final class layout {
    public static int dialog_exit = 2131558449;

    public static int fragment_ai_generation = 2131558463;

    public static int fragment_brushes = 2131558464;

    public static int fragment_canvas = 2131558465;

    public static int fragment_edit_project_tutorial = 2131558468;

    public static int fragment_main = 2131558470;

    public static int fragment_palettes = 2131558471;

    public static int include_premium = 2131558482;

    public static int item_brush = 2131558484;

    public static int item_brush_color = 2131558485;

    public static int item_clothe = 2131558486;

    public static int item_clothe_type = 2131558487;

    public static int item_clothes = 2131558488;

    public static int item_clothes_item = 2131558489;

    public static int item_clothes_size = 2131558490;

    public static int item_color = 2131558491;

    public static int item_palette_new = 2131558494;

    public static int item_refresh = 2131558499;

    public static int layout_brushes = 2131558502;

    private layout() {}
  }

  public static final class mipmap {
    public static int big = 2131689476;

    public static int brush = 2131689477;

    public static int contest = 2131689478;

    public static int ic_ai_active = 2131689490;

    public static int ic_ai_inactive = 2131689491;

    public static int ic_check = 2131689496;

    public static int ic_check_clothes_by_size = 2131689497;

    public static int ic_color_check = 2131689498;

    public static int ic_color_check_background = 2131689499;

    public static int ic_lock_paint = 2131689503;

    public static int marker = 2131689518;

    public static int marker_neon = 2131689519;

    public static int pastel = 2131689522;

    public static int pencil = 2131689523;

    public static int watercolor = 2131689525;

    private mipmap() {}
  }

  public static final class navigation {
    public static int edit_project_graph = 2131755008;

    private navigation() {}
  }
}
