package air.com.llingo.entities;

/**
 * Stand-in for the RC4 cipher that hides the app's own .lgo assets (grammar text, trial audio, the
 * prepared database) from a reader. By the project's rule those assets stay closed, so this class
 * decodes and encodes nothing: every call refuses, and FilesUtil's callers take their fallbacks
 * (grammar text empty, trial audio silent).
 */
public class RC4 {

	public RC4(String key) {
	}

	public byte[] encrypt(byte[] data) {
		throw refusal();
	}

	public byte[] decrypt(byte[] data) {
		throw refusal();
	}

	private static UnsupportedOperationException refusal() {
		return new UnsupportedOperationException("the app's .lgo assets are not decoded in this build");
	}
}
