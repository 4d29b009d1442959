/*
 * Declares the watch-list API: creating, editing, deleting and listing watch lists, adding,
 * listing and removing stocks in one, and searching stocks by name. Paths have no leading slash,
 * so Retrofit appends them to the base URL's path. Methods returning a body type throw on non-2xx
 * statuses.
 */
package ir.telmeVan.core.network

import com.google.gson.JsonObject
import ir.telmeVan.core.models.watchList.SearchStock
import ir.telmeVan.core.models.watchList.StockData
import ir.telmeVan.core.models.watchList.StocksResponse
import ir.telmeVan.core.models.watchList.WatchListItem
import ir.telmeVan.core.models.watchList.WatchListResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface WatchListService {

    @POST("watchlist/")
    suspend fun addWatchList(
        @Body body: JsonObject,
    ): WatchListItem

    @PATCH("watchlist/{watchlist_id}/")
    suspend fun editWatchList(
        @Path("watchlist_id") id: String,
        @Body body: JsonObject
    ): WatchListItem

    @DELETE("watchlist/{watchlist_id}/")
    suspend fun deleteWatchList(
        @Path("watchlist_id") id: String

    ): Map<String, String>

    @GET("watchlist/")
    suspend fun getWatchList(
    ): WatchListResponse

    /**
     * Same path as getWatchListStocks; only the HTTP method tells adding a stock apart from
     * listing them.
     */
    @POST("watchlist/{watchlist_id}/")
    suspend fun addStockToWatchList(
        @Path("watchlist_id") id: String,
        @Body body: JsonObject,
    ): StockData

    /**
     * Returns the raw Response so a body-less success needs no parsing and the caller checks the
     * status itself.
     */
    @DELETE("watchlist/{watchlist_id}/{stock_id}/")
    suspend fun removeStockFromWatchList(
        @Path("watchlist_id") id: String,
        @Path("stock_id") stockId: String
    ): retrofit2.Response<Unit>

    @GET("watchlist/{watchlist_id}/")
    suspend fun getWatchListStocks(
        @Path("watchlist_id") id: String,
    ): StocksResponse

    @GET("c/getstocksid/")
    suspend fun searchStock(
        @Query("stkname") query: String
    ): List<SearchStock>

}
