package extensions

import android.view.View
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.core.content.ContextCompat
import app.prefs.ViewExtensionsKt
import net.weltanex.belotescore.R

/**
 * Shows the view with a fade in that lasts the given integer resource (an animation time id, not
 * milliseconds); a view already visible is left as it is.
 */
fun View.animate(@IntegerRes durationRes: Int) {
    ViewExtensionsKt.showView(this, durationRes)
}

/**
 * Puts the start and end drawables, each as a square of the given dimension, around the text.
 */
fun TextView.setIcons(@DrawableRes startRes: Int, @DrawableRes endRes: Int, @DimenRes startSizeRes: Int, @DimenRes endSizeRes: Int) {
    val startSize = resources.getDimensionPixelSize(startSizeRes)
    val endSize = resources.getDimensionPixelSize(endSizeRes)
    val start = ContextCompat.getDrawable(context, startRes)?.mutate()?.also { it.setBounds(0, 0, startSize, startSize) }
    val end = ContextCompat.getDrawable(context, endRes)?.mutate()?.also { it.setBounds(0, 0, endSize, endSize) }
    setCompoundDrawablesRelative(start, null, end, null)
}

fun TextView.markWinner() {
    setTextColor(ContextCompat.getColor(context, R.color.won_color))
}

fun TextView.markLoser() {
    setTextColor(ContextCompat.getColor(context, R.color.lost_color))
}

fun TextView.markTie() {
    setTextColor(ContextCompat.getColor(context, R.color.tie_color))
}

/**
 * Back to the plain text colour of the score cells.
 */
fun TextView.clearMark() {
    setTextColor(ContextCompat.getColor(context, R.color.onSurfaceTextColor))
}
