/*
 * Repository that passes chart-order reads and writes straight to the DAO, except that a read of
 * an empty table first seeds it with the default orders.
 */
package ir.telmeVan.instantmonitoring.data.repository

import ir.telmeVan.instantmonitoring.data.local.dao.InstanceMonitoringDao
import ir.telmeVan.instantmonitoring.model.ChartOrder
import ir.telmeVan.instantmonitoring.utils.Utils

class InstanceMonitoringRepositoryImpl(private val dao: InstanceMonitoringDao) :
    InstanceMonitoringRepository {
    override suspend fun getChartOrders(): List<ChartOrder> {
        // On first use the table is empty: store and return the default orders
        return dao.getChartOrders().ifEmpty {
            // The defaults are both saved and returned, so the first caller sees the same list
            // that later reads load from the table.
            val items = Utils.createDefaultChartOrders()
            // This insert uses REPLACE, so any default whose id is already stored overwrites that
            // row instead of failing.
            dao.insertAllChartOrders(items)
            items
        }
    }

    override suspend fun insertAllChartOrders(orders: List<ChartOrder>) {
        dao.insertAllChartOrders(orders)
    }

    override suspend fun updateAllChartOrders(orders: List<ChartOrder>) {
        dao.updateAllChartOrders(orders)
    }
}
