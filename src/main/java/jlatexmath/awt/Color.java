package jlatexmath.awt;

/**
 * Dummy Java class to make other classes compile (the foreground of a Component)
 */
public class Color {
}
