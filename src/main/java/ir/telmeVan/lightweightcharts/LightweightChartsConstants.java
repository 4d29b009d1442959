/*
 * Holds no members, and its private constructor prevents instances.
 */
package ir.telmeVan.lightweightcharts;

public final class LightweightChartsConstants {
	private LightweightChartsConstants() {
	}
}
