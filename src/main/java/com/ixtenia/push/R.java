package com.ixtenia.push;

public final class R {

	private R() {}

	public static final class drawable {

		public static int push_default_hero = 0x7f0801e3;

		public static int push_default_small_icon = 0x7f0801e4;

		private drawable() {}

	}
}
