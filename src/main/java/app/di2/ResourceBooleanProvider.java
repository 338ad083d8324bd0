/*
 * Builds an AuthManager from the broadcast_enable boolean resource, reading the resource again and
 * returning a new manager on each call.
 */
package app.di2;

import android.content.res.Resources;

import app.jallalor.AuthManager;
import kotlin.jvm.internal.Intrinsics;
import net.weltanex.belotescore.R;

public final class ResourceBooleanProvider {
  public final AuthManager provideBoolean(Resources resources) {
    Intrinsics.checkNotNullParameter(resources, "resources");
    return new AuthManager(resources.getBoolean(R.bool.broadcast_enable));
  }
}
