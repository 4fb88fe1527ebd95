/*
 * Declares an image type built from width, height and type; each shown method returns null or
 * zero, and the two type constants are 1 and 2.
 */
package jlatexmath.awt.image;

import jlatexmath.awt.Graphics2D;
import jlatexmath.awt.Image;

public class BufferedImage extends Image {

	public BufferedImage(int width, int height, int imageType) {
	}

	public Graphics2D createGraphics() {
		return null;
	}

	public int getRGB(int x, int y) {
		return 0;
	}

	public int getHeight() {
		return 0;
	}

	public int getWidth() {
		return 0;
	}

	public static final int TYPE_INT_RGB = 1;
	public static final int TYPE_INT_ARGB = 2;
}
