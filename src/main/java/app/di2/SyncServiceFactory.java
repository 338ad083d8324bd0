/*
 * Supplies a NewGameLogger by asking the stored PreferencesModule's provideSharedPreferences for
 * it on each get(). The call goes through the static provideSyncService, which throws
 * NullPointerException if the module returns null.
 */
package app.di2;

import app.jallalor.NewGameLogger;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SyncServiceFactory implements Provider<NewGameLogger> {
    private final PreferencesModule component;

    public SyncServiceFactory(PreferencesModule component) {
        this.component = component;
    }

    public static SyncServiceFactory create(PreferencesModule component) {
        return new SyncServiceFactory(component);
    }

    public static NewGameLogger provideSyncService(PreferencesModule component) {
        return Preconditions.checkNotNull(component.provideSharedPreferences());
    }

    @Override
    public NewGameLogger get() {
        return provideSyncService(component);
    }
}
