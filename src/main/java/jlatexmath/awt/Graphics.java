package jlatexmath.awt;

/**
 * Dummy JAVA interface to make classes compile
 */
public interface Graphics {
}
