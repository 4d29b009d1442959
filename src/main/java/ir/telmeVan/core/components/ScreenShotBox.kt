/*
 * Wraps content in a box whose drawing is recorded into a graphics layer, and hands the content a
 * callback that turns that layer into a bitmap and saves it to the gallery. Each draw pass records
 * the content into the layer and then draws that layer, so the layer holds the frame drawn last.
 * Before Android 10 the callback first checks the storage permission and requests it through the
 * launcher when it is missing. Once the permission is granted, or on newer versions, it launches a
 * coroutine that captures the layer, saves the bitmap and then calls onScreenshotSaved.
 */
package ir.telmeVan.core.components

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.core.content.ContextCompat
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.utils.CoreUtils
import ir.telmeVan.core.utils.localActivity
import kotlinx.coroutines.launch

@Composable
fun ScreenShotBox(
    name: String = "",
    onScreenshotSaved: () -> Unit = {},
    content: @Composable (BoxScope.(onScreenshotSaved: () -> Unit) -> Unit)
) {
    val activity = localActivity()
    val graphicsLayer = rememberGraphicsLayer()
    val coroutine = rememberCoroutineScope()
    val currentName = rememberUpdatedState(name)
    val currentOnScreenshotSaved = rememberUpdatedState(onScreenshotSaved)
    // Remembered without keys, so the lambda keeps the activity and layer from the first
    // composition; the name and callback are read from their latest values.
    val saveScreenShot: () -> Unit = remember {
        {
            coroutine.launch {
                // toImageBitmap suspends, which is why the save runs inside the remembered
                // coroutine scope rather than directly in the click path.
                val bitmap = graphicsLayer.toImageBitmap().asAndroidBitmap()
                CoreUtils.saveBitmapToGallery(activity, bitmap, currentName.value)
                // Runs only after saveBitmapToGallery returns; if the save throws, the coroutine
                // ends there and the callback is skipped.
                currentOnScreenshotSaved.value()
            }
        }
    }
    val permissionResultLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        // After a grant the save starts; onScreenshotSaved runs once the save has finished.
        if (it) {
            saveScreenShot()
        } else {
            // When the permission is denied nothing is saved, onScreenshotSaved is not called, and
            // the activity shows a snackbar instead.
            activity.showSnackBar(UiText.DynamicString("اجازه ذخیره\u200cسازی داده نشد."))
        }
    }
    // Writing to the gallery needs the storage permission only before Android 10
    val onSaveScreenshotRequested = remember {
        {
            // From Q on, the && short-circuits before checkSelfPermission, so the permission is
            // never requested on those versions.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionResultLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                saveScreenShot()
            }
        }
    }
    Box(
        Modifier
            .drawWithContent {
                graphicsLayer.record {
                    this@drawWithContent.drawContent()
                }
                // Recording into the layer does not paint the canvas, so the layer must be drawn
                // here or the content would vanish from screen.
                drawLayer(graphicsLayer)
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // Content gets the permission-checking wrapper, never saveScreenShot directly.
        content(onSaveScreenshotRequested)
    }
}
