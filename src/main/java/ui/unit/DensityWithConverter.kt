/*
 * A Density whose sp and dp conversions go through a FontScaleConverter instead of multiplying by
 * fontScale. Being private, it can be used only inside this file.
 */
package ui.unit

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.fontscaling.FontScaleConverter

private data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: FontScaleConverter
) : Density {
   override fun TextUnit.toDp(): Dp {
       // A unit other than Sp fails this check with IllegalStateException.
       check(type == TextUnitType.Sp) { "Only Sp can convert to Px" }
       return Dp(converter.convertSpToDp(value))
   }

   override fun Dp.toSp(): TextUnit {
      return TextUnit(converter.convertDpToSp(value), TextUnitType.Sp)
   }

}
