package air.com.llingo.activeandroid.query;

import air.com.llingo.activeandroid.Cache;
import air.com.llingo.activeandroid.Model;
import air.com.llingo.activeandroid.annotation.Table;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the small replacement for the vended ActiveAndroid ORM (stubs/): the table, joins,
 * where clause and order of a Select or Delete; the where values go in as bound arguments.
 */
public final class From implements Sqlable {
	private final Class<? extends Model> mType;
	private final Sqlable mQueryBase;
	private final List<Join> mJoins = new ArrayList<Join>();
	private String mWhere;
	private String mOrderBy;
	private final List<String> mArguments = new ArrayList<String>();

	From(Class<? extends Model> table, Sqlable queryBase) {
		mType = table;
		mQueryBase = queryBase;
	}

	public Join innerJoin(Class<? extends Model> table) {
		Join join = new Join(this, table);
		mJoins.add(join);
		return join;
	}

	public From where(String where, Object... args) {
		mWhere = where;
		for (Object arg : args) {
			// Binds every argument as String.valueOf, so a Boolean goes in as "true", not as 1 or
			// 0 as in ActiveAndroid.
			mArguments.add(String.valueOf(arg));
		}
		return this;
	}

	public From orderBy(String orderBy) {
		mOrderBy = orderBy;
		return this;
	}

	@Override
	public String toSql() {
		String table = mType.getAnnotation(Table.class).name();
		StringBuilder sql = new StringBuilder(mQueryBase.toSql());
		if (mQueryBase instanceof Select) sql.append(table).append(".*");
		sql.append(" FROM ").append(table);
		for (Join join : mJoins) {
			sql.append(join.toSql());
		}
		if (mWhere != null) sql.append(" WHERE ").append(mWhere);
		if (mOrderBy != null) sql.append(" ORDER BY ").append(mOrderBy);
		return sql.toString();
	}

	/** The rows of a Select; a Delete runs and gives null. */
	@SuppressWarnings("unchecked")
	public <T extends Model> List<T> execute() {
		String[] args = mArguments.toArray(new String[0]);
		if (!(mQueryBase instanceof Select)) {
			Cache.openDatabase().execSQL(toSql(), args);
			return null;
		}
		List<T> result = new ArrayList<T>();
		Cursor cursor = Cache.openDatabase().rawQuery(toSql(), args);
		try {
			while (cursor.moveToNext()) {
				result.add((T) Model.fromCursor(mType, cursor));
			}
		} finally {
			cursor.close();
		}
		return result;
	}

	public <T extends Model> T executeSingle() {
		// Reads every row and keeps the first one, where ActiveAndroid adds LIMIT 1 to the query
		// instead.
		List<T> result = execute();
		return result == null || result.isEmpty() ? null : result.get(0);
	}
}
