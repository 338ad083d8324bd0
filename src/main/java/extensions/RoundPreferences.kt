package extensions

import android.content.SharedPreferences
import android.content.res.Resources
import app.prefs.PreferencesKt

/**
 * Whether a capot weighs on the declarations: the compareBest flag of Announce.bonusValue, which
 * compares the announcing team with the capot team. Read from the capot_declaration preference
 * (guess from the call: no other stored flag is about the capot).
 */
fun SharedPreferences.getRoundLabel(resources: Resources): Boolean =
    PreferencesKt.isCapotDeclaration(this, resources)
