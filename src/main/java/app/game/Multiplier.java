package app.game;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.RangesKt;

import jallalor.game.AbstractGame;

import net.weltanex.belotescore.R;

public enum Multiplier {

	/**
	 * The factor scales the score: 1 for a normal game, 2 for coinche, 4 for surcoinche.
	 */
	NORMAL(0, 1, R.string.empty), COINCHE(1, 2, R.string.coinche_action), SURCOINCHE(2, 4, R.string.surcoinche_action);

	public static final MultiplierCompanion Companion = new MultiplierCompanion(null);
	private static final Map<Integer, Multiplier> byCode;
	private final int code;
	private final int factor;
	private final int labelRes;

	Multiplier(int code, int factor, int labelRes) {
		this.code = code;
		this.factor = factor;
		this.labelRes = labelRes;
	}

	public final int getCode() {
		return this.code;
	}

	public final int getLabelRes() {
		return this.labelRes;
	}

	public static final class MultiplierCompanion {
		private MultiplierCompanion() {
		}

		public MultiplierCompanion(DefaultConstructorMarker marker) {
			this();
		}

		public final Multiplier fromCode(Integer code) {
			// A null code and an unknown code both resolve to NORMAL.
			int key = code == null ? Multiplier.NORMAL.getCode() : code.intValue();
			Map<Integer, Multiplier> map = Multiplier.getByCode();
			Multiplier obj = map.get(key);
			return obj == null ? Multiplier.NORMAL : obj;
		}
	}

	/**
	 * score with Kotlin's default arguments: mask bit 32 makes fulfilled true and bit 64 makes
	 * contractHasJallalor true. The marker is ignored.
	 */
	public static ScoreResult scoreWithDefaults(Multiplier multiplier, AbstractGame<?, ?> game, int jallalorBonus, Contract contract, Integer capotScore,
			Integer generalScore, boolean fulfilled, boolean contractHasJallalor, int mask, Object marker) {
		return multiplier.score(game, jallalorBonus, contract, capotScore, generalScore, (mask & 32) != 0 || fulfilled,
				(mask & 64) != 0 || contractHasJallalor);
	}

	/**
	 * Bits of the score items choose what is counted: 1 is contract points (only when fulfilled),
	 * 2 is jallalor, 4 is general and 8 is capot. coincheItemsToMultiply 0 multiplies the contract
	 * points only. A value of 1 multiplies contract and jallalor. Any other value multiplies nothing
	 * and leaves the body label empty. General and capot are never multiplied. With factor 2,
	 * points 100 and jallalor 20, mode 0 gives "100 * 2 + 20" = 220, and mode 1 gives "(100 + 20) *
	 * 2" = 240.
	 */
	public final ScoreResult score(AbstractGame<?, ?> game, int jallalorBonus, Contract contract, Integer capotScore, Integer generalScore, boolean fulfilled,
			boolean contractHasJallalor) {
		int coincheItemsToMultiply = game.getCoincheItemsToMultiply();
		// Bits of the score items select which parts are counted.
		int items = game.getScoreItems();
		int points = (!fulfilled || (items & 1) != 1) ? 0 : contract.getPoints();
		int jallalor = (contractHasJallalor && (items & 2) == 2) ? jallalorBonus : 0;
		int general = ((items & 4) == 4 && generalScore != null) ? generalScore.intValue() : 0;
		int capot = ((items & 8) == 8 && capotScore != null) ? capotScore.intValue() : 0;
		String capotLabel = capot > 0 ? "\n+" + capot : "";
		String generalLabel = general > 0 ? "\n+" + general : "";
		String jallalorLabel = jallalor > 0 ? " + " + jallalor : "";
		String bodyLabel = "";
		if (coincheItemsToMultiply != 0) {
			if (coincheItemsToMultiply == 1) {
				if (points > 0) {
					if (this.factor <= 1 || points + jallalor <= 0) {
						bodyLabel = points + jallalorLabel;
					} else {
						bodyLabel = "(" + points + jallalorLabel + ") * " + this.factor;
					}
				} else if (this.factor <= 1 || points + jallalor <= 0) {
					bodyLabel = String.valueOf(jallalor);
				} else {
					bodyLabel = jallalorLabel + " * " + this.factor;
				}
				// The multiplication happens after the label is built, so the label shows the
				// values before the factor.
				points *= this.factor;
				jallalor *= this.factor;
			}
		} else {
			bodyLabel = this.factor > 1 && points > 0 ? points + " * " + this.factor + jallalorLabel : points + jallalorLabel;
			points *= this.factor;
		}
		return new ScoreResult(points + jallalor + general + capot, bodyLabel + generalLabel + capotLabel);
	}

	public static final Map getByCode() {
		return byCode;
	}

	static {
		Multiplier[] multipliers = values();
		LinkedHashMap linkedHashMap = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(multipliers.length), 16));
		for (Multiplier multiplier : multipliers) {
			linkedHashMap.put(Integer.valueOf(multiplier.getCode()), multiplier);
		}
		byCode = linkedHashMap;
	}
}
