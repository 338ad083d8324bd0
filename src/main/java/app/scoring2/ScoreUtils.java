/*
 * Converts between a pair of per-team counts, each 0 to 5, and a single index from -1 to 34, and
 * labels one count for display. getPairIndex and getScorePair undo each other on that range. Pairs
 * with both values below 5, other than (0, 0), take 0 to 23. Pairs where only team two has 5 take
 * 24 to 28. Pairs where team one has 5 take 29 to 34. (0, 0) takes -1.
 */
package app.scoring2;

import android.content.res.Resources;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import net.weltanex.belotescore.R;

public final class ScoreUtils {

    /**
     * Scores 0 to 4 show as the digit and 5 as the golden_jallalor string. Any other value,
     * including negatives, gives an empty string.
     */
    public static final String getRoundLabel(Resources resources, int score) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        return (score >= 0 && score < 5) ? String.valueOf(score) :
                score == 5 ? resources.getString(R.string.golden_jallalor) : "";
    }

    /**
     * For example, (2, 3) gives 12, and getScorePair(12) gives back (2, 3).
     */
    public static final int getPairIndex(int teamOne, int teamTwo) {
        int index;
        // The first matching branch sets the index and the single return below hands it back.
        if (teamOne == 0 && teamTwo == 0) {
            index = -1;
        } else if (teamOne == 0 && teamTwo == 1) {
            index = 1;
        } else if (teamOne == 0 && teamTwo == 2) {
            index = 2;
        } else if (teamOne == 0 && teamTwo == 3) {
            index = 3;
        } else if (teamOne == 0 && teamTwo == 4) {
            index = 4;
        } else if (teamOne == 0 && teamTwo == 5) {
            // Pairs containing a 5 use 24 and up, which leaves 0 to 23 for pairs below 5.
            index = 24;
        } else if (teamOne == 1 && teamTwo == 0) {
            // (1, 0) takes index 0, which no (0, k) pair uses because (0, 0) maps to -1.
            index = 0;
        } else if (teamOne == 1 && teamTwo == 1) {
            index = 5;
        } else if (teamOne == 1 && teamTwo == 2) {
            index = 6;
        } else if (teamOne == 1 && teamTwo == 3) {
            index = 7;
        } else if (teamOne == 1 && teamTwo == 4) {
            index = 8;
        } else if (teamOne == 1 && teamTwo == 5) {
            index = 25;
        } else if (teamOne == 2 && teamTwo== 0) {
            index = 9;
        } else if (teamOne == 2 && teamTwo == 1) {
            index = 10;
        } else if (teamOne == 2 && teamTwo == 2) {
            index = 11;
        } else if (teamOne == 2 && teamTwo == 3) {
            index = 12;
        } else if (teamOne == 2 && teamTwo == 4) {
            index = 13;
        } else if (teamOne == 2 && teamTwo == 5) {
            index = 26;
        } else if (teamOne == 3 && teamTwo == 0) {
            index = 14;
        } else if (teamOne == 3 && teamTwo == 1) {
            index = 15;
        } else if (teamOne == 3 && teamTwo == 2) {
            index = 16;
        } else if (teamOne == 3 && teamTwo == 3) {
            index = 17;
        } else if (teamOne == 3 && teamTwo == 4) {
            index = 18;
        } else if (teamOne == 3 && teamTwo == 5) {
            index = 27;
        } else if (teamOne == 4 && teamTwo == 0) {
            index = 19;
        } else if (teamOne == 4 && teamTwo == 1) {
            index = 20;
        } else if (teamOne == 4 && teamTwo == 2) {
            index = 21;
        } else if (teamOne == 4 && teamTwo == 3) {
            index = 22;
        } else if (teamOne == 4 && teamTwo == 4) {
            index = 23;
        } else if (teamOne == 4 && teamTwo == 5) {
            index = 28;
        } else if (teamOne == 5 && teamTwo == 0) {
            index = 29;
        } else if (teamOne == 5 && teamTwo == 1) {
            index = 30;
        } else if (teamOne == 5 && teamTwo == 2) {
            index = 31;
        } else if (teamOne == 5 && teamTwo == 3) {
            index = 32;
        } else if (teamOne == 5 && teamTwo == 4) {
            index = 33;
        } else if (teamOne == 5 && teamTwo == 5) {
            index = 34;
        } else {
            // Negative values and values above 5 for either team end here, the same as (0, 0).
            index = -1;
        }
        return index;
    }

    /**
     * Example: 24 gives (0, 5) and 29 gives (5, 0).
     */
    public static final Pair<Integer, Integer> getScorePair(int score) {
        switch (score) {
            case -1:
                // -1 is the index getPairIndex returns for (0, 0).
                return new Pair<>(0, 0);
            case 0:
                return new Pair<>(1, 0);
            case 1:
                return new Pair<>(0, 1);
            case 2:
                return new Pair<>(0, 2);
            case 3:
                return new Pair<>(0, 3);
            case 4:
                return new Pair<>(0, 4);
            case 5:
                return new Pair<>(1, 1);
            case 6:
                return new Pair<>(1, 2);
            case 7:
                return new Pair<>(1, 3);
            case 8:
                return new Pair<>(1, 4);
            case 9:
                return new Pair<>(2, 0);
            case 10:
                return new Pair<>(2, 1);
            case 11:
                return new Pair<>(2, 2);
            case 12:
                return new Pair<>(2, 3);
            case 13:
                return new Pair<>(2, 4);
            case 14:
                return new Pair<>(3, 0);
            case 15:
                return new Pair<>(3, 1);
            case 16:
                return new Pair<>(3, 2);
            case 17:
                return new Pair<>(3, 3);
            case 18:
                return new Pair<>(3, 4);
            case 19:
                return new Pair<>(4, 0);
            case 20:
                return new Pair<>(4, 1);
            case 21:
                return new Pair<>(4, 2);
            case 22:
                return new Pair<>(4, 3);
            case 23:
                return new Pair<>(4, 4);
            case 24:
                return new Pair<>(0, 5);
            case 25:
                return new Pair<>(1, 5);
            case 26:
                return new Pair<>(2, 5);
            case 27:
                return new Pair<>(3, 5);
            case 28:
                return new Pair<>(4, 5);
            case 29:
                return new Pair<>(5, 0);
            case 30:
                return new Pair<>(5, 1);
            case 31:
                return new Pair<>(5, 2);
            case 32:
                return new Pair<>(5, 3);
            case 33:
                return new Pair<>(5, 4);
            case 34:
                return new Pair<>(5, 5);
            default:
                // Any index outside -1 to 34 reads as (0, 0), the same as -1, instead of failing.
                return new Pair<>(0, 0);
        }
    }
}
