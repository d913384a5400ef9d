/*
 * Dagger module that maps the KeyPairStore, StringStore and BooleanStore interfaces to their
 * implementations, and supplies the SharedPreferences that those bindings and other dependencies
 * receive. The companion's provider builds the preferences in two steps. First it obtains or
 * creates a master key in the Android keystore. It then opens an encrypted preferences file using
 * that key's alias. Because the provider is a singleton, the keystore lookup and file setup run
 * once per component rather than on each injection.
 */
package au.gov.dravilix.nrs.di

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import androidx.security.crypto.MasterKeys
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import unnamed.AndroidBooleanStore
import unnamed.AndroidStringStore
import unnamed.BooleanStore
import unnamed.KeyPairStore
import unnamed.SimpleKeyPairStore
import unnamed.StringStore

@Module
abstract class StorageBindingModule {

    @Binds
    internal abstract fun bindSimpleKeyPairStore(
        simpleKeyPairStore: SimpleKeyPairStore
    ): KeyPairStore

    @Binds
    internal abstract fun bindStringStore(
        androidStringStore: AndroidStringStore
    ): StringStore

    @Binds
    internal abstract fun bindBooleanStore(
        booleanStore: AndroidBooleanStore
    ): BooleanStore

    companion object {

        /**
         * Name of the preferences file on disk; changing it would leave values written under the
         * old name unread.
         */
        private const val PREFS_FILE = "nrsconfig"

        /** Preferences encrypted with a master key held in the Android keystore. */
        @Provides
        @Singleton
        @JvmStatic
        fun provideSharedPreferences(
            context: Context
        ): SharedPreferences = context.applicationContext.let { appContext ->
            appContext.applicationContext
                .let {
                    // AES-256 key for GCM with no padding, allowed to both encrypt and decrypt,
                    // stored under the library's default master-key alias so later launches find
                    // the same key.
                    val spec: KeyGenParameterSpec =
                        KeyGenParameterSpec.Builder(
                            MasterKey.DEFAULT_MASTER_KEY_ALIAS,
                            KeyProperties.PURPOSE_ENCRYPT or
                                KeyProperties.PURPOSE_DECRYPT
                        )
                            .setBlockModes(
                                KeyProperties.BLOCK_MODE_GCM
                            )
                            .setEncryptionPaddings(
                                KeyProperties.ENCRYPTION_PADDING_NONE
                            )
                            .setKeySize(256)
                            .build()
                    // Returns the alias of the existing keystore key, creating the key first if
                    // needed; this alias string, not the key itself, feeds the next step, where
                    // entry names are encrypted with deterministic AES256-SIV so a given name
                    // always maps to the same stored entry, and values with AES256-GCM.
                    MasterKeys.getOrCreate(spec)
                }
                .let { keyAlias ->
                    EncryptedSharedPreferences.create(
                        PREFS_FILE,
                        keyAlias,
                        appContext,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                    )
                }
        }
    }
}
