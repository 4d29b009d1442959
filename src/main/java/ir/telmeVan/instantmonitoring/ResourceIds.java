/*
 * Holds no members, and its private constructor means it can never be instantiated.
 */
package ir.telmeVan.instantmonitoring;

public final class ResourceIds {

  private ResourceIds() {}
}
