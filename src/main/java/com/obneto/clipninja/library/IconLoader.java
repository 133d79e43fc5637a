/*
 * Gives each clip row its source app's icon through the package manager, which is fetched once at
 * construction.
 */
package com.obneto.clipninja.library;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

final class IconLoader {
	private final PackageManager packageManager;

	IconLoader(Context context) {
		packageManager = context.getPackageManager();
	}

	/**
	 * The app's icon; the default activity icon for no package or an unknown one.
	 */
	Drawable getIcon(String packageName) {
		// Clips made in the editor have no package and go straight to the default icon.
		if (packageName != null) {
			try {
				return packageManager.getApplicationIcon(packageName);
			} catch (PackageManager.NameNotFoundException e) {
				// falls back to the default icon
			}
		}
		return packageManager.getDefaultActivityIcon();
	}
}
