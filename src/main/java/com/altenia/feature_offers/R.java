package com.altenia.feature_offers;

public final class R {

	private R() {}

	public static final class drawable {

		public static int card1 = 0x7f080087;

		public static int card2 = 0x7f080088;

		public static int card3 = 0x7f080089;

		public static int card4 = 0x7f08008a;

		public static int ic_chevron = 0x7f080110;

		public static int ic_star = 0x7f080142;

		public static int rating_icon = 0x7f0801e6;

		public static int title_dark = 0x7f0801ef;

		public static int title_light = 0x7f0801f0;

		private drawable() {}

	}

	public static final class id {

		public static int cv = 0x7f0a00e3;

		public static int exo_video_view = 0x7f0a0158;

		private id() {}

	}

	public static final class layout {

		public static int default_offer_activity = 0x7f0d0020;

		private layout() {}

	}

	public static final class raw {

		public static int video_offer = 0x7f120005;

		private raw() {}

	}

	public static final class string {

		public static int beginner = 0x7f13002e;

		public static int best_choice = 0x7f130033;

		public static int master = 0x7f130145;

		public static int not_ready_to_sub = 0x7f1301ba;

		public static int offer_brand_subtitle = 0x7f1301be;

		public static int offer_brand_title = 0x7f1301bf;

		public static int offer_brand_title_accent = 0x7f1301c0;

		public static int offer_contest_title = 0x7f1301c1;

		public static int offer_continue = 0x7f1301c2;

		public static int offer_create_now = 0x7f1301c3;

		public static int offer_discount_badge = 0x7f1301c4;

		public static int offer_exclusive_content = 0x7f1301c5;

		public static int offer_halloween_subtitle = 0x7f1301c6;

		public static int offer_halloween_title = 0x7f1301c7;

		public static int offer_more_info = 0x7f1301c8;

		public static int offer_review_1_author = 0x7f1301d2;

		public static int offer_review_1_text = 0x7f1301d3;

		public static int offer_review_2_author = 0x7f1301d4;

		public static int offer_review_2_text = 0x7f1301d5;

		public static int offer_review_3_author = 0x7f1301d6;

		public static int offer_review_3_text = 0x7f1301d7;

		public static int offer_review_4_author = 0x7f1301d8;

		public static int offer_review_4_text = 0x7f1301d9;

		public static int offer_review_5_author = 0x7f1301da;

		public static int offer_review_5_text = 0x7f1301db;

		public static int offer_reviews_badge = 0x7f1301dc;

		public static int offer_social_proof_title = 0x7f1301e3;

		public static int offer_terms_1m = 0x7f1301e4;

		public static int offer_terms_3m = 0x7f1301e5;

		public static int offer_terms_3m_trial = 0x7f1301e6;

		public static int offer_title = 0x7f1301e7;

		public static int one_month = 0x7f1301ea;

		public static int one_week = 0x7f1301eb;

		public static int sub_renews_automatically = 0x7f130236;

		public static int sub_terms = 0x7f130237;

		public static int terms_of_use = 0x7f13023e;

		public static int three_days_free = 0x7f130247;

		public static int three_days_then_x_per_month = 0x7f130248;

		public static int three_days_then_x_per_three_month = 0x7f130249;

		public static int three_months = 0x7f13024a;

		public static int three_months_trial_terms = 0x7f13024b;

		public static int trial_sub_terms = 0x7f130253;

		public static int try_for_free = 0x7f130255;

		private string() {}

	}
}
