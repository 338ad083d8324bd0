/*
 * The concrete application class, whose getScoreApp returns this instance to every module.
 */
package net.weltanex.belotescore;

public final class ScoreApp extends AbstractScoreApp {
    @Override
    public ScoreApp getScoreApp() {
        return this;
    }
}
