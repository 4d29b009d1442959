/*
 * Holds a composable lambda that draws the splash branding inside an AnimatedVisibility scope. The
 * column centers the logo and slogan and spaces them by the theme's medium margin, and both take
 * the darkOnSurface color. Only the slogan registers its own enter and exit transitions through
 * animateEnterExit, so those run together with the parent visibility change.
 */
package ir.telmeVan.application.presentation.splash

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.R
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.theme.darkOnSurface

/**
 * Splash content shown inside an AnimatedVisibility: the tinted app logo and the slogan,
 * which fades and expands in on enter and fades out on exit.
 */
public object `ComposableSingletons$SplashScreenKt` {
  /**
   * As a receiver lambda on AnimatedVisibilityScope, this can only run as AnimatedVisibility
   * content, and animateEnterExit below depends on that scope.
   */
  internal var lambda_1: @Composable AnimatedVisibilityScope.() -> Unit = {
      Column(verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.marginMedium,
          Alignment.CenterVertically), horizontalAlignment = Alignment.CenterHorizontally) {
        // A null contentDescription makes accessibility services skip the logo, and the tint
        // replaces its colors with darkOnSurface at 108 dp.
        Image(painter = painterResource(R.drawable.app_logo), contentDescription = null, modifier = Modifier
            .size(108.dp), contentScale = ContentScale.Fit, colorFilter = ColorFilter.tint(darkOnSurface))
        // Entry fades in and widens from the center over 1000 ms each, while exit uses fadeOut's
        // default timing.
        Text(text = stringResource(R.string.slogan), fontWeight = FontWeight.Bold, color = darkOnSurface,
            modifier = Modifier.animateEnterExit(enter = fadeIn(tween(durationMillis = 1000)) +
            expandHorizontally(tween(durationMillis = 1000), expandFrom = Alignment.CenterHorizontally), exit =
            fadeOut()), textAlign = TextAlign.Center, style = MaterialTheme.typography.labelMedium)
      }
    }
}
