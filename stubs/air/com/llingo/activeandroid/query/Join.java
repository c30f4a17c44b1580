package air.com.llingo.activeandroid.query;

import air.com.llingo.activeandroid.Model;
import air.com.llingo.activeandroid.annotation.Table;

/**
 * Part of the small replacement for the vended ActiveAndroid ORM (stubs/): an inner join of a
 * From; the rows stay those of the selected table.
 */
public final class Join implements Sqlable {
	private final From mFrom;
	private final Class<? extends Model> mType;
	private String mOn;

	Join(From from, Class<? extends Model> table) {
		mFrom = from;
		mType = table;
	}

	public From on(String on) {
		mOn = on;
		return mFrom;
	}

	@Override
	public String toSql() {
		return " INNER JOIN " + mType.getAnnotation(Table.class).name() + " ON " + mOn;
	}
}
