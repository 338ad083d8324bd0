package net.weltanex.belotescore.base;

import kotlin.jvm.functions.Function0;

import util.RevealHelper;

/**
 * Triggers dismissal when a reveal completes.
 */
public final class RevealEndCallback implements RevealHelper.Callback {

    /** Optional callback executed before dismissing. */
    final Function0 callback;
    /** Fragment associated with the reveal. */
    final ABaseFragment fragment;

    RevealEndCallback(Function0 callback, ABaseFragment fragment) {
        this.callback = callback;
        this.fragment = fragment;
    }

    @Override
    public void onRevealFinished() {
        // The callback may be null. The fragment is removed either way, after the callback has
        // run.
        Function0 function0 = callback;
        if (function0 != null) {
            function0.invoke();
        }
        fragment.dismissFragment();
    }
}
