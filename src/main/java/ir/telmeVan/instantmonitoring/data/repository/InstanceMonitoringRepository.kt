/*
 * Contract for loading and saving chart orders; the Koin module binds it to an implementation
 * backed by the Room DAO.
 */
package ir.telmeVan.instantmonitoring.data.repository

import ir.telmeVan.instantmonitoring.model.ChartOrder

interface InstanceMonitoringRepository {
    suspend fun getChartOrders(): List<ChartOrder>
    suspend fun insertAllChartOrders(orders: List<ChartOrder>)
    suspend fun updateAllChartOrders(orders: List<ChartOrder>)
}
