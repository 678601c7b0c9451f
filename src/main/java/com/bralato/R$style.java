package com.bralato;

public final class R$style {
	/**
	 * Resource id; it must match the id in the packaged resource table.
	 */
	public static final int AppTheme = 0x7f030000;
}
