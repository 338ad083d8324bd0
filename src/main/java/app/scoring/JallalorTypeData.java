package app.scoring;

import app.game.Variant;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs a variant with an int value. Only the variant is checked for null; the value is
 * unrestricted.
 */
public final class JallalorTypeData {
    private final Variant jallalorType;
    private final int value;

    public JallalorTypeData(int value, Variant jallalorType) {
        Intrinsics.checkNotNullParameter(jallalorType, "jallalorType");
        this.value = value;
        this.jallalorType = jallalorType;
    }

    public final Variant getJallalorType() {
        return this.jallalorType;
    }

    public final int getValue() {
        return this.value;
    }
}
