package com.example.feature_projects;

public final class R {
    private R() {
    }

    public static final class animator {
        public static int card_press_state = 2130837504;

        private animator() {
        }
    }

    public static final class drawable {
        public static int bg_dialog = 2131230845;
        public static int contest_action_bottom_rounded_background = 2131230883;
        public static int contest_autumn_banner = 2131230884;
        public static int ic_settings_bold = 2131231040;
        public static int ic_whats_new_decor = 2131231047;
        public static int whats_new_autumn = 2131231220;


        private drawable() {
        }
    }

    public static final class id {
        public static int action_button = 2131361852;
        public static int autumn_banner = 2131361905;
        public static int block_for_stories = 2131361921;
        public static int cancel = 2131361946;
        public static int checkBox = 2131361961;
        public static int container_for_banner = 2131361992;
        public static int container_for_stories = 2131361993;
        public static int contest_description = 2131362000;
        public static int contest_title = 2131362005;
        public static int create_project = 2131362013;
        public static int default_content = 2131362026;
        public static int delete = 2131362027;
        public static int description_empty_project = 2131362031;
        public static int empty_content = 2131362076;
        public static int illustration_empty_project = 2131362199;
        public static int itemLookConstraintLayout = 2131362215;
        public static int itemLookImage = 2131362216;
        public static int itemLookName = 2131362217;
        public static int ok = 2131362346;
        public static int options = 2131362368;
        public static int premium = 2131362401;
        public static int projects = 2131362412;
        public static int selectable_animation = 2131362462;
        public static int selectable_button = 2131362463;
        public static int settings = 2131362466;
        public static int share = 2131362469;
        public static int title = 2131362561;
        public static int toolbar = 2131362568;
        public static int toolbar_options = 2131362570;


        private id() {
        }
    }

    public static final class layout {
        public static int dialog_delete = 2131558448;
        public static int empty_content = 2131558451;
        public static int fragment_projects = 2131558473;
        public static int item_project_active = 2131558496;
        public static int item_project_contest = 2131558497;
        public static int item_project_inactive = 2131558498;
        public static int toolbar = 2131558584;
        public static int toolbar_options = 2131558586;


        private layout() {
        }
    }

    public static final class mipmap {
        public static int contest_project_background = 2131689484;
        public static int contest_project_description = 2131689485;
        public static int contest_project_title_background = 2131689486;
        public static int ic_cancel = 2131689495;
        public static int ic_delete = 2131689500;
        public static int ic_settings = 2131689512;
        public static int ic_share = 2131689514;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int smartphone_tutorial = 2131886083;
        public static int tablet_tutorial = 2131886084;

        private raw() {
        }
    }


}
