/*
 * Holds shared composable lambdas for a market-report list. Five of them take a
 * MarketReportTableItem model and pass it to the composable of the same name, and one draws a
 * header from two string resources.
 */
package ir.telmeVan.notification.presentation.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ir.telmeVan.core.R
import ir.telmeVan.notification.model.MarketReportTableItem
import ir.telmeVan.notification.presentation.components.MarketReportHeader
import ir.telmeVan.notification.presentation.components.MarketReportTableItem as renderMarketReportTableItem

internal object MarketReportGraphicalItemsComposables {
  /**
   * The import alias separates the composable call from the model type MarketReportTableItem,
   * which has the same name. Lambdas 1 to 4 and 6 have the same body.
   */
  @JvmField
  internal val lambda1: @Composable (MarketReportTableItem) -> Unit = { type ->
    renderMarketReportTableItem(type)
  }

  @JvmField
  internal val lambda2: @Composable (MarketReportTableItem) -> Unit = { type ->
    renderMarketReportTableItem(type)
  }

  @JvmField
  internal val lambda3: @Composable (MarketReportTableItem) -> Unit = { type ->
    renderMarketReportTableItem(type)
  }

  @JvmField
  internal val lambda4: @Composable (MarketReportTableItem) -> Unit = { type ->
    renderMarketReportTableItem(type)
  }

  /**
   * The LazyItemScope receiver lets this lambda be used directly as a lazy list item. It passes
   * resource ids, so the header resolves the strings itself.
   */
  @JvmField
  internal val lambda5: @Composable LazyItemScope.() -> Unit = {
    MarketReportHeader(R.string.today_pre_market_analyze, R.string.analyze_market_time)
  }

  @JvmField
  internal val lambda6: @Composable (MarketReportTableItem) -> Unit = { type ->
    renderMarketReportTableItem(type)
  }
}
