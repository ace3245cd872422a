package com.brimetor.bridge;

public final class R {

    private R() {}

    public static final class drawable {
        private drawable() {}

        public static int ic_chevron_right = 2131230994;
        public static int ic_cross_offer = 2131231002;
        public static int ic_left_pattern = 2131231008;
    }

    public static final class id {
        private id() {}

        public static int progressBar = 2131362408;
    }

    public static final class layout {
        private layout() {}

        public static int layout_launch_screen = 2131558504;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int splash_illustration = 2131689524;
    }

    public static final class string {
        private string() {}

        public static int continue_with_limited_version = 2131951739;
        public static int feature_first_description = 2131951823;
        public static int feature_first_title = 2131951824;
        public static int feature_fourth_description = 2131951825;
        public static int feature_fourth_title = 2131951826;
        public static int feature_second_description = 2131951827;
        public static int feature_second_title = 2131951828;
        public static int feature_third_description = 2131951829;
        public static int feature_third_title = 2131951830;
        public static int offer_one_month_period = 2131952073;
        public static int offer_one_month_price = 2131952074;
        public static int offer_one_month_title = 2131952075;
        public static int offer_one_year_period = 2131952076;
        public static int offer_one_year_price = 2131952077;
        public static int offer_one_year_title = 2131952078;
        public static int offer_one_year_without_trial_info = 2131952079;
        public static int offer_popup_price_six_months = 2131952080;
        public static int offer_popup_price_three_months = 2131952081;
        public static int offer_sale = 2131952093;
        public static int offer_six_month_period = 2131952094;
        public static int offer_six_month_price = 2131952095;
        public static int offer_six_month_title = 2131952096;
        public static int offer_six_month_with_trial_info = 2131952097;
        public static int offer_six_month_without_trial_info = 2131952098;
        public static int offer_title = 2131952103;
        public static int offer_trial_period = 2131952104;
        public static int shared_offer_learn_more = 2131952149;
        public static int shared_offer_popup_description = 2131952150;
        public static int shared_offer_popup_title = 2131952151;
        public static int shared_offer_privacy_policy = 2131952152;
        public static int shared_offer_terms_of_use = 2131952153;
        public static int start_offer_one_month_with_trial_info = 2131952168;
        public static int start_offer_one_month_without_trial_info = 2131952169;
        public static int start_offer_one_week_without_trial_info = 2131952170;
        public static int start_offer_price_week = 2131952171;
        public static int start_offer_price_with_trial = 2131952172;
        public static int start_offer_price_without_trial = 2131952173;
    }
}
