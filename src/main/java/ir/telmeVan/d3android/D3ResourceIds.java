/*
 * Has no members, and its private constructor keeps it from being instantiated.
 */
package ir.telmeVan.d3android;

public final class D3ResourceIds {
    private D3ResourceIds() {
    }
}
