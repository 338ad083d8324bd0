/*
 * Builds a shareable ScoreImage from a game: a title made from the share_title string resource,
 * plus a scoreboard rendered by ScoreImageRenderer. The title's two arguments depend on the game's
 * team-player mode: player names in PLAYER mode and team names in TEAM mode. execute wraps the
 * build in Single.defer, so nothing is formatted or rendered until subscription.
 */
package app.scoring;

import android.content.res.Resources;

import java.util.Arrays;

import kotlin.NoWhenBranchMatchedException;

import app.scoring2.ScoreImage;

import app.jallalor.ScoreImageRenderer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import app.usecase.BaseUseCase;

import jallalor.game.AbstractGame;
import jallalor.game.Player2;

import net.weltanex.belotescore.R;

import io.reactivex.Scheduler;
import io.reactivex.Single;

public final class ShareGameUseCase extends BaseUseCase<ScoreImage, AbstractGame<?, ?>> {
    public ShareGameUseCase(Resources resources, Scheduler executorThread, Scheduler uiThread) {
        super(resources, executorThread, uiThread);
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(executorThread, "executorThread");
        Intrinsics.checkNotNullParameter(uiThread, "uiThread");
    }

    private final ScoreImage buildShareContent(AbstractGame<?, ?> abstractGame) {
        String format;
        // Any mode other than PLAYER or TEAM throws NoWhenBranchMatchedException, and a null mode
        // throws NullPointerException from the switch.
        switch (abstractGame.getTeamPlayerMode()) {
            case PLAYER:
                StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
                String string = getResources().getString(R.string.share_title);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.share_title)");
                Object[] objArr = new Object[2];
                StringBuilder sb = new StringBuilder();
                Player2 team0Player0 = abstractGame.getTeam0Player0();
                // Each side's label joins its two player names with a slash. A missing player
                // appends the text null through StringBuilder, so a game lacking team 0's second
                // player gives a name followed by /null.
                StringBuilder append = sb.append((Object) (team0Player0 != null ? team0Player0.getPlayerName() : null)).append('/');
                Player2 team0Player1 = abstractGame.getTeam0Player1();
                objArr[0] = append.append((Object) (team0Player1 != null ? team0Player1.getPlayerName() : null)).toString();
                StringBuilder sb2 = new StringBuilder();
                Player2 team1Player0 = abstractGame.getTeam1Player0();
                StringBuilder append2 = sb2.append((Object) (team1Player0 != null ? team1Player0.getPlayerName() : null)).append(" / ");
                Player2 team1Player1 = abstractGame.getTeam1Player1();
                objArr[1] = append2.append((Object) (team1Player1 != null ? team1Player1.getPlayerName() : null)).toString();
                // The first format argument is team 0's label and the second is team 1's.
                // String.format ignores arguments that the resource does not reference.
                format = String.format(string, Arrays.copyOf(objArr, objArr.length));
                break;
            case TEAM:
                StringCompanionObject stringCompanionObject2 = StringCompanionObject.INSTANCE;
                String string2 = getResources().getString(R.string.share_title);
                Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.string.share_title)");
                // In TEAM mode the team names are passed as they are, so a null name formats as
                // null.
                Object[] objArr2 = {abstractGame.getTeam0Name(), abstractGame.getTeam1Name()};
                format = String.format(string2, Arrays.copyOf(objArr2, objArr2.length));
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        // The title and the rendered scoreboard are paired in one ScoreImage. Rendering takes the
        // whole game, not just the names used in the title.
        return new ScoreImage(format, ScoreImageRenderer.INSTANCE.renderScoreboard(abstractGame));
    }

    @Override
    protected Single<ScoreImage> execute(AbstractGame<?, ?> parameter) {
        Intrinsics.checkNotNullParameter(parameter, "parameter");
        // Deferring means an exception from formatting or rendering reaches the subscriber as an
        // error instead of escaping from execute. Each subscription also builds a fresh image.
        Single<ScoreImage> defer = Single.defer(() -> Single.just(buildShareContent(parameter)));
        Intrinsics.checkNotNullExpressionValue(defer, "defer { Single.just(gene…aringAssets(parameter)) }");
        return defer;
    }
}
