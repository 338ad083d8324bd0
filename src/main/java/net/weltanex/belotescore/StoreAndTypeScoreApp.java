/*
 * Root of the app's class chain, built on MultiDexApplication, with the final observeLifecycle
 * hook that onCreate calls.
 */
package net.weltanex.belotescore;

import androidx.lifecycle.Lifecycle;
import androidx.multidex.MultiDexApplication;

public abstract class StoreAndTypeScoreApp extends MultiDexApplication {
    public final void observeLifecycle(Lifecycle lifecycle) {
    }
}
