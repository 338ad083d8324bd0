/*
 * Fills the four public dependency fields of a RoundEntryPresenter: the create and save use cases,
 * the shared preferences and the resources.
 */
package app.jallalor.round;

import android.content.SharedPreferences;
import android.content.res.Resources;

import app.scoring.RoundCreateUseCase;
import app.scoring.SaveRoundUseCase;

public final class RoundEntryInjector {

    public static void setCreateRoundUseCase(RoundEntryPresenter $this, RoundCreateUseCase createRoundUseCase) {
        $this.createRoundUseCase = createRoundUseCase;
    }

    public static void setUpdateRoundUseCase(RoundEntryPresenter $this, SaveRoundUseCase updateRoundUseCase) {
        $this.updateRoundUseCase = updateRoundUseCase;
    }

    public static void setSharedPreferences(RoundEntryPresenter $this, SharedPreferences preferences) {
        $this.sharedPreferences = preferences;
    }

    /**
     * Resources must be set before applyScore runs, because addRound and updateRound read their
     * failure messages from them.
     */
    public static void setResources(RoundEntryPresenter $this, Resources resources) {
        $this.resources = resources;
    }
}
