/*
 * Contract for objects that render themselves as an SQL text string.
 */
package air.com.llingo.activeandroid.query;

public interface Sqlable {
	public String toSql();
}
