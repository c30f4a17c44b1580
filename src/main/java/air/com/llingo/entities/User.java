/*
 * Holds only string key constants (user, email, password, newsletter, name) and no instance state.
 */
package air.com.llingo.entities;

public class User {

    public static final String KEY_USER = "user";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_NEWSLETTER = "newsletter";
    public static final String KEY_NAME = "name";

}
