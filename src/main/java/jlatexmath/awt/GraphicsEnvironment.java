package jlatexmath.awt;

/**
 * Dummy Java class to make other classes compile
 */
public class GraphicsEnvironment {

	/**
	 * getLocalGraphicsEnvironment always returns null, and isHeadless always reports false.
	 */
	public static GraphicsEnvironment getLocalGraphicsEnvironment() {
		return null;
	}

	public static boolean isHeadless() {
		return false;
	}
}
