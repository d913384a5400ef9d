/*
 * Builds SharedPreferences when asked, by passing a Context from the injected provider to the
 * module's static provideSharedPreferences.
 */
package au.gov.dravilix.nrs.di;

import android.content.Context;
import android.content.SharedPreferences;
import javax.inject.Provider;
import dagger.internal.Factory;

/** Provides the app's encrypted shared preferences (StorageBindingModule.provideSharedPreferences). */
public final class StorageBindingModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
    private final Provider<? extends Context> contextProvider;

    private StorageBindingModule_ProvideSharedPreferencesFactory(Provider<? extends Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * The only way to get the factory, since the constructor is private.
     */
    public static StorageBindingModule_ProvideSharedPreferencesFactory create(Provider<? extends Context> contextProvider) {
        return new StorageBindingModule_ProvideSharedPreferencesFactory(contextProvider);
    }

    @Override
    public SharedPreferences get() {
        // Nothing is cached here: every get() fetches a Context and calls provideSharedPreferences
        // again.
        return StorageBindingModule.provideSharedPreferences(contextProvider.get());
    }
}
