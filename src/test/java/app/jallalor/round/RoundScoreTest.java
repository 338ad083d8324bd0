/*
 * Checks the scores RoundScore gives one round in which team 0 always takes; each test sets card
 * points plus belote, announcements, capot or a contract, then reads both team scores back.
 */
package app.jallalor.round;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.game.Contract;
import app.game.Multiplier;
import app.game.Variant;
import net.weltanex.belotescore.data.models.Game;
import org.junit.Test;

/** Default game rules: no round rule, all score/contract items, announcements lost on capot. */
public class RoundScoreTest {
    /**
     * JUnit makes a new instance for each test, so a variant set on this game affects only that
     * test.
     */
    private final Game game = new Game();

    private RoundScore round(int p0, int p1) {
        RoundScore rs = new RoundScore(game, null);
        rs.setTakerTeam(0);
        rs.setTeamPoints(0, p0);
        rs.setTeamPoints(1, p1);
        return rs;
    }

    private void assertScores(RoundScore rs, int t0, int t1) {
        assertEquals(Integer.valueOf(t0), rs.getTeamPoints(0));
        assertEquals(Integer.valueOf(t1), rs.getTeamPoints(1));
    }

    @Test
    public void classicEachTeamGetsPointsPlusBeloteAndAnnouncements() {
        RoundScore rs = round(100, 62);
        rs.setTeamJallalor(0, 1);
        rs.setAnnouncePoints(1, 50);
        // Team 0 gets 100 plus 20 for belote, 120; team 1 gets 62 plus its 50 announced, 112.
        assertScores(rs, 120, 112);
        assertEquals(Integer.valueOf(120), rs.getTeam0Total());
    }

    @Test
    public void classicFallenTakerKeepsBeloteDefendersTakeTheRest() {
        RoundScore rs = round(60, 102);
        rs.setTeamJallalor(0, 1);
        rs.setAnnouncePoints(0, 20);
        // The taker falls and keeps only its 20 of belote; the defenders get all 162 plus the
        // taker's 20 announced, 182.
        assertScores(rs, 20, 182);
    }

    @Test
    public void capotIs252AndTakesTheAnnouncements() {
        RoundScore rs = round(0, 0);
        rs.setAnnouncePoints(1, 50);
        rs.setCapot(0);
        // 252 for capot plus the other side's 50 announced makes 302, and the other side gets 0.
        assertScores(rs, 302, 0);
    }

    @Test
    public void tieKeepsBothScoresAndFlagsLitige() {
        RoundScore rs = round(81, 81);
        assertScores(rs, 81, 81);
        assertTrue(rs.isLitige());
    }

    @Test
    public void coincheMadeDoublesContractPlus162() {
        game.setJallalorType(Variant.COINCHE.getCode());
        RoundScore rs = round(110, 52);
        rs.setContract(Contract.CONTRACT_100, Multiplier.NORMAL);
        // Made at normal, the taker scores points plus contract, 110 + 100 = 210, and the
        // defenders keep 52.
        assertScores(rs, 210, 52);
        rs.setContract(Contract.CONTRACT_100, Multiplier.COINCHE);
        // Coinched, the taker scores twice the contract plus 162, 2 × 100 + 162 = 362, and the
        // defenders get nothing.
        assertScores(rs, 362, 0);
    }

    @Test
    public void coincheFailedContractGoesToDefenders() {
        game.setJallalorType(Variant.COINCHE.getCode());
        RoundScore rs = round(110, 52);
        rs.setContract(Contract.CONTRACT_120, Multiplier.NORMAL);
        // 110 misses 120, so the defenders get 162 + 120 = 282; surcoinched, the contract counts
        // four times, 4 × 120 + 162 = 642.
        assertScores(rs, 0, 282);
        rs.setContract(Contract.CONTRACT_120, Multiplier.SURCOINCHE);
        assertScores(rs, 0, 642);
    }
}
