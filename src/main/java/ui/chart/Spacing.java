/*
 * Three fixed padding sizes, 4, 8 and 16, as float constants.
 */
package ui.chart;

public abstract class Spacing {

    public static final float smallPadding = 4;

    public static final float mediumPadding = 8;

    public static final float largePadding = 16;
}
