package com.example.shared_resources;

public final class R {

    public static final class color {
        public static int active_product = 2131099675;
        public static int background = 2131099678;
        public static int colorAccent = 2131099702;
        public static int colorBlack = 2131099703;
        public static int colorGrey = 2131099704;
        public static int colorLightGrey = 2131099705;
        public static int colorMiddleGrey = 2131099706;
        public static int colorPrimary = 2131099707;
        public static int colorPrimaryDark = 2131099708;
        public static int colorRatingBarActive = 2131099709;
        public static int colorRatingBarInactive = 2131099710;
        public static int colorRed = 2131099711;
        public static int colorWhite = 2131099712;
        public static int contest_button = 2131099725;
        public static int contest_description_highlight = 2131099726;
        public static int greyLight = 2131099781;
        public static int inactive_product = 2131099784;
        public static int material_white = 2131100570;
        public static int material_yellow = 2131100571;
        public static int offer_bottom_panel_background = 2131100630;
        public static int offer_popup_background = 2131100631;
        public static int orange = 2131100632;
        public static int premium = 2131100633;
        public static int rate_us = 2131100645;
        public static int red = 2131100646;
        public static int shimmer_start_offer = 2131100653;
        public static int start_offer_bottom_panel_background = 2131100654;
        public static int textColor = 2131100663;

        private color() {
        }
    }

    public static final class drawable {
        public static int anime = 2131230840;
        public static int app_title = 2131230841;
        public static int background_for_dialog = 2131230844;
        public static int checkbox_selector = 2131230859;
        public static int contest_action_background = 2131230882;
        public static int cozy_fashion = 2131230885;
        public static int digital = 2131230891;
        public static int fantasy = 2131230971;
        public static int feature_1 = 2131230972;
        public static int feature_1_halloween = 2131230973;
        public static int feature_2 = 2131230974;
        public static int feature_3 = 2131230975;
        public static int feature_4 = 2131230976;
        public static int flare_animation = 2131230977;
        public static int ic_back = 2131230982;
        public static int ic_cancel = 2131230989;
        public static int ic_check_active = 2131230990;
        public static int ic_check_inactive = 2131230991;
        public static int ic_chevron_right = 2131230994;
        public static int ic_chevron_right_white = 2131230995;
        public static int ic_clothe_type_active = 2131230998;
        public static int ic_coursive_line = 2131231000;
        public static int ic_info = 2131231005;
        public static int ic_item_progress_shadow = 2131231006;
        public static int ic_more = 2131231015;
        public static int ic_new = 2131231021;
        public static int ic_new_shield = 2131231022;
        public static int ic_offer_pumpkin = 2131231026;
        public static int ic_options = 2131231027;
        public static int ic_plus = 2131231032;
        public static int ic_premium_horizontal = 2131231033;
        public static int ic_premium_pattern = 2131231034;
        public static int ic_premium_vertical = 2131231035;
        public static int ic_seekbar_progress_alpha_2 = 2131231037;
        public static int ic_seekbar_progress_color_2 = 2131231038;
        public static int ic_seekbar_thumb = 2131231039;
        public static int ic_tik_tok_logo = 2131231044;
        public static int leafs_left_dark = 2131231049;
        public static int leafs_left_light = 2131231050;
        public static int leafs_right_dark = 2131231051;
        public static int leafs_right_light = 2131231052;
        public static int manga = 2131231088;
        public static int offer_bg = 2131231186;
        public static int offer_bg_dark = 2131231187;
        public static int offer_halloween_bat = 2131231188;
        public static int offer_halloween_web = 2131231189;
        public static int rainy_days = 2131231205;
        public static int reviews_count = 2131231207;
        public static int reviews_count_dark = 2131231208;
        public static int shape_prestige_left = 2131231209;
        public static int shape_prestige_right = 2131231210;
        public static int stars_review = 2131231212;
        public static int three_d = 2131231214;

        private drawable() {
        }
    }

    public static final class font {
        public static int core_sans_a45_regular = 2131296256;
        public static int core_sans_a55_medium = 2131296257;
        public static int core_sans_a65_bold = 2131296258;
        public static int core_sans_a75_extra_bold = 2131296259;
        public static int cormorant_garamond_bold = 2131296260;
        public static int cormorant_garamond_bold_italic = 2131296261;
        public static int cormorant_garamond_regular = 2131296262;
        public static int cormorant_garamond_semi_bold = 2131296263;
        public static int cormorant_infant_bold = 2131296264;

