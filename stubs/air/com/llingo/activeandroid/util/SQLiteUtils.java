package air.com.llingo.activeandroid.util;

import air.com.llingo.activeandroid.Cache;

import android.database.Cursor;

/**
 * Part of the small replacement for the vended ActiveAndroid ORM (stubs/): raw SQL on the app's
 * database.
 */
public final class SQLiteUtils {

	public static void execSql(String sql) {
		Cache.openDatabase().execSQL(sql);
	}

	public static int intQuery(final String sql, final String[] selectionArgs) {
		Cursor cursor = Cache.openDatabase().rawQuery(sql, selectionArgs);
		try {
			return cursor.moveToFirst() ? cursor.getInt(0) : 0;
		} finally {
			cursor.close();
		}
	}
}
