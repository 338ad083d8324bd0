package app.text;

import kotlin.text.StringsKt;

public final class Labels {
    private Labels() {
    }

    /**
     * The symbol repeated count times: ('3', 2) gives "33" and a count of 0 gives "". Announce's
     * countSymbol reads the count back from it.
     */
    public static final String label(char symbol, int count) {
        return StringsKt.repeat(String.valueOf(symbol), count);
    }
}
