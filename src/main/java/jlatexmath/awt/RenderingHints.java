/*
 * Declares antialiasing, rendering and text-antialiasing hint keys and values as constants, every
 * one of them null, plus an empty abstract nested Key type.
 */
package jlatexmath.awt;

/**
 * Dummy Java class to make other classes compile
 */
public class RenderingHints {

	public static abstract class Key {
	}

	public static final Key KEY_ANTIALIASING = null;
	public static final Key KEY_RENDERING = null;
	public static final Object VALUE_RENDER_QUALITY = null;
	public static final Object VALUE_ANTIALIAS_ON = null;
	public static final Key KEY_TEXT_ANTIALIASING = null;
	public static final Object VALUE_TEXT_ANTIALIAS_ON = null;
}
