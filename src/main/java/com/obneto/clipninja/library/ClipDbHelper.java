/*
 * Creates the version 1 schema of clips.db: the clips table, and the lists table seeded with
 * DEFAULT_LIST so that a fresh database has one list to store into.
 */
package com.obneto.clipninja.library;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class ClipDbHelper extends SQLiteOpenHelper {

	ClipDbHelper(Context context) {
		super(context, "clips.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// AUTOINCREMENT never reuses ids, which the newest-first order by _id depends on. starred
		// starts at 0 and list holds a list name as text.
		db.execSQL("CREATE TABLE clips (_id INTEGER PRIMARY KEY AUTOINCREMENT, body TEXT, package TEXT, starred INTEGER DEFAULT 0, list TEXT)");
		db.execSQL("CREATE TABLE lists (name TEXT PRIMARY KEY)");
		ContentValues values = new ContentValues();
		values.put("name", ClipDbAdapter.DEFAULT_LIST);
		db.insert("lists", null, values);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
