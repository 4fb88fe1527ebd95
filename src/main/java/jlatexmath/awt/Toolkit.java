/*
 * Supplies a toolkit whose default accessor returns null and resolution zero.
 */
package jlatexmath.awt;

/**
 * Dummy class
 */
public class Toolkit {

	public static Toolkit getDefaultToolkit() {
		return null;
	}

	public int getScreenResolution() {
		return 0;
	}
}
