/*
 * Parses strings split at '#': the text before the first '#' is read as an int, and characters
 * after it are matched to constants through bySymbol, then their points are summed or their
 * occurrences counted. The static block fills bySymbol from values() once every constant exists.
 * getAll and getCarres return the same shared array of the six CARRE_ constants.
 */
package app.game;

import java.util.HashMap;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import net.weltanex.belotescore.R;

public enum Announce {

	TIERCE('3', 20, R.string.tierce), CINQUANTE('4', 50, R.string.quarte), CENT('5', 100, R.string.quint), CARRE_DAME('D', 100, R.string.queen), CARRE_ROI('R',
			100, R.string.king), CARRE_DIX('T', 100, R.string.ten), CARRE_AS('A', 100, R.string.ace), CARRE_NEUF('9', 150, R.string.nine), CARRE_VALET('V', 200,
					R.string.jack);

	public static final AnnounceCompanion Companion = new AnnounceCompanion(null);
	private static final Announce[] carres = {CARRE_DAME, CARRE_ROI, CARRE_DIX, CARRE_AS, CARRE_NEUF, CARRE_VALET};
	/**
	 * Initialised before the static block below runs, because static initialisers run in source
	 * order.
	 */
	private static final HashMap<Character, Announce> bySymbol = new HashMap();
	private final Character symbol;
	private final int points;
	private final int labelRes;

	static {
		for (Announce announce : values()) {
			Character symbol = announce.getSymbol();
			if (symbol == null) {
				continue;
			}
			bySymbol.put(symbol, announce);
		}
	}

	Announce(Character symbol, int points, int labelRes) {
		this.symbol = symbol;
		this.points = points;
		this.labelRes = labelRes;
	}

	public final Character getSymbol() {
		return this.symbol;
	}

	public final int getPoints() {
		return this.points;
	}

	public final int getLabelRes() {
		return this.labelRes;
	}

	// Counts how often this announce's symbol occurs in the part after the first '#'.
	public final int countSymbol(String str) {
		int count = 0;
		if (str == null) {
			return 0;
		}
		// Splits on every '#' and keeps element 1, so only the text between the first and second
		// '#' is scanned: for "2#VV9#A", CARRE_VALET counts 2. A string with no '#' gives null
		// here and a count of 0.
		String symbols = (String) CollectionsKt.getOrNull(StringsKt.split((CharSequence) str, new String[]{"#"}, false, 0), 1);
		if (symbols == null) {
			return 0;
		}
		int length = symbols.length();
		int i = 0;
		while (i < length) {
			char ch = symbols.charAt(i);
			i++;
			Character symbol = getSymbol();
			if (!(symbol == null) && ch == symbol.charValue()) {
				count++;
			}
		}
		return count;
	}

	public static final class AnnounceCompanion {
		private AnnounceCompanion() {
		}

		public AnnounceCompanion(DefaultConstructorMarker marker) {
			this();
		}

		public final int parsePrefixCount(String str) {
			if (str == null || !StringsKt.contains((CharSequence) str, (CharSequence) "#", false)) {
				return -1;
			}
			// "3#VV" gives 3, while an empty or non-numeric prefix such as "#VV" makes
			// Integer.valueOf throw NumberFormatException.
			String prefix = str.substring(0, StringsKt.indexOf((CharSequence) str, '#', 0, false));
			Integer num = Integer.valueOf(prefix);
			return num.intValue();
		}

		public final int scoreOfSymbols(String str) {
			int points = 0;
			if (str != null) {
				int length = str.length();
				int i = 0;
				while (i < length) {
					char ch = str.charAt(i);
					Announce announce = (Announce) Announce.getBySymbol().get(Character.valueOf(ch));
					// Unmapped characters, '#' included, add 0, so "3V" scores 20 + 200 = 220.
					points += announce == null ? 0 : announce.getPoints();
					i++;
				}
				return points;
			}
			return points;
		}

		public final int scoreAfterHash(String str) {
			if (str == null || !StringsKt.contains((CharSequence) str, (CharSequence) "#", false)) {
				return 0;
			}
			// Scores everything after the first '#', unlike countSymbol, which reads a single
			// segment.
			String suffix = str.substring(StringsKt.indexOf((CharSequence) str, '#', 0, false) + 1);
			return scoreOfSymbols(suffix);
		}

		// Returns points when they count for the given team, otherwise 0.
		public final int bonusValue(int team, int points, int announcingTeam, int bestTeam, boolean compareBest) {
			// If compareBest is false, bestTeam is ignored and points count when announcingTeam
			// equals team and points > 0. If it is true, a best team other than the announcer
			// withholds them: team 0, points 50, announcer 0 and best 1 gives 0, against 50 when
			// not compared.
			boolean granted = true;
			if ((announcingTeam != team || points <= 0 || (compareBest && bestTeam >= 0 && bestTeam != announcingTeam))
					&& (!compareBest || announcingTeam == team || points <= 0 || bestTeam < 0 || bestTeam != announcingTeam)) {
				granted = false;
			}
            return granted ? points : 0;
		}

		public final Announce[] getAll() {
			return Announce.getCarres();
		}
	}

	public static final Announce[] getCarres() {
		return carres;
	}

	public static final HashMap getBySymbol() {
		return bySymbol;
	}
}
