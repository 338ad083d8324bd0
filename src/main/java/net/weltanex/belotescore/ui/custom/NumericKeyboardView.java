/*
 * Base layout for on-screen numeric keyboards. Subclasses supply the digit keys and a delete key,
 * then call bindNumericKeys so that each key edits whichever AppCompatEditText has focus in the
 * host activity. registerEditText wires an edit field so that focusing, clicking or touching it
 * shows this view and hides the system soft keyboard. It can also hide this view when focus leaves
 * the field. The host activity is read lazily from the construction context, so that context must
 * be an AppCompatActivity by the time any key or field handler runs.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.prefs.ViewExtensionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class NumericKeyboardView extends LinearLayoutCompat {

    /**
     * Each key's displayed text is what gets inserted at the cursor; the array is read once, when
     * bindNumericKeys runs.
     */
    protected abstract AppCompatTextView[] getNumericKeys();
    protected abstract AppCompatImageView getDeleteKey();

    /**
     * base class for keyboard views: binds the keys provided by the subclass
     * to common input functions
     */

    public NumericKeyboardView(Context context) {
        this(context, null);
    }

    public NumericKeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Resolved on the first key press or focus event rather than in the constructor, so the
     * activity cast is deferred until then.
     */
    private final Lazy hostActivityLazy;

    public NumericKeyboardView(Context contextW, AttributeSet attrs, int defStyleAttr) {
        super(contextW, attrs, defStyleAttr);
        hostActivityLazy = LazyKt.lazy(new HostActivityProvider(contextW));

        setOrientation(LinearLayoutCompat.VERTICAL);
    }

    /**
     * Default-argument constructor: bit 2 of the mask replaces attrs with null and bit 4 replaces
     * defStyleAttr with 0, so mask 6 yields (context, null, 0).
     */
    public NumericKeyboardView(Context context, AttributeSet attrs, int defStyleAttr, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i & 2) != 0 ? null : attrs, (i & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Subclasses must call this once their keys exist, because it reads getNumericKeys and
     * getDeleteKey immediately; calling it again replaces the earlier listeners.
     */
    protected final void bindNumericKeys() {
        // bind number keys for operation
        for (final AppCompatTextView key : getNumericKeys()) {
            // Capturing key lets one lambda shape serve every digit, since the inserted text is
            // whatever that key displays.
            key.setOnClickListener(v -> this.insertKeyText(key, v));
        }
        // bind delete key operation
        getDeleteKey().setOnClickListener(this::deleteCharBeforeCursor);
    }

    /**
     * Inserts the key's text at the selection start of the focused edit field and does nothing
     * when no AppCompatEditText has focus; an existing selection is not replaced.
     */
    private void insertKeyText(AppCompatTextView key, View v) {
        // find the current edit text and focus
        AppCompatEditText editText = null;
        // A null at any step (no activity, no window, or focus not on an AppCompatEditText) leaves
        // editText null and skips the edit.
        final boolean containsEditComponent = (editText = getHostActivity() != null ?
                (getHostActivity().getWindow() != null ?
                        (getHostActivity().getWindow().getCurrentFocus() instanceof AppCompatEditText ?
                                (AppCompatEditText) getHostActivity().getWindow().getCurrentFocus() : null) :
                        null) :
                null) != null;
        if (containsEditComponent) {
            Editable txt = null;
            if (editText != null && editText!= null) {
                txt = editText.getText();
            }
            Integer iPos = null;
            // Example: text "12" with the cursor at 1 and key "5" becomes "152".
            if (editText != null && (iPos = editText!= null ? (Integer) editText.getSelectionStart() : null) != null && txt != null)
                txt.insert(iPos.intValue(), key.getText());
        }
    }

    /**
     * Removes the single character just before the cursor. Example: "152" with the cursor at 2
     * loses the '5' and becomes "12".
     */
    private void deleteCharBeforeCursor(View v) {
        // find the current edit text and focus
        AppCompatEditText editText = null;
        final boolean containsEditComponent = (editText = getHostActivity() != null ?
                (getHostActivity().getWindow() != null ?
                        (getHostActivity().getWindow().getCurrentFocus() instanceof AppCompatEditText ?
                                (AppCompatEditText) getHostActivity().getWindow().getCurrentFocus() : (AppCompatEditText) null)
                        : (AppCompatEditText) null)
                : (AppCompatEditText) null) != null;
        if (containsEditComponent) {
            Editable txt = null;
            if (editText != null && editText != null) {
                txt = editText.getText();
            }
            if (txt != null) {
                final int iPos = editText!= null ? editText.getSelectionStart() : 0;
                // At position 0 there is nothing before the cursor, and iPos - 1 would be a
                // negative start index.
                if (iPos > 0) {
                    txt.delete(iPos - 1, iPos);
                }
            }
        }
    }

    // default-argument variant of registerEditText: bit 2 of the mask defaults bHideOnFocusLost, bit 4 the callback
    public static void registerEditText$default(NumericKeyboardView view, AppCompatEditText editText, boolean bHideOnFocusLost, Function0<Unit> resetClearResultCallback, int mask, Object marker) {
        // A non-null marker signals a super call with default arguments, which this form rejects.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: registerEditText");
        }
        view.registerEditText(editText, (mask & 2) != 0 ? true : bHideOnFocusLost, (mask & 4) != 0 ? null : resetClearResultCallback);
    }

    /**
     * Replaces the field's focus, click and touch listeners, so any set earlier are lost; the flag
     * decides whether losing focus hides this keyboard, and the callback runs on every touch.
     */
    public final void registerEditText(AppCompatEditText editText, boolean bHideOnFocusLost, Function0<Unit> resetClearResultCallback) {
        editText.setOnFocusChangeListener((v, gained) -> this.onEditFocusChanged(bHideOnFocusLost, v, gained));

        editText.setOnClickListener(this::onEditClicked);

        editText.setOnTouchListener((v, event) -> this.onEditTouched(editText, resetClearResultCallback, v, event));

        // disable suggestions
        editText.setInputType(editText.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }

    /**
     * Despite its name, this shows this keyboard view through the extension helper with default
     * arguments, and dismisses only the system soft keyboard for the given view's window.
     */
    private void hideKeyboard(View view) {
        // show this keyboard view
        ViewExtensionsKt.showView$default(this, 0, 1, null);

        // hide the system soft keyboard
        InputMethodManager imm = getHostActivity() != null ? (InputMethodManager) getHostActivity().getSystemService(Context.INPUT_METHOD_SERVICE) : null;
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Gaining focus shows this keyboard; losing focus hides this view only when bHideOnFocusLost
     * is true, otherwise it stays visible.
     */
    private void onEditFocusChanged(boolean bHideOnFocusLost, View v, boolean gained) {
        if (gained) {
            hideKeyboard(v);
        } else {
            if (bHideOnFocusLost) {
                ViewExtensionsKt.hideView$default(this, 0, 0, null, 7, null);
            }
        }
    }

    /**
     * Handles clicks on a field that already has focus, where no focus change fires to show the
     * keyboard.
     */
    private void onEditClicked(View v) {
        // activate immediately
        hideKeyboard(v);
    }

    /**
     * TYPE_NULL is set only while the field processes the touch, so the cursor moves without the
     * system keyboard appearing, then the saved type is restored. Returning true consumes the
     * event, so the field sees the touch only through the explicit onTouchEvent call.
     */
    private boolean onEditTouched(AppCompatEditText editText, Function0<Unit> resetClearResultCallback, View v, MotionEvent event) {
        final int iInputType = editText.getInputType();
        editText.setInputType(InputType.TYPE_NULL); // hide the default keyboard
        editText.onTouchEvent(event); // allows to navigate using touch and shows the cursor
        editText.setInputType(iInputType); // restore the input type

        if (resetClearResultCallback != null) {
            resetClearResultCallback.invoke();
        }

        return true;
    }

    /**
     * The first call runs HostActivityProvider and caches the cast activity for later calls.
     */
    private AppCompatActivity getHostActivity() {
        return (AppCompatActivity) hostActivityLazy.getValue();

    }
}
