/*
 * Declares reactive storage calls for rounds and for PlayerRound rows. Each call answers with one
 * RxJava Single, so a caller gets either a value or an error.
 */
package app.repository;

import java.util.List;

import io.reactivex.Single;

import net.weltanex.belotescore.data.models.PlayerRound;
import net.weltanex.belotescore.data.models.Round;

public interface RoundRepository {
    Single<Round> create(Round round);

    Single<Round> saveRound(Round round);

    Single<Integer> deleteById(int roundId);

    /**
     * Emits the number of player rounds stored.
     */
    Single<Integer> createPlayerRounds(List<PlayerRound> playerRounds);

    Single<PlayerRound> savePlayerRound(PlayerRound playerRound);
}
