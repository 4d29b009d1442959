/*
 * Exposes z_2.p as a shared default value under one name.
 */
package app.text.input;

import I.z_2;

public abstract class Defaults {
    public static final z_2 defaultValue = z_2.p;
}
