package com.ixtenia.draw_engine;

public final class R {

	private R() {}

	public static final class color {

		public static int black = 0x7f060023;

		public static int purple_200 = 0x7f0603e2;

		public static int purple_500 = 0x7f0603e3;

		public static int purple_700 = 0x7f0603e4;

		public static int teal_200 = 0x7f0603f5;

		public static int teal_700 = 0x7f0603f6;

		public static int white = 0x7f0603fc;

		private color() {}

	}

	public static final class string {

		public static int app_name = 0x7f13002b;

		private string() {}

	}
}
