package air.com.llingo.activeandroid.query;

import air.com.llingo.activeandroid.Model;

/**
 * Part of the small replacement for the vended ActiveAndroid ORM (stubs/): deletes the rows of one
 * model's table that its where clause names.
 */
public final class Delete implements Sqlable {

	public From from(Class<? extends Model> table) {
		return new From(table, this);
	}

	@Override
	public String toSql() {
		return "DELETE ";
	}
}
