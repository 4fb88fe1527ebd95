/*
 * Declares a stroke that reports its miter limit and width as floats.
 */
package jlatexmath.awt;

/**
 * Dummy interface
 */
public interface Stroke {
	public float miterLimit();
	public float width();
}
