/*
 * Builds a vertical form of four auto-complete name fields, two per team, and reports to a
 * listener whether the entry forms a valid line-up. The field array is built lazily from the
 * inflated binding, in the order team 1 player 1, team 1 player 2, team 2 player 1, team 2 player
 * 2, and every read or write of names follows that order. Each field gets two callbacks: one that,
 * after any text change, sends the current validity to the listener, and one that supplies the
 * names typed in the other three fields so suggestions can leave them out. Builder creates the
 * form and then attaches the listener.
 */
package app.players;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.widget.LinearLayoutCompat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import net.weltanex.belotescore.ui.custom.StickyHintAutoCompleteTextView;
import net.weltanex.belotescore.ui.custom.form.AbstractSelectionForm;

import validation.FormValidatorListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ui.binding.PlayerSelectionFormBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlayerSelectionForm extends AbstractSelectionForm {
    /**
     * Holds the four fields; its initializer reads binding, so the value must not be requested
     * before binding is assigned.
     */
    private final Lazy playerViews;
    private final PlayerSelectionFormBinding binding;

    private PlayerSelectionForm(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        final class PlayerViewsInitializer extends Lambda<StickyHintAutoCompleteTextView[]> implements Function0<StickyHintAutoCompleteTextView[]> {
            PlayerViewsInitializer() {
                super(0);
            }

            @Override
            public final StickyHintAutoCompleteTextView[] invoke() {
                // Array order fixes the index each name maps to in getPlayers, setPlayers and the
                // exclusion callbacks.
                return new StickyHintAutoCompleteTextView[]{PlayerSelectionForm.this.binding.autoTeam1Player1, PlayerSelectionForm.this.binding.autoTeam1Player2, PlayerSelectionForm.this.binding.autoTeam2Player1, PlayerSelectionForm.this.binding.autoTeam2Player2};
            }
        }
        // Only the lazy wrapper is created here; nothing reads binding until the loop below, after
        // it has been set.
        this.playerViews = LazyKt.lazy(new PlayerViewsInitializer());
        // Inflates the layout with this view as parent, so the child fields live inside this form.
        PlayerSelectionFormBinding inflate = PlayerSelectionFormBinding.inflate(LayoutInflater.from(context), this);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), this)");
        this.binding = inflate;
        // Orientation 1 is vertical; the layout params are match-parent width and wrap-content
        // height.
        setOrientation(1);
        setLayoutParams(new LinearLayoutCompat.LayoutParams(-1, -2));
        int i2 = 0;
        // The first call here runs the lazy initializer, which is safe now that binding is set.
        for (StickyHintAutoCompleteTextView stickyHintAutoCompleteTextView : getPlayerAutoCompletes()) {
            final class ValidityNotifier extends Lambda implements Function1 {
                ValidityNotifier() {
                    super(1);
                }

                @Override
                public Object invoke(Object obj) {
                    invoke((Editable) obj);
                    return Unit.INSTANCE;
                }

                public final void invoke(Editable editable) {
                    // The listener is null until setFormValidatorListener runs, for example during
                    // construction before Builder attaches it, so changes in that window are not
                    // reported.
                    FormValidatorListener formValidatorListener = PlayerSelectionForm.this.getFormValidatorListener();
                    if (formValidatorListener != null) {
                        formValidatorListener.onValidityChanged(PlayerSelectionForm.this.getSelectionValidity());
                    }
                }
            }
            stickyHintAutoCompleteTextView.setAfterTextChanged(new ValidityNotifier());
            // Copies the loop index into a final so each callback remembers which field it belongs
            // to and skips only that one.
            final int i3 = i2;
            // Suggestions exclude the names already typed in the other player fields.
            final class ExcludedNamesProvider extends Lambda<List<String>> implements Function0<List<String>> {
                ExcludedNamesProvider() {
                    super(0);
                }

                @Override
                public final List<String> invoke() {
                    StickyHintAutoCompleteTextView[] playerViews = PlayerSelectionForm.this.getPlayerAutoCompletes();
                    int i4 = i3;
                    Collection arrayList = new ArrayList();
                    int length = playerViews.length;
                    int i5 = 0;
                    int i6 = 0;
                    while (i5 < length) {
                        int i7 = i6 + 1;
                        Object next = playerViews[i5];
                        // Keeps every field except the owner. For the field at index 2 the result
                        // is the trimmed texts of fields 0, 1 and 3, including empty strings for
                        // blank fields.
                        if (i6 != i4) {
                            arrayList.add(next);
                        }
                        i5++;
                        i6 = i7;
                    }
                    Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        arrayList2.add(StringsKt.trim(((StickyHintAutoCompleteTextView) it.next()).getText().toString()).toString());
                    }
                    return (List) arrayList2;
                }
            }
            stickyHintAutoCompleteTextView.setPlayerNamesToExclude(new ExcludedNamesProvider());
            i2++;
        }
    }

    PlayerSelectionForm(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of the mask replaces attributeSet with null and bit 4 replaces the style argument
        // with 0; Builder passes 6, so both take their defaults.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    private final StickyHintAutoCompleteTextView[] getPlayerAutoCompletes() {
        return (StickyHintAutoCompleteTextView[]) this.playerViews.getValue();
    }

    /**
     * Returns all four trimmed texts in field order, blank fields included as empty strings.
     */
    public final List<String> getPlayers() {
        StickyHintAutoCompleteTextView[] playerAutoCompletes = getPlayerAutoCompletes();
        ArrayList arrayList = new ArrayList(playerAutoCompletes.length);
        for (StickyHintAutoCompleteTextView stickyHintAutoCompleteTextView : playerAutoCompletes) {
            arrayList.add(StringsKt.trim(stickyHintAutoCompleteTextView.getText().toString()).toString());
        }
        return arrayList;
    }

    @Override
    public boolean getSelectionValidity() {
        StickyHintAutoCompleteTextView[] playerAutoCompletes = getPlayerAutoCompletes();
        ArrayList arrayList = new ArrayList(playerAutoCompletes.length);
        for (StickyHintAutoCompleteTextView stickyHintAutoCompleteTextView : playerAutoCompletes) {
            arrayList.add(StringsKt.trim(stickyHintAutoCompleteTextView.getText().toString()).toString());
        }
        Collection arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // Blank fields are dropped after trimming, so whitespace-only entries count as
            // missing.
            if (((String) next).length() > 0) {
                arrayList2.add(next);
            }
        }
        // Valid only when four distinct non-empty names remain. Names "Ana", " Ana ", "Bo" and
        // "Cy" trim to a set of three, so the result is false; the comparison is case-sensitive,
        // so "Ana" and "ana" count as different.
        if (CollectionsKt.toSet(arrayList2).size() == 4) {
            return true;
        }
        return false;
    }

    public final void setPlayers(List<String> players) {
        Intrinsics.checkNotNullParameter(players, "players");
        int i = 0;
        for (Object obj : players) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String str = (String) obj;
            // getOrNull ignores names beyond the fourth, and a shorter list leaves the remaining
            // fields unchanged.
            StickyHintAutoCompleteTextView stickyHintAutoCompleteTextView = (StickyHintAutoCompleteTextView) ArraysKt.getOrNull(getPlayerAutoCompletes(), i);
            if (stickyHintAutoCompleteTextView != null) {
                stickyHintAutoCompleteTextView.setTextWithoutSearch(str);
            }
            i = i2;
        }
    }

    public static final class Builder {
        private final Context context;
        private final FormValidatorListener formValidatorListener;

        public Builder(Context context, FormValidatorListener formValidatorListener) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(formValidatorListener, "formValidatorListener");
            this.context = context;
            this.formValidatorListener = formValidatorListener;
        }

        public final PlayerSelectionForm build() {
            // Mask 6 sends null attributes and style 0 through the defaulting constructor; the
            // listener is attached only after construction finishes.
            PlayerSelectionForm playerSelectionForm = new PlayerSelectionForm(this.context, null, 0, 6, null);
            playerSelectionForm.setFormValidatorListener(this.formValidatorListener);
            return playerSelectionForm;
        }
    }
}
