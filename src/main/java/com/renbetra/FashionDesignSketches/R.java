package com.renbetra.FashionDesignSketches;

public final class R {

    private R() {}

    public static final class drawable {
        private drawable() {}

        public static int splash_icon = 2131231211;
    }

    public static final class id {
        private id() {}

        public static int brushesFragment = 2131361942;
        public static int choiceModelFragment = 2131361965;
        public static int contestFragment = 2131361997;
        public static int editProjectFragment = 2131362069;
        public static int edit_project_graph = 2131362070;
        public static int exitFragment = 2131362086;
        public static int listOfAppsFragment = 2131362238;
        public static int nav_host_fragment = 2131362317;
        public static int navigation_graph = 2131362327;
        public static int offerFragment = 2131362345;
        public static int palettesFragment = 2131362382;
        public static int popupFragment = 2131362398;
        public static int projectSentDialogFragment = 2131362411;
        public static int projectsFragment = 2131362413;
        public static int rateUsFragment = 2131362417;
        public static int saveProjectFragment = 2131362437;
        public static int settingsFragment = 2131362467;
        public static int splashFragment = 2131362490;
        public static int startOfferFragment = 2131362504;
        public static int storiesDetailFragment = 2131362513;
        public static int tutorialFragment = 2131362588;
        public static int tutorialFragment2 = 2131362589;
    }

    public static final class layout {
        private layout() {}

        public static int activity_single = 2131558428;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int app_background_icon = 2131689472;
        public static int app_foreground_icon = 2131689473;
        public static int ic_launcher_app = 2131689502;
    }

    public static final class navigation {
        private navigation() {}

        public static int edit_project_graph = 2131755008;
        public static int navigation_graph = 2131755009;
    }

    public static final class string {
        private string() {}

        public static int app_label = 2131951657;
        public static int pushBody = 2131952124;
        public static int pushButton = 2131952125;
        public static int pushHalloweenBody = 2131952126;
        public static int pushHalloweenButton = 2131952127;
        public static int pushHalloweenShortTitle = 2131952128;
        public static int pushHalloweenTitle = 2131952129;
        public static int pushShortTitle = 2131952130;
        public static int pushTitle = 2131952131;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 2132017163;
        public static int Theme_App_Starting = 2132017860;
    }

    public static final class xml {
        private xml() {}

        public static int provider_paths = 2132148231;
    }
}
