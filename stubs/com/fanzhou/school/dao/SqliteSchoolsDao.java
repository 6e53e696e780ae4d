/* Stand-in for the framework's school store: a real SQLite table. */
package com.fanzhou.school.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.fanzhou.school.document.SchoolInfo;

public class SqliteSchoolsDao extends SQLiteOpenHelper {
	private static SqliteSchoolsDao instance;
	private final Context context;

	private SqliteSchoolsDao(Context context) {
		super(context, "schools.db", null, 1);
		this.context = context;
	}

	// one store per application
	public static synchronized SqliteSchoolsDao getInstance(Context context) {
		if (instance == null || instance.context != context.getApplicationContext()) {
			instance = new SqliteSchoolsDao(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE schools (id INTEGER PRIMARY KEY, name TEXT, logo_url TEXT,"
				+ " opac_url TEXT, domain TEXT, area_id INTEGER, city_id INTEGER, others TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public boolean exist(int id) {
		return get(id) != null;
	}

	public SchoolInfo get(int id) {
		Cursor c = getReadableDatabase().rawQuery("SELECT * FROM schools WHERE id = ?",
				new String[] {String.valueOf(id)});
		try {
			if (!c.moveToFirst()) {
				return null;
			}
			return new SchoolInfo(c.getInt(0), c.getString(1), c.getString(2), c.getString(3),
					c.getString(4), c.getInt(5), c.getInt(6), c.getString(7).split("\t", -1));
		} finally {
			c.close();
		}
	}

	public void insertOrUpdate(SchoolInfo info) {
		ContentValues values = new ContentValues();
		values.put("id", info.id);
		values.put("name", info.name);
		values.put("logo_url", info.logoUrl);
		values.put("opac_url", info.opacUrl);
		values.put("domain", info.domain);
		values.put("area_id", info.areaId);
		values.put("city_id", info.cityId);
		values.put("others", TextUtils.join("\t", info.others));
		getWritableDatabase().insertWithOnConflict("schools", null, values,
				SQLiteDatabase.CONFLICT_REPLACE);
	}
}
