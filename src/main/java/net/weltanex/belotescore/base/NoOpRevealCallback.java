package net.weltanex.belotescore.base;

import util.RevealHelper;

/**
 * Callback used when the reveal should not trigger additional work.
 */
public final class NoOpRevealCallback implements RevealHelper.Callback {
    NoOpRevealCallback() {
    }

    /**
     * Nothing runs after the opening reveal. createRevealListener passes this callback.
     */
    @Override
    public void onRevealFinished() {
    }
}
