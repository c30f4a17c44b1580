package air.com.llingo.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;

/**
 * Part of the small replacement for the vended ActiveAndroid ORM (stubs/): a row of its class's
 * table, keyed by "Id".
 */
public abstract class Model {
	private Long mId = null;

	public final Long getId() {
		return mId;
	}

	/** Inserts the row the first time, updates it by Id after that. */
	public final void save() {
		TableInfo table = TableInfo.get(getClass());
		SQLiteDatabase db = Cache.openDatabase();
		try {
			ContentValues values = table.values(this);
			if (mId == null) {
				mId = db.insert(table.name, null, values);
			} else {
				db.update(table.name, values, "Id=?", new String[] { mId.toString() });
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	public final void delete() {
		Cache.openDatabase().delete(TableInfo.get(getClass()).name, "Id=?", new String[] { String.valueOf(mId) });
	}

	public static <T extends Model> T fromCursor(Class<T> type, Cursor cursor) {
		try {
			Constructor<T> constructor = type.getDeclaredConstructor();
			constructor.setAccessible(true);
			T model = constructor.newInstance();
			((Model) model).mId = cursor.getLong(cursor.getColumnIndexOrThrow("Id"));
			TableInfo.get(type).load(model, cursor);
			return model;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
