/*
 * Generates random strings of lowercase letters and digits.
 */
package app.util2;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import kotlin.random.Random;

import kotlin.ranges.CharRange;

public final class RandomStrings {
    public static final String randomAlphanumeric(int i) {
        ArrayList arrayList = new ArrayList(i);
        for (int i2 = 0; i2 < i; i2++) {
            // Each character is drawn uniformly from 36 symbols: a to z and 0 to 9.
            arrayList.add(Character.valueOf(((Character) CollectionsKt.random(CollectionsKt.plus(new CharRange('a', 'z'), new CharRange('0', '9')), Random.Default)).charValue()));
        }
        // A limit of -1 means no truncation; i of 0 gives an empty string.
        return CollectionsKt.joinToString(arrayList, "", "", "", -1, "...", null);
    }
}
