/*
 * Stores settings in one Preferences DataStore attached to Context through a delegate, with the
 * typed entries of Keys naming each value. read, write and remove block the calling thread with
 * runBlocking until DataStore has finished. readFlow instead returns a Flow that keeps emitting as
 * the file changes.
 */
package ir.telmeVan.core.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/**
 * The app's UI settings (theme, intro, guides, screen options) in one DataStore file. read and
 * write wait for the store, so they may be called from composition and from coroutines alike.
 */
object PreferencesHelper {
    /**
     * The delegate sits on the object, so every call shares one DataStore per process for this
     * file name; DataStore refuses two active instances on the same file.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "ir.telmeVan.settings")

    /**
     * Each key's string is the name stored on disk, so renaming one makes reads miss the saved
     * value and fall back to their default.
     */
    object Keys {
        val DARK_MODE_KEY = booleanPreferencesKey("DARK_MODE")
        val INTRO_KEY = booleanPreferencesKey("INTRO")
        val SHOW_FREE_DIALOG_KEY = booleanPreferencesKey("SHOW_FREE_DIALOG")
        val SHOW_WELCOME_KEY = booleanPreferencesKey("SHOW_WELCOME")
        val REMEMBER_ME_KEY = booleanPreferencesKey("REMEMBER_ME")
        val HISTORICAL_LOGARITHMIC_KEY = booleanPreferencesKey("HISTORICAL_LOGARITHMIC")
        val HISTORICAL_DOTTED_LINES_KEY = booleanPreferencesKey("HISTORICAL_DOTTED_LINES")
        val MARKET_MAP_SHOW_DETAILS_KEY = booleanPreferencesKey("MARKET_MAP_SHOW_DETAILS")
        val MARKET_MAP_SAN_ENABLE_KEY = booleanPreferencesKey("MARKET_MAP_SAN_ENABLE")

        // These entries are stored as text; their meaning is left to the callers that write them.
        val ACTIVE_ABLE_TIME_KEY = stringPreferencesKey("ACTIVE_ABLE_TIME")
        val HISTORICAL_TIME_RANGE_KEY = stringPreferencesKey("HISTORICAL_TIME_RANGE")
        val HISTORICAL_FIRST_SELECTED_CHART_KEY = stringPreferencesKey("HISTORICAL_FIRST_SELECTED_CHART")
        val HISTORICAL_SECOND_SELECTED_CHART_KEY = stringPreferencesKey("HISTORICAL_SECOND_SELECTED_CHART")
        val VERSION_CHECK_DATE_KEY = stringPreferencesKey("VERSION_CHECK_DATE")

        // How far each guided tour got (the index of the next step to show).
        val NOTIFICATION_SHOWCASE_KEY = intPreferencesKey("NOTIFICATION_SHOWCASE")
        val NOTIFICATION_SETTINGS_SHOWCASE_KEY = intPreferencesKey("NOTIFICATION_SETTINGS_SHOWCASE")
        val NOTIFICATION_DETAILS_SHOWCASE_KEY = intPreferencesKey("NOTIFICATION_DETAILS_SHOWCASE")
        val NOTIFICATION_FILTER_SHOWCASE_KEY = intPreferencesKey("NOTIFICATION_FILTER_SHOWCASE")
        val INSTANT_SHOWCASE_KEY = intPreferencesKey("INSTANT_SHOWCASE")
        val MAIN_SHOWCASE_KEY = intPreferencesKey("MAIN_SHOWCASE")
        val HISTORICAL_SHOWCASE_KEY = intPreferencesKey("HISTORICAL_SHOWCASE")
        val MARKET_MAP_SHOWCASE_KEY = intPreferencesKey("MARKET_MAP_SHOWCASE")
        val MARKET_MAP_SETTINGS_SHOWCASE_KEY = intPreferencesKey("MARKET_MAP_SETTINGS_SHOWCASE")
    }

    /**
     * Returns defaultValue only when the key is absent. For example, read(ctx, Keys.DARK_MODE_KEY,
     * false) gives false until the first write.
     */
    fun <T> read(context: Context, key: Preferences.Key<T>, defaultValue: T): T =
        read(context, key) ?: defaultValue

    /**
     * first() takes one snapshot of the whole file, and indexing it gives null for a key never
     * written or since removed.
     */
    fun <T> read(context: Context, key: Preferences.Key<T>): T? =
        runBlocking { context.dataStore.data.first()[key] }

    /**
     * DataStore emits the whole preferences object on any change, so this flow can repeat an
     * unchanged value when some other key is written.
     */
    fun <T> readFlow(context: Context, key: Preferences.Key<T>, defaultValue: T): Flow<T> =
        context.dataStore.data.map { it[key] ?: defaultValue }

    /**
     * edit is an atomic read-modify-write, and runBlocking returns only after the new value is
     * persisted.
     */
    fun <T> write(context: Context, key: Preferences.Key<T>, value: T) {
        runBlocking { context.dataStore.edit { it[key] = value } }
    }

    /** Writes a pair made with `key to value`. */
    fun write(context: Context, pair: Preferences.Pair<*>) {
        // Works on a star-projected pair, so a caller can write without naming the value type.
        runBlocking { context.dataStore.edit { it.putAll(pair) } }
    }

    /**
     * After removal, read and readFlow return their default again.
     */
    fun <T> remove(context: Context, key: Preferences.Key<T>) {
        runBlocking { context.dataStore.edit { it.remove(key) } }
    }
}
