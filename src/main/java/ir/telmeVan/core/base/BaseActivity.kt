/*
 * Base for Compose screens that forces the "fa" locale into the base context, keeps light mode,
 * installs the splash screen and hosts the subclass UI inside Koin, right-to-left layout and the
 * app theme. onCreate creates the snackbar host before content is set, so showSnackBar does
 * nothing until then. A one-shot flag records whether the launching intent was consumed and
 * survives recreation through the saved bundle.
 */
package ir.telmeVan.core.base

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.session.SessionManager
import ir.telmeVan.core.theme.TelmeVanTheme

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.android.ext.android.get
import org.koin.compose.KoinContext

abstract class BaseActivity : ComponentActivity() {

    /**
     * Resolved from Koin on first access rather than at construction; the synchronized lazy makes
     * concurrent first reads share one lookup.
     */
    val sessionManager: SessionManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<SessionManager>()
    }

    /**
     * Works on a copy of the configuration, so the incoming context is left as is and the returned
     * wrapper carries the locale.
     */
    private fun updateLocale(context: Context, locale: Locale): Context {
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }

    /**
     * Runs before onCreate, so every resource lookup in this activity uses the "fa" tag whatever
     * the device language is.
     */
    override fun attachBaseContext(newBase: Context) {
        val locale: Locale = Locale.forLanguageTag("fa")
        super.attachBaseContext(updateLocale(newBase, locale))
    }

    /**
     * Stored under "IS_INTENT_HANDLED" so a recreated activity does not handle the same intent
     * twice.
     */
    private var isIntentHandled: Boolean = false

    // Returns false only on the first call and marks the intent as handled.
    fun isIntentHandled(): Boolean =
        if (!isIntentHandled) {
            isIntentHandled = true
            false
        } else
            true

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("IS_INTENT_HANDLED", isIntentHandled)
    }

    /**
     * Calling setHandleIntent(false) makes the next isIntentHandled() return false again.
     */
    fun setHandleIntent(value: Boolean) {
        isIntentHandled = value
    }

    lateinit var snackBarHostState: SnackbarHostState
    override fun onCreate(savedInstanceState: Bundle?) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // The splash screen library requires this before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        // A fresh start has no bundle, so the flag is false.
        isIntentHandled = savedInstanceState?.getBoolean("IS_INTENT_HANDLED", false) ?: false
        // From here on the isInitialized check in showSnackBar passes.
        snackBarHostState = SnackbarHostState()
        enableEdgeToEdge()

        setContent {
            KoinContext {
                // Right-to-left layout is forced regardless of the locale's own direction.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                    TelmeVanTheme { isDarkMode ->
                        Surface(color = MaterialTheme.colorScheme.background) {
                            this.CreateView(isDarkMode)
                        }
                    }
                }
            }
        }

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(
                true,
            ) {
                override fun handleOnBackPressed() {
                    // Closes this activity and those below it in the task instead of stepping
                    // back.
                    finishAffinity()
            }
        })
    }

    fun showSnackBar(
        message: UiText,
        actionLabel: String? = null,
        onActionClick: (() -> Unit)? = null
    ) {
        if (!this::snackBarHostState.isInitialized) return
        CoroutineScope(Dispatchers.Main).launch {
            // Drops the visible snackbar so the new message replaces it rather than waiting behind
            // it.
            snackBarHostState.currentSnackbarData?.dismiss()
            // Suspends until the snackbar is dismissed or its action is tapped.
            val result = snackBarHostState.showSnackbar(
                message.asString(this@BaseActivity),
                actionLabel
            )
            if (result == SnackbarResult.ActionPerformed) {
                onActionClick?.invoke()
            }
        }
    }

    @Composable
    abstract fun CreateView(isDarkMode: Boolean)
}
