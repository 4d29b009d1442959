/*
 * Draws bordered grid tables in Compose from a list of rows, where each row is a list of cells
 * drawn by a caller-supplied composable. Column widths come from the weight of each TableHeader,
 * so the header row and every data row split the width in the same proportions. Vertical dividers
 * between cells are stretched to the row's height through intrinsic sizing. LabelTable adds a
 * leading label column whose text and row modifier come from the labels list, falling back to a
 * 1-based row number; Table has no label column and maps cell i straight to header i.
 */
package ir.telmeVan.core.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.models.TableHeader
import ir.telmeVan.core.models.TableLabel
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.toLocale

/**
 * headers[0] sizes the label column and headers[k+1] sizes cell k, so headers needs at least one
 * more entry than the longest row whenever items is not empty, or the lookup throws. With weights
 * 1, 2, 2 and two cells per row, the label takes a fifth of the free width and each cell two
 * fifths.
 */
@Composable
fun <T>LabelTable(
    headerTitle : String?=null,
    labelBackground: Color = MaterialTheme.colorScheme.primary,
    headerTextColor: Color = Color.Unspecified,
    headerBackground: Color = Color.Unspecified,
    modifier: Modifier = Modifier,
    headers :List<TableHeader>,
    labels : List<TableLabel>,
    items : List<List<T>>,
    itemContent : @Composable (T) -> Unit,
    contentAlignment: Alignment = Alignment.Center,
){
    Column(
        modifier = modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = MaterialTheme.colorScheme.outlineVariant,
                shape = RectangleShape
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    )
    {
        headerTitle?.let {
            // Padding comes before background here, so the vertical padding stays outside the
            // labelBackground fill.
            Text(
                text = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = AppTheme.dimensions.paddingSmall)
                    .background(labelBackground, shape = RectangleShape),
                textAlign = TextAlign.Center
            )
        }
        // Min intrinsic height makes the row as tall as its tallest header text, and each
        // VerticalDivider then fills that height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .background(headerBackground, shape = RectangleShape),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        )
        {

            headers.forEach { header ->
                Text(
                    text = header.title,
                    modifier = Modifier
                        .weight(header.weight)
                        .padding(AppTheme.dimensions.paddingSmall),
                    color = headerTextColor,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineSmall
                )
                // A divider follows every header, including the last, just as one follows every
                // data cell below.
                VerticalDivider()
            }
        }
        HorizontalDivider()
        items.forEachIndexed { indexRow, item ->

            val temp = labels.getOrNull(indexRow)?.modifier ?: Modifier
            Row(modifier = temp.fillMaxWidth().height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = labels.getOrNull(indexRow)?.title ?: AnnotatedString((indexRow + 1).toLocale()),
                    modifier = Modifier
                        .weight(headers[0].weight)
                        .padding(AppTheme.dimensions.paddingSmall),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineSmall
                )

                VerticalDivider()

                // The lambda parameter shadows the outer row variable, so inside it item is a
                // single cell value.
                item.forEachIndexed { indexCol, item ->
                    Box(
                        contentAlignment = contentAlignment,
                        // the first header belongs to the label column
                        modifier = Modifier
                            .weight(headers[indexCol + 1].weight)
                    ) {
                        itemContent(item)
                    }
                    VerticalDivider()
                }
            }
            HorizontalDivider()
        }


    }


}


/**
 * Unlike LabelTable, cell i uses headers[i].weight directly, so headers must have at least as many
 * entries as the longest row; the title text is drawn in the surface color over labelBackground.
 */
@Composable
fun <T> Table(
    headerTitle : AnnotatedString?=null,
    labelBackground: Color = MaterialTheme.colorScheme.primary,
    headerBackground: Color = Color.Unspecified,
    headerTextColor: Color = Color.Unspecified,
    textStyle: TextStyle = MaterialTheme.typography.headlineSmall,
    modifier: Modifier = Modifier,
    headers :List<TableHeader>,
    items : List<List<T>>,
    itemContent : @Composable (T) -> Unit

){

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface, shape = RectangleShape)
            .border(
                width = 1.dp,
                color = MaterialTheme.colorScheme.outlineVariant,
                shape = RectangleShape
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    )
    {
        headerTitle?.let {
            Text(
                text = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(labelBackground, shape = RectangleShape)
                    .padding(vertical = AppTheme.dimensions.paddingSmall),

                color = MaterialTheme.colorScheme.surface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineMedium
            )
        }
        // Top alignment with min intrinsic height makes header texts with different line counts
        // start at the same top edge, while the dividers span the tallest one.
        Row(
            modifier = Modifier.height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        )
        {

            headers.forEachIndexed { i, header ->
                Text(
                    text = header.title,
                    modifier = Modifier
                        .weight(header.weight)
                        .background(headerBackground, shape = RectangleShape)
                        .padding(vertical = AppTheme.dimensions.paddingSmall),
                        color = headerTextColor,
                        textAlign = TextAlign.Center,
                        style = textStyle
                    )
                    // Dividers go only between headers, so n headers get n-1 dividers, while the
                    // data rows below put a divider after every cell.
                    if (i!= headers.lastIndex){
                        VerticalDivider()

                    }
            }
        }


        HorizontalDivider()
        // An empty items list leaves only the title, the header row and one divider.
        items.forEach { item ->
            Row(modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                ) {
                item.forEachIndexed { i, item ->
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier
                            .weight(headers[i].weight),
                    ) {
                        itemContent(item)
                    }
                    VerticalDivider()
                    }
                }
                // Every row is followed by a divider, so the last row's bottom line sits just
                // inside the column's border.
                HorizontalDivider()
            }

        }

}
