/*
 * Holder that cannot be instantiated, because its only constructor is private; it declares no
 * fields or methods.
 */
package ir.telmeVan.historicalMonitoring;

public final class HistoricalMonitoringRes {
    private HistoricalMonitoringRes() {
    }
}
