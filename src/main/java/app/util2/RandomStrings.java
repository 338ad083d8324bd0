package app.util2;

import java.util.ArrayList;

import kb.CollectionsKt;

import app.random.Random;

import zb.CharRange;

public final class RandomStrings {
    /**
     * Each character comes from 36 choices, a–z and 0–9. A length of zero returns "", and a
     * negative length throws from the ArrayList constructor.
     */
    public static final String randomAlphanumeric(int i) {
        ArrayList arrayList = new ArrayList(i);
        for (int i2 = 0; i2 < i; i2++) {
            arrayList.add(Character.valueOf(((Character) CollectionsKt.random(CollectionsKt.plus(new CharRange('a', 'z'), new CharRange('0', '9')), Random.Default)).charValue()));
        }
        return CollectionsKt.joinToString$default(arrayList, "", null, null, 0, null, null, 62, null);
    }
}
