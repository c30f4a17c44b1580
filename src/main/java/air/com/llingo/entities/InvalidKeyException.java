/*
 * Package-private checked exception that carries only a message.
 */
package air.com.llingo.entities;

class InvalidKeyException extends Exception {

	private static final long serialVersionUID = 1L;

	public InvalidKeyException(String s) {
	    super(s);
	}
}
