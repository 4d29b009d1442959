/*
 * Sets the hosting activity's orientation, portrait by default, when the composable enters
 * composition.
 */
package ir.telmeVan.core.components

import android.content.pm.ActivityInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import ir.telmeVan.core.base.BaseActivity
import ir.telmeVan.core.utils.localActivity

@Composable
fun OrientationEffect(orientation: Int = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
    val activity: BaseActivity = localActivity()
    // Keyed on Unit, so a changed orientation argument is ignored until re-entry.
    LaunchedEffect(Unit) {
        activity.requestedOrientation = orientation
    }
}
