package jlatexmath.awt;

/**
 * Dummy Java class to make other classes compile (what a BufferedImage draws with)
 */
public interface Graphics2D extends Graphics {
}
