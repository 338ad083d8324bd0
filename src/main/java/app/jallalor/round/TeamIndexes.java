/*
 * One shared ArrayList of team indexes 0 and 1; the getter returns that same instance each time.
 */
package app.jallalor.round;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class TeamIndexes {

    public static final ArrayList<Integer> getTeamIndexes() {
        return teamIndexes;
    }

    private static final ArrayList<Integer> teamIndexes = CollectionsKt.arrayListOf(0, 1);
}
