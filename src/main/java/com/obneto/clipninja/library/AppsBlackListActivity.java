/*
 * Shows every installed app as a checkable row and keeps the set of ticked package names in
 * default shared preferences under KEY, which ClipboardPoller reads to decide whether to skip a
 * copy. onCreate sorts the apps, fills the parallel packages and labels lists so that one row
 * position indexes both, and restores the ticks from the stored set. Each click toggles one
 * package in that set and writes it back.
 */
package com.obneto.clipninja.library;

import android.app.ListActivity;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The installed apps; copies made in a ticked one are not stored.
 */
public class AppsBlackListActivity extends ListActivity {
	/**
	 * Preference key of the package-name set, also read by ClipboardPoller.
	 */
	static final String KEY = "blacklistedPackages";
	/**
	 * Package names in row order: row i of the list view is packages.get(i).
	 */
	private final ArrayList<String> packages = new ArrayList<String>();
	private SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		List<ApplicationInfo> apps = getPackageManager().getInstalledApplications(0);
		// Sorting before both lists are filled keeps labels and packages aligned.
		Collections.sort(apps, new PackageSuffixComparator(this));
		ArrayList<String> labels = new ArrayList<String>();
		for (ApplicationInfo app : apps) {
			packages.add(app.packageName);
			labels.add(app.loadLabel(getPackageManager()).toString());
		}
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, labels));
		ListView list = getListView();
		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		Set<String> blacklisted = prefs.getStringSet(KEY, Collections.<String>emptySet());
		for (int i = 0; i < packages.size(); i++) {
			// Every row is set explicitly, checked or not, so the ticks mirror the stored set.
			list.setItemChecked(i, blacklisted.contains(packages.get(i)));
		}
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// A new set is built from the stored one and edited; putStringSet then writes back this
		// changed copy.
		Set<String> blacklisted = new HashSet<String>(prefs.getStringSet(KEY, Collections.<String>emptySet()));
		String packageName = packages.get(position);
		// remove returns false when the package was absent, so one click toggles it: a present
		// package is removed and an absent one is added.
		if (!blacklisted.remove(packageName)) {
			blacklisted.add(packageName);
		}
		// commit writes synchronously, so the poller's next read sees the change.
		prefs.edit().putStringSet(KEY, blacklisted).commit();
	}
}
