/*
 * Adapts a Boolean validity listener into a function that takes the parsed Integer end value, and
 * reports true only for a non-null value above zero.
 */
package net.weltanex.belotescore.ui.custom;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ValidityCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
    final Function1<Boolean, Unit> onValidityChanged;

    @SuppressWarnings("unchecked")
    ValidityCallback(Function1<? super Boolean, Unit> onValidityChanged) {
        super(1);
        this.onValidityChanged = (Function1<Boolean, Unit>) onValidityChanged;
    }

    public final void onValueChanged(Integer input) {
        // For example, 5 gives true, while 0, -3 or null give false.
        boolean valid = input != null && input > 0;
        onValidityChanged.invoke(valid);
    }

    @Override
    public Unit invoke(Integer input) {
        onValueChanged(input);
        return Unit.INSTANCE;
    }
}
