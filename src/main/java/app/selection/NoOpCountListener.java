/*
 * Shared count callback that accepts the number of selected buttons and ignores it;
 * StyledButtonGroup uses it when that callback is left at its default.
 */
package app.selection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoOpCountListener extends Lambda implements Function1 {

    public static final NoOpCountListener INSTANCE = new NoOpCountListener();

    NoOpCountListener() {
        super(1);
    }

    @Override
    public Object invoke(Object count) {
        this.onCountChanged(((Number) count).intValue());
        return Unit.INSTANCE;
    }

    public final void onCountChanged(int it) {
    }
}
