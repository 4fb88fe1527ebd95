/*
 * Declares an icon that reports width and height and paints at x, y.
 */
package jlatexmath.swing;

import jlatexmath.awt.Component;
import jlatexmath.awt.Graphics;

public interface Icon {

	int getIconWidth();

	int getIconHeight();

	void paintIcon(Component c, Graphics g, int x, int y);
}
