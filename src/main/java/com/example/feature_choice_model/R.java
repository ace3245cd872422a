package com.example.feature_choice_model;

public final class R {

	private R() {}

	public static final class id {

		public static int back = 0x7f0a0076;

		public static int cv = 0x7f0a00e3;

		public static int new_iv = 0x7f0a021e;

		public static int premium = 0x7f0a0261;

		public static int preview = 0x7f0a0265;

		public static int toolbar_choice_model = 0x7f0a0309;

		private id() {}

	}

	public static final class layout {

		public static int fragment_choice_model = 0x7f0d0042;

		public static int item_model = 0x7f0d005d;

		public static int toolbar_choice_model = 0x7f0d00b9;

		private layout() {}

	}
}
