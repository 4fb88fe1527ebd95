/*
 * Nests a float point type with public x and y fields.
 */
package jlatexmath.awt.geom;

public class Point2D {

	public static class Float {
		public float x, y;
		public Float(float f, float g) {
		}
	}
}
