/* Stand-in for the framework's area store: a real SQLite table. */
package com.fanzhou.school.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.fanzhou.school.document.AreaInfo;

public class SqliteAreaDao extends SQLiteOpenHelper {
	private static SqliteAreaDao instance;
	private final Context context;

	private SqliteAreaDao(Context context) {
		super(context, "areas.db", null, 1);
		this.context = context;
	}

	// one store per application
	public static synchronized SqliteAreaDao getInstance(Context context) {
		if (instance == null || instance.context != context.getApplicationContext()) {
			instance = new SqliteAreaDao(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE areas (id INTEGER PRIMARY KEY, logo TEXT, name TEXT, domains TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public boolean exist(int id) {
		return get(id) != null;
	}

	public AreaInfo get(int id) {
		Cursor c = getReadableDatabase().rawQuery("SELECT * FROM areas WHERE id = ?",
				new String[] {String.valueOf(id)});
		try {
			if (!c.moveToFirst()) {
				return null;
			}
			return new AreaInfo(c.getInt(0), c.getString(1), c.getString(2),
					c.getString(3).split("\t", -1));
		} finally {
			c.close();
		}
	}

	public void insertOrUpdate(AreaInfo info) {
		ContentValues values = new ContentValues();
		values.put("id", info.id);
		values.put("logo", info.logo);
		values.put("name", info.name);
		values.put("domains", TextUtils.join("\t", info.domains));
		getWritableDatabase().insertWithOnConflict("areas", null, values,
				SQLiteDatabase.CONFLICT_REPLACE);
	}
}
