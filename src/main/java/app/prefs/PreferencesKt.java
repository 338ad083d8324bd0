/*
 * Reads and writes the scoring settings in a SharedPreferences store, with keys taken mostly from
 * string resources and defaults from integer or boolean resources or from literals. Several ints
 * are bit masks: setJallalorRules and setCoincheRules build them from boolean flags, and the
 * isXxxBitN getters decode them with a single & test. The mode getters collapse any stored value
 * other than 1 to 0. Every getter re-reads the store, so a setter's change is seen on the next
 * call; setters write through apply(), and the multi-key setters put all their keys into one
 * editor so they are applied together.
 */
package app.prefs;

import android.content.SharedPreferences;
import android.content.res.Resources;

import net.weltanex.belotescore.R;

import app.game.EndCondition;
import app.game.GameMode;

import kotlin.jvm.internal.Intrinsics;

public final class PreferencesKt {
    /**
     * True when bit 2 of the jallalor final-score mask is set. Example: a stored 6 gives true here
     * and for bit 4, and false for bit 8.
     */
    public static final boolean isJallalorFinalItemsBit2(SharedPreferences sharedPreferences, Resources resources) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        return (sharedPreferences.getInt(resources.getString(R.string.items_to_calculate_the_final_jallalor_score_key), resources.getInteger(R.integer.items_to_calculate_the_final_jallalor_score_default)) & 2) == 2;
    }

    /**
     * Returns the raw jallalor final-score mask. setJallalorRules never sets bit 1, so values written
     * by it are even, from 0 to 14.
     */
    public static final int getJallalorFinalItems(SharedPreferences sharedPreferences, Resources resources) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        return sharedPreferences.getInt(resources.getString(R.string.items_to_calculate_the_final_jallalor_score_key), resources.getInteger(R.integer.items_to_calculate_the_final_jallalor_score_default));
    }

    /**
     * Set when setJallalorRules receives its second final-score flag. Example: a stored 10 (8+2)
     * gives false here.
     */
    public static final boolean isJallalorFinalItemsBit4(SharedPreferences sharedPreferences, Resources resources) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        return (sharedPreferences.getInt(resources.getString(R.string.items_to_calculate_the_final_jallalor_score_key), resources.getInteger(R.integer.items_to_calculate_the_final_jallalor_score_default)) & 4) == 4;
    }

    /**
     * Set by the third final-score flag of setJallalorRules. Example: a stored 12 gives true, a
     * stored 6 gives false.
     */
    public static final boolean isJallalorFinalItemsBit8(SharedPreferences sharedPreferences, Resources resources) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        return (sharedPreferences.getInt(resources.getString(R.string.items_to_calculate_the_final_jallalor_score_key), resources.getInteger(R.integer.items_to_calculate_the_final_jallalor_score_default)) & 8) == 8;
    }

    /**
     * Values written by setCoincheRules are always odd, from 1 to 15, because it adds 1.
     * setCoincheFinalItems stores whatever int it is given.
     */
    public static final int getCoincheFinalItems(SharedPreferences sharedPreferences, Resources resources) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        return sharedPreferences.getInt(resources.getString(R.string.items_to_calculate_the_final_coinche_score_key), resources.getInteger(R.integer.items_to_calculate_the_final_coinche_score_default));
    }

    /**
     * Stores i as given, with no masking. Unlike setCoincheRules, this can leave bit 1 cleared or
     * set bits that no getter here tests.
     */
    public static final void setCoincheFinalItems(SharedPreferences sharedPreferences, Resources resources, int i) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        sharedPreferences.edit().putInt(resources.getString(R.string.items_to_calculate_the_final_coinche_score_key), i).apply();
    }

    /**
     * True for any mask written by setCoincheRules, since that setter adds 1 unconditionally. It
     * can be false only for a value from setCoincheFinalItems or from the resource default.
     */
    public static final boolean isCoincheFinalItemsBit1(SharedPreferences sharedPreferences, Resources resources) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        return (sharedPreferences.getInt(resources.getString(R.string.items_to_calculate_the_final_coinche_score_key), resources.getInteger(R.integer.items_to_calculate_the_final_coinche_score_default)) & 1) == 1;
    }

    /**
     * Example: a stored 11 (8+2+1) gives true here, false for bit 4 and true for bit 8.
     */
    public static final boolean isCoincheFinalItemsBit2(SharedPreferences sharedPreferences, Resources resources) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        return (sharedPreferences.getInt(resources.getString(R.string.items_to_calculate_the_final_coinche_score_key), resources.getInteger(R.integer.items_to_calculate_the_final_coinche_score_default)) & 2) == 2;
    }

    /**
     * Mirrors the second final-score flag of setCoincheRules. Example: a stored 7 gives true, a
     * stored 11 gives false.
     */
    public static final boolean isCoincheFinalItemsBit4(SharedPreferences sharedPreferences, Resources resources) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        return (sharedPreferences.getInt(resources.getString(R.string.items_to_calculate_the_final_coinche_score_key), resources.getInteger(R.integer.items_to_calculate_the_final_coinche_score_default)) & 4) == 4;
    }

    /**
     * Mirrors the third final-score flag of setCoincheRules. Example: a stored 9 gives true.
     */
    public static final boolean isCoincheFinalItemsBit8(SharedPreferences sharedPreferences, Resources resources) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        return (sharedPreferences.getInt(resources.getString(R.string.items_to_calculate_the_final_coinche_score_key), resources.getInteger(R.integer.items_to_calculate_the_final_coinche_score_default)) & 8) == 8;
    }

    /**
     * Returns 1 only for a stored 1. Any other int, such as 2 or -1, reads as 0, so the result is
     * always 0 or 1.
     */
    public static final int getFinalScoreMode(SharedPreferences sharedPreferences, Resources resources) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        return sharedPreferences.getInt(resources.getString(R.string.items_to_calculate_the_final_score_key), resources.getInteger(R.integer.items_to_calculate_the_final_score_default)) != 1 ? 0 : 1;
    }

    /**
     * Uses a literal key with the int value of GameMode.PLAYER as default; setTeamPlayerMode
     * writes the same key. The key must hold an int, since SharedPreferences.getInt throws
     * ClassCastException for a value of another type.
     */
    public static final GameMode getTeamPlayerMode(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        return GameMode.finder.find(sharedPreferences.getInt("teamPlayerMode", GameMode.PLAYER.getValue()));
    }

    /**
     * setCoincheRules writes 1 or 3 here, so bit 2 is set exactly when its first flag was true.
     */
    public static final boolean isCoincheContractConditionsBit2(SharedPreferences sharedPreferences, Resources resources) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        return (sharedPreferences.getInt(resources.getString(R.string.coinche_rules_successful_contract_conditions_key), resources.getInteger(R.integer.coinche_rules_successful_contract_conditions_default)) & 2) == 2;
    }

    /**
     * setJallalorRules writes 1 plus 2 for its first flag plus 4 for its second, so bit 2 follows
     * the first flag. Example: 5 gives false here and true for bit 4.
     */
    public static final boolean isJallalorContractItemsBit2(SharedPreferences sharedPreferences, Resources resources) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        return (sharedPreferences.getInt(resources.getString(R.string.jallalor_rules_successful_contract_items_key), resources.getInteger(R.integer.jallalor_rules_successful_contract_items_default)) & 2) == 2;
    }

    /**
     * Encoded as for jallalor, but from the second and third flags of setCoincheRules. Example: a
     * stored 3 gives true.
     */
    public static final boolean isCoincheContractItemsBit2(SharedPreferences sharedPreferences, Resources resources) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        return (sharedPreferences.getInt(resources.getString(R.string.coinche_rules_successful_contract_items_key), resources.getInteger(R.integer.coinche_rules_successful_contract_items_default)) & 2) == 2;
    }

    /**
     * Follows the positive-points flag of setJallalorRules. Example: a stored 7 gives true, a
     * stored 3 gives false.
     */
    public static final boolean isJallalorContractItemsBit4(SharedPreferences sharedPreferences, Resources resources) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        return (sharedPreferences.getInt(resources.getString(R.string.jallalor_rules_successful_contract_items_key), resources.getInteger(R.integer.jallalor_rules_successful_contract_items_default)) & 4) == 4;
    }

    public static final boolean isCoincheContractItemsBit4(SharedPreferences sharedPreferences, Resources resources) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        return (sharedPreferences.getInt(resources.getString(R.string.coinche_rules_successful_contract_items_key), resources.getInteger(R.integer.coinche_rules_successful_contract_items_default)) & 4) == 4;
    }

    /**
     * Values written by setJallalorRules are odd, from 1 to 7, because bit 1 is always added.
     */
    public static final int getJallalorContractItems(SharedPreferences sharedPreferences, Resources resources) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        return sharedPreferences.getInt(resources.getString(R.string.jallalor_rules_successful_contract_items_key), resources.getInteger(R.integer.jallalor_rules_successful_contract_items_default));
    }

    public static final int getCoincheContractItems(SharedPreferences sharedPreferences, Resources resources) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        return sharedPreferences.getInt(resources.getString(R.string.coinche_rules_successful_contract_items_key), resources.getInteger(R.integer.coinche_rules_successful_contract_items_default));
    }

    /**
     * setCoincheRules stores its last argument here unchanged, and this getter maps it: 1 stays 1,
     * while 0, 2 or any other int give 0.
     */
    public static final int getCoincheSurcoincheMultiplierMode(SharedPreferences sharedPreferences, Resources resources) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        return sharedPreferences.getInt(resources.getString(R.string.points_to_multiply_for_a_coinche_surcoinche_key), resources.getInteger(R.integer.points_to_multiply_for_a_coinche_surcoinche_default)) != 1 ? 0 : 1;
    }

    /**
     * Shared by jallalor and coinche; the per-game getters below add the disabled case on top of it.
     */
    public static final int getRoundScoreRule(SharedPreferences sharedPreferences, Resources resources) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        // A stored 1 gives 1, and any other int gives 0. setRoundScoreSettings writes the rule
        // without checking it, so a stored 5 also reads as 0.
        return sharedPreferences.getInt(resources.getString(R.string.round_score_rule_key), resources.getInteger(R.integer.round_score_rule_default)) != 1 ? 0 : 1;
    }

    /**
     * Literal key with a hard-coded default of true, written by setShowNoTrumpAllTrumpsCardValues.
     */
    public static final boolean isShowNoTrumpAllTrumpsCardValues(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        return sharedPreferences.getBoolean("SHOW_NO_TRUMP_ALL_TRUMPS_CARD_VALUES", true);
    }

    /**
     * Separate key from the jallalor- and coinche-specific flags below, with its own default of
     * false.
     */
    public static final boolean isNoTrumpsAllTrumpsAllowed(SharedPreferences sharedPreferences, Resources resources) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        return sharedPreferences.getBoolean(resources.getString(R.string.no_trumps_all_trumps_allowed_key), false);
    }

    /**
     * The hard-coded defaults differ: jallalor defaults to false, coinche (next) to true. Changing
     * either changes behaviour wherever the setting was never saved.
     */
    public static final boolean isNoTrumpsAllTrumpsAllowedForJallalor(SharedPreferences sharedPreferences, Resources resources) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        return sharedPreferences.getBoolean(resources.getString(R.string.no_trumps_all_trumps_allowed_for_jallalor_key), false);
    }

    /**
     * Defaults to true when the key was never written, unlike the jallalor flag above.
     */
    public static final boolean isNoTrumpsAllTrumpsAllowedForCoinche(SharedPreferences sharedPreferences, Resources resources) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        return sharedPreferences.getBoolean(resources.getString(R.string.no_trumps_all_trumps_allowed_for_coinche_key), true);
    }

    /**
     * Returns -1 when round scoring is off for jallalor, otherwise 0 or 1 from getRoundScoreRule.
     * Callers must treat -1 as a third state, not as a rule.
     */
    public static final int getJallalorRoundScoreRule(SharedPreferences sharedPreferences, Resources resources) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        // Example: with round score for jallalor off the result is -1 whatever rule is stored;
        // with it on and a stored rule of 1 the result is 1.
        return !isRoundScoreForJallalor(sharedPreferences, resources) ? -1 : getRoundScoreRule(sharedPreferences, resources);
    }

    /**
     * Same three-valued result as getJallalorRoundScoreRule, gated by the coinche flag instead.
     */
    public static final int getCoincheRoundScoreRule(SharedPreferences sharedPreferences, Resources resources) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        return !isRoundScoreForCoinche(sharedPreferences, resources) ? -1 : getRoundScoreRule(sharedPreferences, resources);
    }

    /**
     * Default comes from a bool resource. Written together with the coinche flag and the shared
     * rule by setRoundScoreSettings.
     */
    public static final boolean isRoundScoreForJallalor(SharedPreferences sharedPreferences, Resources resources) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        return sharedPreferences.getBoolean(resources.getString(R.string.round_score_for_jallalor_key), resources.getBoolean(R.bool.round_score_for_jallalor_default));
    }

    public static final boolean isRoundScoreForCoinche(SharedPreferences sharedPreferences, Resources resources) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        return sharedPreferences.getBoolean(resources.getString(R.string.round_score_for_coinche_key), resources.getBoolean(R.bool.round_score_for_coinche_default));
    }

    /**
     * Writes the literal key read by isShowNoTrumpAllTrumpsCardValues; a stored false overrides
     * that getter's default of true.
     */
    public static final void setShowNoTrumpAllTrumpsCardValues(SharedPreferences sharedPreferences, boolean z) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        sharedPreferences.edit().putBoolean("SHOW_NO_TRUMP_ALL_TRUMPS_CARD_VALUES", z).apply();
    }

    /**
     * Stores the enum's int value. Renumbering GameMode values would change how already saved
     * settings are decoded by getTeamPlayerMode.
     */
    public static final void setTeamPlayerMode(SharedPreferences sharedPreferences, GameMode gameMode) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(gameMode, "teamPlayerMode");
        sharedPreferences.edit().putInt("teamPlayerMode", gameMode.getValue()).apply();
    }

    public static final void setShowCoincheCalculationDisclaimer(SharedPreferences sharedPreferences, Resources resources, boolean z) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        sharedPreferences.edit().putBoolean(resources.getString(R.string.show_coinche_calculation_disclaimer_key), z).apply();
    }

    /**
     * Default comes from a bool resource, unlike most flags below, whose defaults are literals.
     */
    public static final boolean isShowCoincheCalculationDisclaimer(SharedPreferences sharedPreferences, Resources resources) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        return sharedPreferences.getBoolean(resources.getString(R.string.show_coinche_calculation_disclaimer_key), resources.getBoolean(R.bool.show_coinche_calculation_disclaimer_default));
    }

    /**
     * A hard-coded default of true applies until the key is written; no setter here writes this
     * key.
     */
    public static final boolean isDealerShowChoice(SharedPreferences sharedPreferences, Resources resources) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        return sharedPreferences.getBoolean(resources.getString(R.string.dealer_show_choice_key), true);
    }

    /**
     * Written together with declarations_cannot_be_lost by setCapotAndDeclarationsRules, and
     * defaults to true until then.
     */
    public static final boolean isCapotDeclaration(SharedPreferences sharedPreferences, Resources resources) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        return sharedPreferences.getBoolean(resources.getString(R.string.capot_declaration_key), true);
    }

    public static final boolean isSuitHelpMainScreen(SharedPreferences sharedPreferences, Resources resources) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        return sharedPreferences.getBoolean(resources.getString(R.string.suit_help_main_screen_key), true);
    }

    public static final boolean isAskForNoTrumpsAllTrumps(SharedPreferences sharedPreferences, Resources resources) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        return sharedPreferences.getBoolean(resources.getString(R.string.ask_for_no_trumps_all_trumps_key), true);
    }

    /**
     * Defaults to false, the opposite of the capot flag stored in the same setter.
     */
    public static final boolean isDeclarationsCannotBeLost(SharedPreferences sharedPreferences, Resources resources) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        return sharedPreferences.getBoolean(resources.getString(R.string.declarations_cannot_be_lost_key), false);
    }

    /**
     * One key serves both games. It is stored as the EndCondition code, with the POINTS code as
     * default, and is decoded by EndCondition.Companion.fromCode.
     */
    public static final EndCondition getEndGameType(SharedPreferences sharedPreferences, Resources resources) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        return EndCondition.Companion.fromCode(sharedPreferences.getInt(resources.getString(R.string.end_game_type_jallalor_coinche_key), EndCondition.POINTS.getCode()));
    }

    /**
     * Returns what setEndGameSettings stored from its pointsToReachToLose argument.
     */
    public static final int getEndGamePointsJallalor(SharedPreferences sharedPreferences, Resources resources) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        return sharedPreferences.getInt(resources.getString(R.string.end_game_points_jallalor_value_key), resources.getInteger(R.integer.end_game_points_jallalor_default_value));
    }

    /**
     * Returns what setEndGameSettings stored from its roundsToFinishTheGame argument.
     */
    public static final int getEndGameRoundsJallalor(SharedPreferences sharedPreferences, Resources resources) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        return sharedPreferences.getInt(resources.getString(R.string.end_game_rounds_jallalor_value_key), resources.getInteger(R.integer.end_game_rounds_jallalor_default_value));
    }

    /**
     * Returns what setEndGameSettings stored from its pointsToReachToWin argument.
     */
    public static final int getEndGamePointsCoinche(SharedPreferences sharedPreferences, Resources resources) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        return sharedPreferences.getInt(resources.getString(R.string.end_game_points_coinche_value_key), resources.getInteger(R.integer.end_game_points_coinche_default_value));
    }

    /**
     * Returns what setEndGameSettings stored from its roundsToWin argument.
     */
    public static final int getEndGameRoundsCoinche(SharedPreferences sharedPreferences, Resources resources) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        return sharedPreferences.getInt(resources.getString(R.string.end_game_rounds_coinche_value_key), resources.getInteger(R.integer.end_game_rounds_coinche_default_value));
    }

    /**
     * Packs the flags into two masks. The contract items are 1 + 2 (finish contract) + 4 (positive
     * points), and the final score is 2/4/8 for the three final-score flags. Example: (true,
     * false, false, true, true) stores 3 and 12. Both keys go into one editor, so readers see both
     * or neither after apply.
     */
    public static final void setJallalorRules(SharedPreferences sharedPreferences, Resources resources, boolean isRequiredToFinishContract, boolean isRequiredToFinishWithPositivePoints, boolean isItemToCalculateTheFinalScore, boolean isItemToCalculateTheFinalScore2, boolean isItemToCalculateTheFinalScore3) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        sharedPreferences.edit()
                .putInt(resources.getString(R.string.jallalor_rules_successful_contract_items_key), (isRequiredToFinishContract ? 2 : 0) + 1 + (isRequiredToFinishWithPositivePoints ? 4 : 0))
                .putInt(resources.getString(R.string.items_to_calculate_the_final_jallalor_score_key), (isItemToCalculateTheFinalScore ? 2 : 0) + 0 + (isItemToCalculateTheFinalScore2 ? 4 : 0) + (isItemToCalculateTheFinalScore3 ? 8 : 0))
                .apply();
    }

    /**
     * Like setJallalorRules, but it also stores the contract conditions (1, or 3 with the first
     * flag). It forces bit 1 in the final-score mask, so true,false,true gives 11. The surcoinche
     * int is stored unchanged.
     */
    public static final void setCoincheRules(SharedPreferences sharedPreferences, Resources resources, boolean isRequiredToFinishContractOriginally, boolean isRequiredToFinishContract, boolean isRequiredToFinishWithPositivePoints, boolean isItemToCalculateTheFinalScore, boolean isItemToCalculateTheFinalScore2, boolean isItemToCalculateTheFinalScore3, int pointsToMultiplyForASurcoinche) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        // The contract items use the same encoding as setJallalorRules. Example: (true, true) in
        // the second and third flags gives 7. All four keys share one editor and one apply.
        sharedPreferences.edit()
                .putInt(resources.getString(R.string.coinche_rules_successful_contract_conditions_key), (isRequiredToFinishContractOriginally ? 2 : 0) + 1)
                .putInt(resources.getString(R.string.coinche_rules_successful_contract_items_key), (isRequiredToFinishContract ? 2 : 0) + 1 + (isRequiredToFinishWithPositivePoints ? 4 : 0))
                .putInt(resources.getString(R.string.items_to_calculate_the_final_coinche_score_key), (isItemToCalculateTheFinalScore ? 2 : 0) + 1 + (isItemToCalculateTheFinalScore2 ? 4 : 0) + (isItemToCalculateTheFinalScore3 ? 8 : 0))
                .putInt(resources.getString(R.string.points_to_multiply_for_a_coinche_surcoinche_key), pointsToMultiplyForASurcoinche)
                .apply();
    }

    /**
     * Writes both booleans in one editor. Until then isCapotDeclaration reads true and
     * isDeclarationsCannotBeLost reads false.
     */
    public static final void setCapotAndDeclarationsRules(SharedPreferences sharedPreferences, Resources resources, boolean hasCapotDeclaration, boolean areDeclarationsCannotBeLost) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        sharedPreferences.edit()
                .putBoolean(resources.getString(R.string.capot_declaration_key), hasCapotDeclaration)
                .putBoolean(resources.getString(R.string.declarations_cannot_be_lost_key), areDeclarationsCannotBeLost)
                .apply();
    }

    /**
     * The first points/rounds pair is stored under the jallalor keys and the second pair under the
     * coinche keys. The four end-game getters read them back by those keys. Values are stored
     * without range checks.
     */
    public static final void setEndGameSettings(SharedPreferences sharedPreferences, Resources resources, EndCondition endGameType, int pointsToReachToLose, int roundsToFinishTheGame, int pointsToReachToWin, int roundsToWin) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(endGameType, "endGameType");
        // Only the code of endGameType is stored, so getEndGameType can return the same constant
        // only while fromCode maps that code back.
        sharedPreferences.edit()
                .putInt(resources.getString(R.string.end_game_type_jallalor_coinche_key), endGameType.getCode())
                .putInt(resources.getString(R.string.end_game_points_jallalor_value_key), pointsToReachToLose)
                .putInt(resources.getString(R.string.end_game_rounds_jallalor_value_key), roundsToFinishTheGame)
                .putInt(resources.getString(R.string.end_game_points_coinche_value_key), pointsToReachToWin)
                .putInt(resources.getString(R.string.end_game_rounds_coinche_value_key), roundsToWin)
                .apply();
    }

    /**
     * The shared rule is stored as given; the readers later collapse any value other than 1 to 0,
     * and the per-game flags turn it into -1 when off.
     */
    public static final void setRoundScoreSettings(SharedPreferences sharedPreferences, Resources resources, boolean roundScoreForJallalor, boolean roundScoreForCoinche, int roundScoreRule) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        sharedPreferences.edit()
                .putBoolean(resources.getString(R.string.round_score_for_jallalor_key), roundScoreForJallalor)
                .putBoolean(resources.getString(R.string.round_score_for_coinche_key), roundScoreForCoinche)
                .putInt(resources.getString(R.string.round_score_rule_key), roundScoreRule)
                .apply();
    }

    /**
     * Pairs with isAskForNoTrumpsAllTrumps, whose default of true holds until this is called.
     */
    public static final void setAskForNoTrumpsAllTrumps(SharedPreferences sharedPreferences, Resources resources, boolean z) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        sharedPreferences.edit().putBoolean(resources.getString(R.string.ask_for_no_trumps_all_trumps_key), z).apply();
    }

    /**
     * Writes the key read by isNoTrumpsAllTrumpsAllowedForJallalor, not the general key read by
     * isNoTrumpsAllTrumpsAllowed.
     */
    public static final void setNoTrumpsAllTrumpsAllowedForJallalor(SharedPreferences sharedPreferences, Resources resources, boolean z) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        sharedPreferences.edit().putBoolean(resources.getString(R.string.no_trumps_all_trumps_allowed_for_jallalor_key), z).apply();
    }

    /**
     * Writes the key read by isNoTrumpsAllTrumpsAllowedForCoinche, replacing its default of true.
     */
    public static final void setNoTrumpsAllTrumpsAllowedForCoinche(SharedPreferences sharedPreferences, Resources resources, boolean z) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        sharedPreferences.edit().putBoolean(resources.getString(R.string.no_trumps_all_trumps_allowed_for_coinche_key), z).apply();
    }

    /**
     * Literal key like "teamPlayerMode"; false when never written.
     */
    public static final boolean getAggregateScores(SharedPreferences sharedPreferences, Resources resources) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        return sharedPreferences.getBoolean("aggregate_scores", false);
    }

    /**
     * Writes the same literal key that getAggregateScores reads.
     */
    public static final void setAggregateScores(SharedPreferences sharedPreferences, Resources resources, boolean z) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        sharedPreferences.edit().putBoolean("aggregate_scores", z).apply();
    }

    /**
     * The three flags below record the database upgrade steps 4, 6 and 8 of JallalorDatabaseHelper.
     */
    public static final void setVersion4UpgradeFlag(SharedPreferences sharedPreferences, Resources resources, boolean z) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        // Uses a literal key. With apply() the new value is visible to readers of this
        // SharedPreferences object at once, while the disk write happens later.
        sharedPreferences.edit().putBoolean("version_4_upgrade", z).apply();
    }

    public static final void setVersion6UpgradeFlag(SharedPreferences sharedPreferences, Resources resources, boolean z) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        sharedPreferences.edit().putBoolean("version_6_upgrade", z).apply();
    }

    public static final void setVersion8UpgradeFlag(SharedPreferences sharedPreferences, Resources resources, boolean z) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        sharedPreferences.edit().putBoolean("version_8_upgrade", z).apply();
    }
}
