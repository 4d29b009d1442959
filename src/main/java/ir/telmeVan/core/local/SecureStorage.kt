package ir.telmeVan.core.local

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.security.crypto.EncryptedSharedPreferences

import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.ProviderException
import java.util.Arrays

import javax.crypto.KeyGenerator

/**
 * Every call rebuilds the key spec check and reloads both keysets, so each read or write pays
 * keystore cost. PREFS_NAME, the alias and the keyset names must stay fixed or stored entries
 * become unreadable.
 */
object SecureStorage {
    private const val PREFS_NAME = "ir.telmeVan.core.secure_prefs"

    /**
     * These strings are the stored preference names. Renaming one orphans whatever was saved under
     * the old name.
     */
    object Keys {
        const val ACCESS_TOKEN_KEY = "ACCESS_TOKEN"
        const val REFRESH_TOKEN_KEY = "REFRESH_TOKEN"
        const val PHONE_NUMBER_KEY = "PHONE_NUMBER"
        const val PASSWORD_KEY = "PASSWORD"
        const val USER_PHONE_NUMBER_KEY = "USER_PHONE_NUMBER"
        const val LAST_REFRESH_SUCCESS_KEY = "LAST_REFRESH_SUCCESS"
    }

    // --- Public Wrapper Methods ---
    /** Writes a string to the encrypted preferences. */
    fun write(context: Context, key: String, value: String) {
        // apply() persists asynchronously. The value is visible at once but can be lost if the
        // process dies right after.
        getSecureStorage(context)
            .edit()
            .putString(key, value)
            .apply()
    }

    /** Writes a boolean to the encrypted preferences. */
    fun write(context: Context, key: String, value: Boolean) {
        getSecureStorage(context)
            .edit()
            .putBoolean(key, value)
            .apply()
    }

    /** Reads a string from the encrypted preferences. */
    fun read(context: Context, key: String): String? {
        return getSecureStorage(context).getString(key, null)
    }

    /** Reads a string from the encrypted preferences with a default value. */
    fun read(context: Context, key: String, defaultValue: String): String {
        // The elvis maps a null result to the default, so this never returns null.
        return getSecureStorage(context).getString(key, defaultValue) ?: defaultValue
    }

    /** Reads a boolean from the encrypted preferences with a default value. */
    fun read(context: Context, key: String, defaultValue: Boolean): Boolean {
        return getSecureStorage(context).getBoolean(key, defaultValue)
    }

    /** Removes a specific key-value pair. */
    fun remove(context: Context, key: String) {
        getSecureStorage(context)
            .edit()
            .remove(key)
            .apply()
    }

    // --- Convenience Methods ---

    fun saveTokens(context: Context, refreshToken: String, accessToken: String) {
        // These are two separate edits. A crash between them can leave a new refresh token beside
        // an old access token.
        write(context, Keys.REFRESH_TOKEN_KEY, refreshToken)
        write(context, Keys.ACCESS_TOKEN_KEY, accessToken)
    }

    fun clearTokens(context: Context) {
        // The refresh token is removed first, in its own edit, before the access token.
        remove(context, Keys.REFRESH_TOKEN_KEY)
        remove(context, Keys.ACCESS_TOKEN_KEY)
    }

    // --- Helper method to get the encrypted SharedPreferences instance ---
    private fun getSecureStorage(context: Context): SharedPreferences {
        val appContext = context.applicationContext
        // The spec fixes a 256-bit AES-GCM key with no padding, for both encryption and
        // decryption. The checks below reject any other shape.
        val masterKey = KeyGenParameterSpec.Builder(
            "_androidx_security_master_key_",
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .build()
        if (masterKey == null) {
            throw NullPointerException("KeyGenParameterSpec was null after build() check")
        }

        // Validate the master key spec before using it
        if (masterKey.keySize != 256) {
            throw IllegalArgumentException("invalid key size, want 256 bits got " + masterKey.keySize + " bits")
        }
        if (!Arrays.equals(masterKey.blockModes, arrayOf(KeyProperties.BLOCK_MODE_GCM))) {
            throw IllegalArgumentException(
                "invalid block mode, want GCM got " + Arrays.toString(masterKey.blockModes)
            )
        }
        if (masterKey.purposes != (KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)) {
            throw IllegalArgumentException(
                "invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " + masterKey.purposes
            )
        }
        if (!Arrays.equals(masterKey.encryptionPaddings, arrayOf(KeyProperties.ENCRYPTION_PADDING_NONE))) {
            throw IllegalArgumentException(
                "invalid padding mode, want NoPadding got " + Arrays.toString(masterKey.encryptionPaddings)
            )
        }
        // A key that needs user authentication must stay usable for at least one second after
        // unlock.
        if (masterKey.isUserAuthenticationRequired && masterKey.userAuthenticationValidityDurationSeconds < 1) {
            throw IllegalArgumentException(
                "per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)"
            )
        }

        // Create the master key in the Android keystore if it does not exist yet
        synchronized(this) {
            val alias = masterKey.keystoreAlias
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            // The Android keystore must be loaded, with no parameters, before aliases can be
            // queried.
            keyStore.load(null)
            // Check and generation both happen under the lock, so two threads cannot both see the
            // alias missing and generate twice.
            if (!keyStore.containsAlias(alias)) {
                try {
                    val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                    keyGenerator.init(masterKey)
                    keyGenerator.generateKey()
                } catch (e: ProviderException) {
                    // Provider failures surface as the checked GeneralSecurityException, like the
                    // other keystore failures here.
                    throw GeneralSecurityException(e.message, e)
                }
            }
        }
        val keystoreAlias = masterKey.keystoreAlias

        // Keys of the preferences are encrypted with AES256_SIV, which is deterministic: the same
        // preference name always encrypts to the same stored name, so lookups by key work. Values
        // use AES256_GCM, which is randomized. Both keysets are kept in the same file, wrapped by
        // the master key created above.
        // A null application context aborts before either keyset is built.
        if (appContext == null) {
            throw IllegalArgumentException("need an Android context")
        }
        return EncryptedSharedPreferences.create(
            PREFS_NAME,
            keystoreAlias,
            appContext,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }
}
