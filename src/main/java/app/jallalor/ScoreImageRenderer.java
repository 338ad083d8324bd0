/*
 * Draws a game's scoreboard into a new bitmap 512 pixels wide. A header holds team or player
 * names, each round entry from ScoreBoard2 adds one row with both teams' scores, and a short rule
 * under each column sits above the two running totals in bold. Columns are centred at a quarter
 * and three quarters of the width, 128 and 384 px. INSTANCE is the only instance, and it keeps no
 * state between calls.
 */
package app.jallalor;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.List;

import app.game.GameMode;
import app.scoring2.RoundEntry;
import app.scoring2.ScoreBoard2;

import jallalor.game.AbstractGame;
import jallalor.game.Player2;

public final class ScoreImageRenderer {
    public static final ScoreImageRenderer INSTANCE = new ScoreImageRenderer();

    private ScoreImageRenderer() {
    }

    public final Bitmap renderScoreboard(AbstractGame<?, ?> game) {
        Intrinsics.checkNotNullParameter(game, "game");
        List<?> roundList = game.getRoundList();
        List mutableList;
        if (roundList == null) {
            mutableList = null;
        } else {
            // A new list copied from the round list goes to ScoreBoard2, which supplies the rows
            // and totals drawn below.
            mutableList = CollectionsKt.toMutableList(roundList);
        }
        // Only a game without a round list reaches this, and CollectionsKt.emptyList() is used in its place.
        if (mutableList == null) {
            mutableList = CollectionsKt.emptyList();
        }
        ScoreBoard2 scoreBoard = new ScoreBoard2(game, mutableList);
        List<RoundEntry> rounds = scoreBoard.getRounds();
        GameMode teamPlayerMode = game.getTeamPlayerMode();
        // Rows are 64 px each, one per board row (ROUND games pad to the end value). With 5 rows,
        // team mode gives 5*64 + (64+16+32+64) = 496 px, and player mode gives 5*64 + (64+16+32+112) = 544 px.
        int height = rounds.size() * 64;
        int soloYOffset = 64;
        int headerHeight = soloYOffset + 16 + 32;
        if (teamPlayerMode == GameMode.PLAYER) {
            headerHeight += 112;
        } else {
            headerHeight += 64;
        }

        Bitmap bitmap2 = Bitmap.createBitmap(512, height + headerHeight, Bitmap.Config.ARGB_8888);
        // Fills the bitmap with colour int -1, opaque white, because a new ARGB_8888 bitmap starts
        // transparent.
        bitmap2.eraseColor(-1);

        Canvas canvas = new Canvas(bitmap2);
        int teamOneXOffset = canvas.getWidth() / 4;
        int teamTwoXOffset =  3 * canvas.getWidth() / 4;
        int teamOneYOffset = soloYOffset;

        Paint scorePaint = new Paint();
        // Round scores use grey, regular text; paint2 is black and bold and draws the names and
        // totals. Both centre text on the given x, and y is the text baseline.
        scorePaint.setARGB(255, 96, 96, 96);
        scorePaint.setTextAlign(Paint.Align.CENTER);
        scorePaint.setTextSize(32.0f);
        scorePaint.setAntiAlias(true);

        Paint paint2 = new Paint();
        paint2.setARGB(255, 0, 0, 0);
        paint2.setTextAlign(Paint.Align.CENTER);
        paint2.setTextSize(32.0f);
        paint2.setAntiAlias(true);

        Typeface typeface1 = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        paint2.setTypeface(typeface1);
        String name = null;

        if (teamPlayerMode == GameMode.PLAYER) {
            Player2 player;
            // The left column shows players 0 and 1 and the right column players 2 and 3, in two
            // header rows at baselines 64 and 112; a missing player or name leaves its spot blank.
            player = game.getPlayer(0);
            name = player != null ? player.getPlayerName() : null;

            if (name != null) {
                canvas.drawText(name, canvas.getWidth() / 4, soloYOffset, paint2);
            }

            player = game.getPlayer(2);
            name = player != null ? player.getPlayerName() : null;

            if (name != null) {
                canvas.drawText(name, canvas.getWidth() / 4 * 3, soloYOffset, paint2);
            }

            // second row of player names
            teamOneYOffset = 112;

            player = game.getPlayer(1);
            name = player != null ? player.getPlayerName() : null;

            if (name != null) {
                canvas.drawText(name, canvas.getWidth() / 4, teamOneYOffset, paint2);
            }

            player = game.getPlayer(3);
            name = player != null ? player.getPlayerName() : null;

            if (name != null) {
                canvas.drawText(name, canvas.getWidth() / 4 * 3, teamOneYOffset, paint2);
            }

        } else {
            name = game.getTeam0Name();
            if (name != null) {
                canvas.drawText(name, canvas.getWidth() / 4, soloYOffset, paint2);
            }

            name = game.getTeam1Name();
            if (name != null) {
                canvas.drawText(name, canvas.getWidth() / 4 * 3, soloYOffset, paint2);
            }
        }


        // The first score row sits one row below the last header row: baseline 128 in team mode,
        // 176 in player mode.
        teamOneYOffset += 64;

        for (RoundEntry roundEntry : rounds) {
            String text1 = String.valueOf(roundEntry.getTeamOneScore());
           canvas.drawText(text1, teamOneXOffset, teamOneYOffset, scorePaint);

            String text2 = String.valueOf(roundEntry.getTeamTwoScore());
            canvas.drawText(text2, teamTwoXOffset, teamOneYOffset, scorePaint);

            teamOneYOffset += 64;
        }

        // After n rows y is 128+64n in team mode or 176+64n in player mode. The extra 16 places
        // the totals, and the rules sit 48 above them, 64 px each side of the column centres. With
        // 5 team rows the rules are at 416 and the totals at 464, in a 496-px bitmap.
        teamOneYOffset += 16;

        Paint paint3 = new Paint();
        paint3.setStrokeWidth(1.0f);
        paint3.setColor(-16777216);
        paint3.setARGB(255, 0, 0, 0);

        canvas.drawLine(teamOneXOffset - 64, teamOneYOffset - 48, teamOneXOffset + 64, teamOneYOffset - 48, paint3);
        canvas.drawLine(teamTwoXOffset - 64, teamOneYOffset - 48, teamTwoXOffset + 64, teamOneYOffset - 48, paint3);

        String teamOneRunningStr = String.valueOf(scoreBoard.getTeamOneRunning());
        canvas.drawText(teamOneRunningStr, canvas.getWidth() / 4, teamOneYOffset, paint2);

        String teamTwoRunningStr = String.valueOf(scoreBoard.getTeamTwoRunning());
        canvas.drawText(teamTwoRunningStr, canvas.getWidth() / 4 * 3, teamOneYOffset, paint2);

        Intrinsics.checkNotNullExpressionValue(bitmap2, "bitmap");

        return bitmap2;
    }
}
