/*
 * Catalogue of the sibling score-keeping apps, each with its package names, supported languages,
 * and icon, title and subtitle resources. A static block indexes every package name of every
 * constant in codeMap, and companion.find turns a package name back into its flavor, giving null
 * for names that are not listed. Each constant overrides getPackageName to return one of its own
 * listed names.
 */
package app.game;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import net.weltanex.belotescore.R;

public enum AppFlavor {
    /**
     * The first package name is the plain one and the second its .huawei variant; both are
     * indexed, so either one resolves to this flavor.
     */
    JALLALOR_SCORE(
        new String[]{"net.weltanex.belotescore", "net.weltanex.belotescore.huawei"},
        new String[]{"fr"},
        R.drawable.ic_logo_jallalor_score,
        R.string.jallalor_score_title,
        R.string.jallalor_score_sub_title
    ) {
        @Override
        public String getPackageName() {
            // Returns one of the two names in packageNames, chosen by Intrinsics.areEqual("gp", "hag").
            // Any new value must also be added to packageNames, or find will not resolve it.
            return Intrinsics.areEqual("gp", "hag") ? "net.weltanex.belotescore.huawei" : "net.weltanex.belotescore";
        }
    },
    TAROT_SCORE(new String[]{"net.weltanex.tarotscore", "net.weltanex.tarotscore.huawei"},
        new String[]{"fr"},
        2131230922,
        R.string.tarot_score_title,
        R.string.tarot_score_sub_title
    ) {
        @Override
        public String getPackageName() {
            return Intrinsics.areEqual("gp", "hag") ? "net.weltanex.tarotscore.huawei" : "net.weltanex.tarotscore";
        }
    },
    UNIVERSAL_SCORE(
        new String[]{"net.weltanex.universalscoretracker", "net.weltanex.universalscoretracker.huawei"},
        new String[]{"fr", "en"},
        2131230923,
        R.string.universal_score_title,
        R.string.universal_score_sub_title
    ) {
        @Override
        public String getPackageName() {
            return Intrinsics.areEqual("gp", "hag") ? "net.weltanex.universalscoretracker.huawei"
                    : "net.weltanex.universalscoretracker";
        }
    },
    SCRABBLE_SCORE(new String[]{"net.weltanex.scrabbleassistant", "net.weltanex.scrabbleassistant.huawei"},
        new String[]{"fr", "en"},
        2131230924,
        R.string.scrabble_score_title,
        R.string.scrabble_score_sub_title
    ) {
        @Override
        public String getPackageName() {
            return Intrinsics.areEqual("gp", "hag") ? "net.weltanex.scrabbleassistant.huawei" : "net.weltanex.scrabbleassistant";
        }
    };

    private final String[] packageNames;
    private final String[] languages;
    private final int iconRes;
    private final int titleRes;
    private final int subtitleRes;

    public static final AppFlavorFinder companion = new AppFlavorFinder();

    /**
     * Filled once in the static block; a package name listed by two constants would map to the
     * later one in values() order, because put overwrites.
     */
    private static final HashMap<String, AppFlavor> codeMap = new HashMap<>();

    static {
        for (AppFlavor flavor : values()) {
            for (String code : flavor.getPackageNames()) {
                codeMap.put(code, flavor);
            }
        }
    }

    AppFlavor(String[] packageNames, String[] languages, int iconRes, int titleRes,
              int subtitleRes) {
        this.packageNames = packageNames;
        this.languages = languages;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
    }

    /**
     * Returns the live map itself, so a caller that changes it also changes what find returns.
     */
    public static final HashMap getCodeMap() {
        return codeMap;
    }

    /**
     * Abstract, so each constant supplies its own choice among its packageNames.
     */
    public abstract String getPackageName();

    public final String[] getPackageNames() {
        return packageNames;
    }

    public final int getSubtitleRes() {
        return subtitleRes;
    }

    public final int getIconRes() {
        return iconRes;
    }

    public final String[] getLanguages() {
        return languages;
    }

    public final int getTitleRes() {
        return titleRes;
    }
    public static final class AppFlavorFinder {

        private AppFlavorFinder() {
        }

        /**
         * Throws on a null code; an unknown code gives null, which callers must check.
         */
        public final AppFlavor find(String code) {
            Intrinsics.checkNotNullParameter(code, "code");
            return (AppFlavor) getCodeMap().get(code);
        }
    }
}
