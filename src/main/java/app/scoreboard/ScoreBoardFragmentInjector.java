/*
 * Static setter that assigns the local scoreboard fragment's presenter field, without a null
 * check.
 */
package app.scoreboard;

import net.weltanex.belotescore.ui.fragment.scoreboard.ScoreBoardFragment;

public final class ScoreBoardFragmentInjector {

      public static final void injectPresenter(ScoreBoardFragment obj, LocalScoreBoardPresenter presenter) {
         obj.presenter = presenter;

         }
   }
