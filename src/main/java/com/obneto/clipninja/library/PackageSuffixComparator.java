package com.obneto.clipninja.library;

import android.content.pm.ApplicationInfo;

import java.util.Comparator;

/**
 * Orders ApplicationInfo entries by the last dot-separated part of their package name, ignoring
 * case. The raw Comparator casts both arguments, so it must only sort ApplicationInfo lists.
 */
final class PackageSuffixComparator implements Comparator {

	private AppsBlackListActivity activity;

	PackageSuffixComparator(AppsBlackListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final int compare(Object arg0, Object arg1) {
		ApplicationInfo a = (ApplicationInfo) arg0;
		ApplicationInfo b = (ApplicationInfo) arg1;
		// The suffix keeps its dot: "com.a.Maps" and "org.b.mail" compare ".Maps" with ".mail", so
		// mail sorts first. A name with no dot makes substring(-1) throw.
		String aSuffix = a.packageName.substring(a.packageName.lastIndexOf('.'));
		String bSuffix = b.packageName.substring(b.packageName.lastIndexOf('.'));
		return aSuffix.compareToIgnoreCase(bSuffix);
	}

}
