/*
 * Declares a component type exposing only its foreground color.
 */
package jlatexmath.awt;

public interface Component {
	Color getForeground();
}
