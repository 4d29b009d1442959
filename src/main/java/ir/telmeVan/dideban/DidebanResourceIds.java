/*
 * Has no members, and its private constructor keeps it from being instantiated.
 */
package ir.telmeVan.dideban;

public final class DidebanResourceIds {
    private DidebanResourceIds() {
    }
}
