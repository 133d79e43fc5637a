package com.obneto.clipninja.library;

public final class ResourceConstants {
	/**
	 * Fixed ids held as plain ints; changing resources does not update them.
	 */
	public static final int idPrimary;
	public static final int idSecondary;

	static {
		idPrimary = 2131034112;
		idSecondary = 2131034113;
	}
}
