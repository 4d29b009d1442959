/*
 * Top-level Compose colors: five standalone accents, standardColor, and two parallel Light and
 * Dark sets named after Material 3 color roles. Each literal uses Compose's Color(Long) 0xAARRGGBB
 * packing, so the leading FF makes every color here fully opaque. Nothing here picks between the
 * light and dark sets.
 */
package ir.telmeVan.core.theme

import androidx.compose.ui.graphics.Color

/**
 * These have a single value with no light or dark variant, so they look the same in both modes.
 */
val greenColor = Color(0xFF17BB6F)
val yellowColor = Color(0xFFDCD935)
val redColor = Color(0xFFDC3545)
val goldColor = Color(0xFFFFD700)
val silverColor = Color(0xFFC0C0C0)

val standardColor = Color(0xFF3EB3F2)

/**
 * Light role colors are paired Material 3 style: each On* value goes with the role of the same
 * name, for example LightOnPrimary with LightPrimary.
 */
val LightPrimary = Color(0xFF4A37F1)
val LightOnPrimary = Color(0xFFFFFFFF)
val LightPrimaryContainer = Color(0xFFD9D3FB)
val LightOnPrimaryContainer = Color(0xFF120068)
val LightSecondary = Color(0xFF6159C7)
val LightOnSecondary = Color(0xFFFFFFFF)
val LightSecondaryContainer = Color(0xFFE1DEFC)
val LightOnSecondaryContainer = Color(0xFF1A126A)
val LightTertiary = Color(0xFF5F56D1)
val LightOnTertiary = Color(0xFFFFFFFF)
val LightTertiaryContainer = Color(0xFFE0DDFD)
val LightOnTertiaryContainer = Color(0xFF1A126A)
val LightError = Color(0xFFD32F2F)
val LightErrorContainer = Color(0xFFFFCDD2)
val LightOnError = Color(0xFFFFFFFF)
val LightOnErrorContainer = Color(0xFF7A0000)
val LightBackground = Color(0xFFF1F1F1)
val LightOnBackground = Color(0xFF333333)
val lightSurface = Color(0xFFFFFFFF)
val LightOnSurface = Color(0xFF333333)
val LightSurfaceVariant = Color(0xFFEBEBEB)
val LightOnSurfaceVariant = Color(0xFF6D6D6D)
val LightOutline = Color(0xFFB0B0B0)
val LightInverseOnSurface = Color(0xFF1A1A1A)
val LightInverseSurface = Color(0xFFF0F0F0)
val LightInversePrimary = Color(0xFFFFB951)
/**
 * Same literal as LightPrimary but a separate value, so editing one leaves the other unchanged.
 */
val LightSurfaceTint = Color(0xFF4A37F1)
val LightOutlineVariant = Color(0xFFAFAFAF)
val LightScrim = Color(0xFF000000)

/**
 * In the dark set darkPrimary, darkSurface and darkOnSurface start lowercase, unlike their Light
 * counterparts, so references must use that exact casing.
 */
val darkPrimary = Color(0xFF2B6CF7)
val DarkOnPrimary = Color(0xFFFFFFFF)
val DarkPrimaryContainer = Color(0xFF1A4A9E)
val DarkOnPrimaryContainer = Color(0xFFD9E3FF)
val DarkSecondary = Color(0xFF506BB0)
val DarkOnSecondary = Color(0xFFFFFFFF)
val DarkSecondaryContainer = Color(0xFF304A7D)
val DarkOnSecondaryContainer = Color(0xFFE1DEFC)
val DarkTertiary = Color(0xFF5683D1)
val DarkOnTertiary = Color(0xFFFFFFFF)
val DarkTertiaryContainer = Color(0xFF324E85)
val DarkOnTertiaryContainer = Color(0xFFE0DDFD)
val DarkError = Color(0xFFEB4C42)
val DarkErrorContainer = Color(0xFF93000A)
val DarkOnError = Color(0xFF5A0000)
val DarkOnErrorContainer = Color(0xFFFFDAD6)
val DarkBackground = Color(0xFF0D1F29)
val DarkOnBackground = Color(0xFFFFFFFF)
val darkSurface = Color(0xFF1A3848)
val darkOnSurface = Color(0xFFFFFFFF)
val DarkSurfaceVariant = Color(0xFF3D4A60)
val DarkOnSurfaceVariant = Color(0xFFB5B5E0)
val DarkOutline = Color(0xFF8A86A5)
val DarkInverseOnSurface = Color(0xFF0D0D25)
val DarkInverseSurface = Color(0xFFEAE6FF)
val DarkInversePrimary = Color(0xFFD9E3FF)
/**
 * Same literal as darkPrimary, kept as an independent value.
 */
val DarkSurfaceTint = Color(0xFF2B6CF7)
val DarkOutlineVariant = Color(0xFFAAA8A8)
val DarkScrim = Color(0xFF000000)