        private font() {
        }
    }

    public static final class mipmap {
        public static int arow_for_popover = 2131689474;
        public static int back = 2131689475;
        public static int contest_action_background = 2131689479;
        public static int forward = 2131689488;
        public static int ic_btn_cancel = 2131689492;
        public static int ic_btn_save_to_db = 2131689493;
        public static int ic_btn_share = 2131689494;
        public static int ic_item_paint_color_background = 2131689501;
        public static int ic_launcher_app = 2131689502;
        public static int ic_oval_animation = 2131689504;
        public static int ic_paint_palette = 2131689505;
        public static int ic_premium = 2131689506;
        public static int ic_premium_horizontal = 2131689507;
        public static int ic_premium_vertical = 2131689508;
        public static int ic_rectangle = 2131689509;
        public static int ic_save_active = 2131689510;
        public static int ic_seekbar_progress_width = 2131689511;
        public static int ic_settings_preview = 2131689513;
        public static int ic_tooltips_premium = 2131689515;
        public static int ic_zoom = 2131689516;
        public static int illustration_empty_projects = 2131689517;
        public static int model_background = 2131689520;
        public static int model_wedding_background = 2131689521;
        public static int wedding_background = 2131689526;

        private mipmap() {
        }
    }

    public static final class string {
        public static int Choose_pricing_plan = 2131951616;
        public static int Privacy_policy = 2131951617;
        public static int Selected_model = 2131951618;
        public static int Share_Your_Design = 2131951619;
        public static int a_combination_of_brown_and_khaki = 2131951620;
        public static int a_combination_of_calm_shades_and_dark_blue = 2131951621;
        public static int a_combination_of_orange_and_dark_shades = 2131951622;
        public static int accessories = 2131951650;
        public static int ai_popup_text = 2131951651;
        public static int ai_popup_title = 2131951652;
        public static int anime_art = 2131951656;
        public static int app_link = 2131951658;
        public static int attention = 2131951661;
        public static int beige_and_bright_blue = 2131951663;
        public static int beige_and_grey = 2131951664;
        public static int beige_and_turquoise = 2131951665;
        public static int belt = 2131951666;
        public static int blue_and_beige = 2131951668;
        public static int blue_and_gray = 2131951669;
        public static int blue_and_orange = 2131951670;
        public static int blue_and_orange_man = 2131951671;
        public static int bodice = 2131951672;
        public static int bottom = 2131951673;
        public static int bottom_details = 2131951674;
        public static int bright_summer_look = 2131951686;
        public static int brown_and_turquoise = 2131951687;
        public static int brushes_text = 2131951688;
        public static int brushes_title = 2131951689;
        public static int calm_tones = 2131951697;
        public static int cancel = 2131951698;
        public static int casual = 2131951699;
        public static int chocolate_collection = 2131951703;
        public static int collar = 2131951707;
        public static int combination_of_dark_and_light_shades = 2131951708;
        public static int combination_with_light_plum = 2131951709;
        public static int competition = 2131951728;
        public static int contest = 2131951729;
        public static int contest_action = 2131951730;
        public static int contest_autumn_categories = 2131951731;
        public static int contest_autumn_until = 2131951732;
        public static int contest_item_action = 2131951733;
        public static int contest_limited_competition = 2131951734;
        public static int contest_terms = 2131951735;
        public static int contest_terms_free = 2131951736;
        public static int contest_text = 2131951737;
        public static int contest_title = 2131951738;
        public static int copper_dusk = 2131951740;
        public static int coral_and_black = 2131951742;
        public static int coral_and_lilac = 2131951743;
        public static int cozy_fashion_art = 2131951744;
        public static int create_project = 2131951745;
        public static int crimson_and_light_gray = 2131951746;
        public static int dark_blue_and_brown = 2131951747;
        public static int dark_blue_and_white = 2131951748;
        public static int dark_green_is_back_in_fashion = 2131951749;
        public static int denim_tones = 2131951752;
        public static int digital_art = 2131951754;
        public static int dress = 2131951755;
        public static int earth_tones = 2131951757;
        public static int enchanted_forest = 2131951758;
        public static int face = 2131951817;
        public static int fantasy_art = 2131951821;
        public static int for_the_best_fashion_design_and_everyone_will_see_your_design = 2131951831;
        public static int forest_oasis = 2131951832;
        public static int free = 2131951833;
        public static int free_drawing = 2131951834;
        public static int generate = 2131951835;
        public static int generation_error = 2131951836;
        public static int generation_in_progress = 2131951837;
        public static int grey_beige_and_blue = 2131951838;
        public static int grey_is_back_in_fashion = 2131951839;
        public static int hairstyles = 2131951840;
        public static int headdress = 2131951841;
        public static int history = 2131951843;
        public static int install_google_play_store = 2131951847;
        public static int lemon_jacket = 2131951849;
        public static int mail_client_is_not_configured = 2131951939;
        public static int manga_art = 2131951940;
        public static int model_category_man = 2131951969;
        public static int model_category_other = 2131951970;
        public static int model_category_woman = 2131951971;
        public static int model_hint = 2131951972;
        public static int mustard_and_grey = 2131952045;
        public static int my_project = 2131952046;
        public static int neckline = 2131952052;
        public static int new_content_text = 2131952053;
        public static int new_content_title = 2131952054;
        public static int new_shield = 2131952055;
        public static int nickname_name = 2131952056;
        public static int no_internet_connection = 2131952057;
        public static int ok = 2131952105;
        public static int oriental_garden = 2131952108;
        public static int outerwear = 2131952109;
        public static int participate = 2131952110;
        public static int pink_jeans = 2131952119;
        public static int plum_and_brown = 2131952120;
        public static int plum_and_grey = 2131952121;
        public static int plum_and_pastel_shades = 2131952122;
        public static int plum_blouse = 2131952123;
        public static int rainy_days_art = 2131952132;
        public static int rate_us_cancel = 2131952135;
        public static int rate_us_description = 2131952136;
        public static int rate_us_low_rate = 2131952137;
        public static int rate_us_send = 2131952138;
        public static int rate_us_title = 2131952139;
        public static int retro_in_beige_shades = 2131952140;
        public static int save = 2131952141;
        public static int settings = 2131952147;
        public static int share = 2131952148;
        public static int shoes = 2131952154;
        public static int shoulders = 2131952155;
        public static int silk_breeze = 2131952158;
        public static int simple_but_you_can = 2131952159;
        public static int site = 2131952160;
        public static int skirt = 2131952161;
        public static int sleeves = 2131952162;
        public static int spring_in_blue = 2131952164;
        public static int standard = 2131952165;
        public static int start = 2131952166;
        public static int start_design_again = 2131952167;
        public static int stories_tutorial_description_first = 2131952178;
        public static int stories_tutorial_description_second = 2131952179;
        public static int stories_tutorial_title = 2131952180;
        public static int style = 2131952181;
        public static int submit = 2131952184;
        public static int t_shirt = 2131952186;
        public static int take_part_in_the_competition = 2131952188;
        public static int terracotta_wilds = 2131952191;
        public static int text_delete = 2131952192;
        public static int text_delete_project = 2131952193;
        public static int text_input_project_name = 2131952194;
        public static int text_no_project = 2131952195;
        public static int text_palette = 2131952196;
        public static int thank_you_for_participatin = 2131952197;
        public static int three_d_art = 2131952198;
        public static int tik_tok = 2131952204;
        public static int to_try = 2131952205;
        public static int tooltips_title_edit_progect = 2131952208;
        public static int top = 2131952209;
        public static int top_details = 2131952210;
        public static int trousers = 2131952212;
        public static int url_market_details = 2131952214;
        public static int url_market_search_app = 2131952215;
        public static int url_playstore_app = 2131952216;
        public static int url_playstore_search_app = 2131952217;
        public static int what_a_design = 2131952218;
        public static int whats_new_autumn_text = 2131952219;
        public static int whats_new_autumn_title = 2131952220;
        public static int whats_new_header = 2131952221;
        public static int wilted_rose = 2131952222;
        public static int with_templates = 2131952223;
        public static int wow = 2131952224;
        public static int yellow_and_green = 2131952225;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2132017163;
        public static int OverlayDialog = 2132017535;
        public static int RatingBar = 2132017550;
        public static int TooltipTextAppearance2 = 2132018217;

        private style() {
        }
    }

    private R() {
    }
}
