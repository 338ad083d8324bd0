/*
 * Static setter that assigns the remote scoreboard fragment's presenter field, without a null
 * check.
 */
package app.scoreboard;

import net.weltanex.belotescore.ui.fragment.scoreboard.RemoteScoreBoardFragment;

public final class RemoteScoreBoardFragmentInjector  {
           public static final void injectPresenter(RemoteScoreBoardFragment obj, RemoteScoreBoardPresenter presenter) {
         obj.presenter = presenter;

         }
   }
