package air.com.llingo.activeandroid;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the small replacement for the vended ActiveAndroid ORM (stubs/): holds the database
 * helper that ActiveAndroid.initialize makes from the manifest's meta-data.
 */
public final class Cache {
	private static DatabaseHelper sDatabaseHelper;

	static synchronized void initialize(Context context) {
		dispose();
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			Bundle metaData = info.metaData;
			List<TableInfo> tables = new ArrayList<TableInfo>();
			for (String name : metaData.getString("AA_MODELS").split(",")) {
				tables.add(TableInfo.get(Class.forName(name.trim())));
			}
			sDatabaseHelper = new DatabaseHelper(context, metaData.getString("AA_DB_NAME"), tables);
		} catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
			throw new IllegalStateException("ActiveAndroid meta-data is missing or wrong", e);
		}
	}

	static synchronized void dispose() {
		if (sDatabaseHelper != null) sDatabaseHelper.close();
		sDatabaseHelper = null;
	}

	public static synchronized DatabaseHelper getDatabaseHelper() {
		return sDatabaseHelper;
	}

	public static synchronized SQLiteDatabase openDatabase() {
		return sDatabaseHelper.getWritableDatabase();
	}

	public static final class DatabaseHelper extends SQLiteOpenHelper {
		private final String mName;
		private final List<TableInfo> mTables;

		DatabaseHelper(Context context, String name, List<TableInfo> tables) {
			// In this stub the version is fixed at 1 and onUpgrade does nothing, whereas
			// ActiveAndroid reads the version from the manifest's AA_DB_VERSION and runs its
			// migration scripts on upgrade.
			super(context, name, null, 1);
			mName = name;
			mTables = tables;
		}

		public File getDatabaseFile(Context context) {
			return context.getDatabasePath(mName);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			for (TableInfo table : mTables) {
				db.execSQL(table.createSql());
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}
