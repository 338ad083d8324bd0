/*
 * A single shared predicate that answers true for null and false for anything else. filterNotNull
 * uses it to drop nulls.
 */
package app.sequence;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

final class IsNull extends Lambda<Boolean> implements Function1<Object, Boolean> {
    public static final IsNull INSTANCE = new IsNull();

    IsNull() {
        super(1);
    }

    public final Boolean invoke(Object it) {
        return Boolean.valueOf(it == null);
    }
}
