package com.bralato;

public final class R {
	public static final class drawable {
		/**
		 * Resource id; it must match the id in the packaged resource table.
		 */
		public static final int icon = 0x7f010000;
	}

	public static final class string {
		/**
		 * Resource id; it must match the id in the packaged resource table.
		 */
		public static final int app_name = 0x7f020000;
	}

	public static final class style {
		/**
		 * Resource id; it must match the id in the packaged resource table.
		 */
		public static final int AppTheme = 0x7f030000;
	}
}
