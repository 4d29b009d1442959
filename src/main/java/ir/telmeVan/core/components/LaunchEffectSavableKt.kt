/*
 * Pairs a saveable marker with a key-restarted effect, so the block runs only when the key differs
 * from the last one handled.
 */
package ir.telmeVan.core.components

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * Runs [block] once for each new [key], keeping the last processed key across recreation.
 */
@Composable
fun LaunchEffectSavable(
    key: String,
    block: suspend CoroutineScope.() -> Unit
) {
    var lastProcessedKey by rememberSaveable { mutableStateOf<String?>(null) }
    LaunchedEffect(key) {
        if (lastProcessedKey != key) {
            // The key is marked before the block runs, and the block finishes even if the effect
            // is cancelled. For example, key "a" runs, rotation restores "a" and skips, then "b"
            // runs.
            withContext(NonCancellable) {
                lastProcessedKey = key
                block()
            }
        }
    }
}
