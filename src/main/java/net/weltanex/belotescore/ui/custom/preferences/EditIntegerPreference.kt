/*
 * Keeps an EditTextPreference's value as an Int in shared preferences. Reads and writes go through
 * getPersistedInt and persistInt, and text that doesn't parse as an integer falls back to whatever
 * is already stored under the key.
 */
package net.weltanex.belotescore.ui.custom.preferences

import android.content.Context
import android.util.AttributeSet

import androidx.preference.EditTextPreference

import kotlin.text.toIntOrNull

class EditIntegerPreference : EditTextPreference {
  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  // The value is stored as an int; a non-numeric default falls back to the stored value.
  override fun getPersistedString(defaultReturnValue: String?): String =
      getPersistedInt(defaultReturnValue?.toIntOrNull() ?: sharedPreferences!!.all[key] as Int).toString()

  /**
   * The summary shows the parsed text, so "007" shows as 7. Text that doesn't parse shows the
   * stored value.
   */
  override fun getSummary(): CharSequence =
      super.getText()?.toIntOrNull()?.toString()
          ?: sharedPreferences!!.all[key].toString()

  override fun persistString(value: String?): Boolean =
      persistInt(value?.toIntOrNull() ?: sharedPreferences!!.all[key] as Int)
}
