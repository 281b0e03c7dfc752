package velvador.ex;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Settings database: the "app" table holds one name/value row per setting.
 */
public class DBData extends SQLiteOpenHelper implements DBConstants {
	private static final String DATABASE_NAME = "velvador.db";
	private static final int DATABASE_VERSION = 1;

	public DBData(Context ctx) {
		super(ctx, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Reads order by _ID, so rows keep the order they were added in.
		db.execSQL("CREATE TABLE " + TABLE_NAME_APP + " (" + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ COLUMN_APP_PARAMETER + " TEXT, " + COLUMN_APP_VALUE + " TEXT);");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only version 1 exists.
	}
}
