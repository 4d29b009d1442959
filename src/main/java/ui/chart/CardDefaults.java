package ui.chart;

import animation.AnimationSpecs;
import animation.Easings;

/**
 * Static defaults for cards; the initializer below runs once, when the class is first loaded.
 */
public abstract class CardDefaults {

    public static final PointStyle filledStyle = new PointStyle("Filled", 0.5f, 6);

    public static final float cornerRadius = 12;

    public static final float borderWidth = 2;

    static {
        // Builds the default animation spec; the result is not kept
        AnimationSpecs.tween(800, 0, Easings.defaultEasing, 2);
    }
}
