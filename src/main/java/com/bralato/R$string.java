package com.bralato;

public final class R$string {
	/**
	 * Resource id; it must match the id in the packaged resource table.
	 */
	public static final int app_name = 0x7f020000;
}
