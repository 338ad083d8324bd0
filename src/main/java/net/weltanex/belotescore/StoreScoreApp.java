/*
 * Abstract application base on SplitCompatApplication, for loading Play feature-module splits.
 */
package net.weltanex.belotescore;

import com.google.android.play.core.splitcompat.SplitCompatApplication;

public abstract class StoreScoreApp extends SplitCompatApplication {

}
