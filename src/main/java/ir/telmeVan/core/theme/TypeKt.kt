/*
 * Defines the app's text styles: one font family built from four bundled weights, and a Typography
 * that fills all fifteen Material 3 roles with that family. Every role takes its size from
 * AppTheme.dimensions, so the getter is composable and must be read during composition.
 * TelmeVanTheme does this when it builds MaterialTheme.
 */
package ir.telmeVan.core.theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import ir.telmeVan.core.R
import androidx.compose.ui.unit.sp

/**
 * Only Light, Normal, Medium and Bold files are bundled; Compose serves a request for any other
 * weight, such as SemiBold, by matching the nearest of these four.
 */
private val danaFontFamily: FontFamily = FontFamily(
    Font(R.font.dana_fa_light, weight = FontWeight.Light),
    Font(R.font.dana_fa_regular, weight = FontWeight.Normal),
    Font(R.font.dana_fa_medium, weight = FontWeight.Medium),
    Font(R.font.dana_fa_bold, weight = FontWeight.Bold)
)

/**
 * This is a composable getter rather than a stored value, so each read builds a new Typography
 * that reflects whatever dimensions are provided at that point in the tree.
 */
val typography: Typography
    @Composable get() {
        // Only two sizes are used: every Large role takes fontSizeMedium and every Medium or Small
        // role takes fontSizeSmall, so displayLarge renders at the same size as bodyLarge. All
        // headline and title roles are Bold. labelMedium is the only style with letter spacing,
        // 0.5 sp. Fields left unset, such as lineHeight, stay unspecified.
        return Typography(
            // Set of Material typography styles to start with
            displayLarge = TextStyle(
                fontSize = AppTheme.dimensions.fontSizeMedium,
                fontWeight = FontWeight.Normal,
                fontFamily = danaFontFamily
            ),
            displayMedium = TextStyle(
                fontSize = AppTheme.dimensions.fontSizeSmall,
                fontWeight = FontWeight.Normal,
                fontFamily = danaFontFamily
            ),
            displaySmall = TextStyle(
                fontSize = AppTheme.dimensions.fontSizeSmall,
                fontWeight = FontWeight.Light,
                fontFamily = danaFontFamily
            ),
            headlineLarge = TextStyle(
                fontSize = AppTheme.dimensions.fontSizeMedium,
                fontWeight = FontWeight.Bold,
                fontFamily = danaFontFamily
            ),
            headlineMedium = TextStyle(
                fontSize = AppTheme.dimensions.fontSizeSmall,
                fontWeight = FontWeight.Bold,
                fontFamily = danaFontFamily
            ),
            headlineSmall = TextStyle(
                fontSize = AppTheme.dimensions.fontSizeSmall,
                fontWeight = FontWeight.Bold,
                fontFamily = danaFontFamily
            ),
            titleLarge = TextStyle(
                fontSize = AppTheme.dimensions.fontSizeMedium,
                fontWeight = FontWeight.Bold,
                fontFamily = danaFontFamily
            ),
            titleMedium = TextStyle(
                fontSize = AppTheme.dimensions.fontSizeSmall,
                fontWeight = FontWeight.Bold,
                fontFamily = danaFontFamily
            ),
            titleSmall = TextStyle(
                fontSize = AppTheme.dimensions.fontSizeSmall,
                fontWeight = FontWeight.Bold,
                fontFamily = danaFontFamily
            ),
            bodySmall = TextStyle(
                fontSize = AppTheme.dimensions.fontSizeSmall,
                fontWeight = FontWeight.Normal,
                fontFamily = danaFontFamily,
            ),
            bodyMedium = TextStyle(
                fontSize = AppTheme.dimensions.fontSizeSmall,
                fontWeight = FontWeight.Normal,
                fontFamily = danaFontFamily
            ),
            bodyLarge = TextStyle(
                fontSize = AppTheme.dimensions.fontSizeMedium,
                fontWeight = FontWeight.Medium,
                fontFamily = danaFontFamily
            ),

            labelSmall = TextStyle(
                fontSize = AppTheme.dimensions.fontSizeSmall,
                fontWeight = FontWeight.Medium,
                fontFamily = danaFontFamily
            ),
            labelMedium = TextStyle(
                fontSize = AppTheme.dimensions.fontSizeSmall,
                fontWeight = FontWeight.Light,
                fontFamily = danaFontFamily,
                letterSpacing = 0.5.sp
            ),
            labelLarge = TextStyle(
                fontSize = AppTheme.dimensions.fontSizeMedium,
                fontWeight = FontWeight.Normal,
                fontFamily = danaFontFamily,
            ),
        )
    }
