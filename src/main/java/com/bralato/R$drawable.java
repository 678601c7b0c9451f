package com.bralato;

public final class R$drawable {
	/**
	 * Resource id; it must match the id in the packaged resource table.
	 */
	public static final int icon = 0x7f010000;
}
