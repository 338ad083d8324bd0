package app.util2;

import timber.log.Timber;

import net.weltanex.belotescore.AbstractScoreApp;

import kotlin.jvm.internal.Intrinsics;

public final class DependencyInjector {
    public static final DependencyInjector INSTANCE = new DependencyInjector();

    private DependencyInjector() {
    }

    // Looks up the graph's inject method for the object's exact class by reflection.
    public final void inject(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "obj");
        // Any failure, including a missing inject method, goes to Timber.Forest.d and leaves the object's
        // fields uninjected.
        try {
            AbstractScoreApp.Companion companion = AbstractScoreApp.Companion;
            companion.getGraph().getClass().getMethod("inject", obj.getClass()).invoke(companion.getGraph(), obj);
        } catch (Exception e) {
            Timber.Forest.d(e);
        }
    }
}
