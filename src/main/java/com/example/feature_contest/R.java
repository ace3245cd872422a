package com.example.feature_contest;

public final class R {
    private R() {
    }

    public static final class id {
        public static int action_button = 2131361852;
        public static int action_view = 2131361863;
        public static int background_illustration = 2131361914;
        public static int contest_terms = 2131362004;
        public static int cross = 2131362014;
        public static int description = 2131362030;
        public static int description_frame_bottom = 2131362033;
        public static int description_frame_vertical = 2131362034;
        public static int description_highlight = 2131362035;
        public static int empty_projects = 2131362078;
        public static int name_divider = 2131362314;
        public static int name_input_field = 2131362315;
        public static int projects = 2131362412;
        public static int scroll_view_terms = 2131362447;
        public static int title = 2131362561;
        public static int until = 2131362594;
        public static int label = 2131362223;
        public static int cardView = 2131361949;
        public static int preview = 2131362405;
        public static int contest_preview = 2131362002;
        public static int checkBox = 2131361961;
        public static int contest_selectable_button = 2131362003;
        public static int empty_list_of_apps = 2131362077;
        public static int apps = 2131361892;
        public static int ok = 2131362346;

        private id() {
        }
    }

    public static final class layout {
        public static int fragment_contest = 2131558467;
        public static int item_contest = 2131558492;
        public static int fragment_list_of_apps = 2131558469;
        public static int fragment_project_sent = 2131558472;
        public static int item_app = 2131558483;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int contest_background = 2131689480;
        public static int contest_background_autumn = 2131689481;
        public static int header_black = 2131689489;

        private mipmap() {
        }
    }
}
