package air.com.llingo.activeandroid;

import air.com.llingo.activeandroid.annotation.Column;
import air.com.llingo.activeandroid.annotation.Table;

import android.content.ContentValues;
import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the small replacement for the vended ActiveAndroid ORM (stubs/): the table of a model
 * class, from its @Table name and @Column fields (the models' int, long and String), with an "Id"
 * key.
 */
final class TableInfo {
	private static final Map<Class<?>, TableInfo> sTables = new HashMap<Class<?>, TableInfo>();

	final String name;
	private final List<Field> mFields = new ArrayList<Field>();

	private TableInfo(Class<?> type) {
		name = type.getAnnotation(Table.class).name();
		for (Class<?> c = type; c != Model.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (field.isAnnotationPresent(Column.class)) {
					field.setAccessible(true);
					mFields.add(field);
				}
			}
		}
	}

	static synchronized TableInfo get(Class<?> type) {
		TableInfo info = sTables.get(type);
		if (info == null) {
			info = new TableInfo(type);
			sTables.put(type, info);
		}
		return info;
	}

	String createSql() {
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name)
				.append(" (Id INTEGER PRIMARY KEY AUTOINCREMENT");
		for (Field field : mFields) {
			Column column = field.getAnnotation(Column.class);
			// In this stub every type but String becomes INTEGER, and load fills only String, int
			// and long fields. ActiveAndroid maps float and double to REAL and byte[] to BLOB.
			String sqlType = field.getType() == String.class ? "TEXT" : "INTEGER";
			sql.append(", ").append(column.name()).append(' ').append(sqlType);
			if (column.unique()) sql.append(" UNIQUE");
		}
		return sql.append(")").toString();
	}

	ContentValues values(Model model) throws IllegalAccessException {
		ContentValues values = new ContentValues();
		for (Field field : mFields) {
			String column = field.getAnnotation(Column.class).name();
			Object value = field.get(model);
			if (value == null) values.putNull(column);
			else if (value instanceof Integer) values.put(column, (Integer) value);
			else if (value instanceof Long) values.put(column, (Long) value);
			else values.put(column, value.toString());
		}
		return values;
	}

	void load(Model model, Cursor cursor) throws IllegalAccessException {
		for (Field field : mFields) {
			int index = cursor.getColumnIndex(field.getAnnotation(Column.class).name());
			if (index < 0 || cursor.isNull(index)) continue;
			Class<?> type = field.getType();
			if (type == String.class) field.set(model, cursor.getString(index));
			else if (type == int.class || type == Integer.class) field.set(model, cursor.getInt(index));
			else if (type == long.class || type == Long.class) field.set(model, cursor.getLong(index));
		}
	}
}
