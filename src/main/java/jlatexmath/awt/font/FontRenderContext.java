/*
 * Declares an empty font render context type with no members.
 */
package jlatexmath.awt.font;

public class FontRenderContext {
}
