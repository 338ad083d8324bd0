/*
 * Lazy initializer that returns the MaterialDesignFont singleton; each MaterialIcon entry's
 * typeface value uses it.
 */
package app.icons;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TypefaceProvider extends Lambda<MaterialDesignFont> implements Function0<MaterialDesignFont> {

    public static final TypefaceProvider instance = new TypefaceProvider();

    TypefaceProvider() {
        super(0);
    }

    @Override
    public final MaterialDesignFont invoke() {
        return MaterialDesignFont.instance;
    }
}
