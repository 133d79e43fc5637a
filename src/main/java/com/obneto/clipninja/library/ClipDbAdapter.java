/*
 * Wraps the clips.db database, which has two tables: clips rows hold a body, a source package, a
 * starred flag and the name of their list, and lists holds the list names. open must be called
 * before any query and close after; each open builds a new ClipDbHelper and a writable handle.
 * Clips refer to lists by name text, and deleteAllLists keeps only DEFAULT_LIST and its clips.
 */
package com.obneto.clipninja.library;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * Clips sorted into named lists; the default list can't be deleted.
 */
public class ClipDbAdapter {
	/**
	 * ClipDbHelper creates this list with the database, and FightWindow uses it when no list is
	 * chosen.
	 */
	static final String DEFAULT_LIST = "Мои клипы";

	private final Context context;
	private ClipDbHelper helper;
	private SQLiteDatabase db;

	public ClipDbAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Returns this so a caller can construct and open in one expression.
	 */
	public ClipDbAdapter open() {
		helper = new ClipDbHelper(context);
		db = helper.getWritableDatabase();
		return this;
	}

	public void close() {
		// Closing the helper also closes the database it opened.
		helper.close();
	}

	public Cursor getClipById(long id) {
		// The cursor is returned already on its row; with no match, moveToFirst returns false and
		// the cursor is empty.
		Cursor clip = db.rawQuery("SELECT _id, body, package FROM clips WHERE _id = ?", args(id));
		clip.moveToFirst();
		return clip;
	}

	public Cursor fetchClips(String list) {
		// Newest first, because AUTOINCREMENT ids grow with each insert. Column 0 is _id and
		// column 1 is body, which Clipbook.update relies on.
		return db.rawQuery("SELECT _id, body, package, starred FROM clips WHERE list = ? ORDER BY _id DESC",
				new String[] { list });
	}

	public long createClip(String body, String packageName, String list) {
		ContentValues values = new ContentValues();
		values.put("body", body);
		values.put("package", packageName);
		values.put("list", list);
		// Returns the new row id, or -1 when the insert fails.
		return db.insert("clips", null, values);
	}

	public void updateClip(long id, String body) {
		ContentValues values = new ContentValues();
		values.put("body", body);
		// Only the body changes; the list, the package and the starred flag stay as they were.
		db.update("clips", values, "_id = ?", args(id));
	}

	public void setStarred(long id, boolean starred) {
		ContentValues values = new ContentValues();
		// Stored as 1 or 0 in the INTEGER column.
		values.put("starred", starred ? 1 : 0);
		db.update("clips", values, "_id = ?", args(id));
	}

	public void deleteClip(long id) {
		db.delete("clips", "_id = ?", args(id));
	}

	public boolean hasClip(String body) {
		// Exact match across all lists, so a body stored in any list counts.
		return DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM clips WHERE body = ?", new String[] { body }) > 0;
	}

	public ArrayList<String> fetchLists() {
		ArrayList<String> names = new ArrayList<String>();
		// rowid order is creation order, so DEFAULT_LIST, inserted when the database is created,
		// comes first.
		Cursor lists = db.rawQuery("SELECT name FROM lists ORDER BY rowid", null);
		while (lists.moveToNext()) {
			names.add(lists.getString(0));
		}
		lists.close();
		return names;
	}

	public void createList(String name) {
		ContentValues values = new ContentValues();
		values.put("name", name);
		// name is the primary key, so inserting an existing name fails and insert returns -1
		// without throwing.
		db.insert("lists", null, values);
	}

	public void deleteAllLists() {
		String[] keep = { DEFAULT_LIST };
		// Clips are deleted by their list name first, then the list rows; DEFAULT_LIST's row and
		// its clips remain.
		db.delete("clips", "list <> ?", keep);
		db.delete("lists", "name <> ?", keep);
	}

	private static String[] args(long id) {
		return new String[] { String.valueOf(id) };
	}
}
