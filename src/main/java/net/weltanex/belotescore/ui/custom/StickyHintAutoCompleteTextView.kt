/*
 * Suggests players in a dropdown as the user types, and shows a hint again when the field loses
 * focus while empty. Text changes are debounced through a main-looper Handler, which then asks the
 * injected PlayerSearchPresenter for matching or recent players, leaving out names from
 * playerNamesToExclude. Results come back through showPlayers into the adapter. Injection and
 * presenter.create run in init, before any secondary constructor body reads the style attributes.
 * setTextWithoutSearch detaches the watcher and adapter around setText so that text set by code
 * starts no search.
 */
package net.weltanex.belotescore.ui.custom

import adapters.PlayerSearchAdapter
import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.lifecycle.Lifecycle
import app.util2.DependencyInjector
import javax.inject.Inject
import net.weltanex.belotescore.R
import items.Player2
import app.playersearch.PlayerSearchPresenter
import app.playersearch.PlayerSearchView
import app.injection2.AttrIds

class StickyHintAutoCompleteTextView : AppCompatAutoCompleteTextView, PlayerSearchView {
    /**
     * Setting stickyHint also shows it at once; handleFocusChange restores it when focus leaves an
     * empty field.
     */
    var stickyHint: String? = null
        set(value) {
            field = value
            hint = value
        }

    @Inject
    lateinit var presenter: PlayerSearchPresenter

    /**
     * Optional callback run after each text change, once the search has been scheduled.
     */
    var afterTextChanged: ((Editable?) -> Unit)? = null

    /**
     * Invoked at search time, so each search uses the exclusion list as it is at that moment.
     */
    var playerNamesToExclude: (() -> List<String>)? = null

    private val adapter = PlayerSearchAdapter(context)
    /**
     * Only the first focus clears the text; later focuses keep what was typed.
     */
    private var clearTextOnFocus = true

    /**
     * Messages posted here are handled on the main thread by handleSuggestionMessage.
     */
    val autoHandler: Handler =
        Handler(Looper.getMainLooper(), Handler.Callback { msg -> handleSuggestionMessage(msg) })

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            if (s != null) {
                if (s.length >= 0) {
                    // Removing the pending message before reposting means only the last change
                    // within 128 ms starts a search.
                    autoHandler.removeMessages(64)
                    autoHandler.sendEmptyMessageDelayed(64, 128)
                } else {
                    adapter.setItems(mutableListOf())
                }
            }
            this@StickyHintAutoCompleteTextView.afterTextChanged?.invoke(s)
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readStyleAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        readStyleAttributes(attrs)
    }

    init {
        DependencyInjector.INSTANCE.inject(this)
        // Together with enoughToFilter returning true, the dropdown can filter and show even with
        // empty text.
        threshold = 1
        presenter.create(this)
        setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            handleFocusChange(v, hasFocus)
        }
        attachAdapter()
    }

    /**
     * On focus the hint is cleared; on blur it comes back only if the field is empty.
     */
    private fun handleFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            if (clearTextOnFocus) {
                setText(null)
                clearTextOnFocus = false
            }
            setHint(null)
        } else {
            if (text.toString().isEmpty()) {
                hint = stickyHint
            }
        }
    }

    private fun handleSuggestionMessage(msg: Message): Boolean {
        when (msg.what) {
            64 -> {
                // Empty text with the resource flag set searches recent players. Otherwise
                // non-empty text searches by the trimmed text, and empty text clears the list.
                val showRecent = TextUtils.isEmpty(text) && resources.getBoolean(
                    R.bool.recent_players_suggestion
                )
                if (!showRecent) {
                    if (!TextUtils.isEmpty(text)) {
                        presenter.searchPlayers(
                            -1,
                            text.toString().trim(),
                            (playerNamesToExclude?.invoke() ?: emptyList()).toTypedArray()
                        )
                    } else {
                        showPlayers(-1, emptyList())
                    }
                } else {
                    presenter.searchRecentPlayers(
                        -1,
                        (playerNamesToExclude?.invoke() ?: emptyList()).toTypedArray()
                    )
                }
            }
        }
        // Returning false leaves the message to the Handler's own handleMessage as well.
        return false
    }

    private fun detachAdapter() {
        removeTextChangedListener(textWatcher)
        setAdapter(null)
    }

    private fun attachAdapter() {
        addTextChangedListener(textWatcher)
        setAdapter(adapter)
    }

    /**
     * Takes the first entry of AttrIds.stateAttrsAlt as the sticky hint, then recycles the
     * TypedArray.
     */
    private fun readStyleAttributes(attrs: AttributeSet, defStyle: Int = 0) {
        val a = context.obtainStyledAttributes(
            attrs, AttrIds.stateAttrsAlt,
            defStyle, 0
        )
        stickyHint = a.getString(0)
        hint = stickyHint
        a.recycle()
    }

    override fun enoughToFilter(): Boolean {
        return true
    }

    fun getLifecycle(): Lifecycle {
        // The lifecycle comes from the hosting activity, so the view's context must be an
        // AppCompatActivity.
        return (context as AppCompatActivity).lifecycle
    }

    /**
     * Hands the adapter a copy of the list and notifies it so the dropdown redraws.
     */
    override fun showPlayers(targetId: Int, players: List<Player2>) {
        adapter.setItems(players.toList())
        adapter.notifyDataSetChanged()
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // Filtering on focus shows suggestions immediately, before any typing.
        if (focused && filter != null) {
            performFiltering(text, 0)
        }
    }

    /**
     * Without the detach, the watcher would schedule a search and the adapter could show
     * suggestions for the programmatic text.
     */
    fun setTextWithoutSearch(text: CharSequence?) {
        detachAdapter()
        super.setText(text)
        attachAdapter()
    }
}
