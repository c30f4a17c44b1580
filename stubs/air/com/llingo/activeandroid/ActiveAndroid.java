package air.com.llingo.activeandroid;

import android.content.Context;

/**
 * Small replacement for the vended ActiveAndroid ORM (stubs/), with the members the app calls:
 * opens the database of the manifest's AA_DB_NAME with a table for each AA_MODELS class, and
 * wraps its transactions.
 */
public final class ActiveAndroid {

	public static void initialize(Context context) {
		Cache.initialize(context);
	}

	public static void dispose() {
		Cache.dispose();
	}

	public static void beginTransaction() {
		Cache.openDatabase().beginTransaction();
	}

	public static void setTransactionSuccessful() {
		Cache.openDatabase().setTransactionSuccessful();
	}

	public static void endTransaction() {
		Cache.openDatabase().endTransaction();
	}
}
