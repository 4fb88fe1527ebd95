package jlatexmath.awt;

/**
 * Dummy JAVA class to make other classes compile
 */
public class Image {
}
