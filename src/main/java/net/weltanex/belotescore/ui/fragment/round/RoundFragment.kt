package net.weltanex.belotescore.ui.fragment.round

import androidx.appcompat.app.AlertDialog

import net.weltanex.belotescore.ui.custom.SuitSelector
import net.weltanex.belotescore.ui.custom.button.SelectionButton
import net.weltanex.belotescore.ui.custom.ItemSelectionListener

import app.selection.ButtonState as ItemWrapper

import app.game.Suit

import kotlin.collections.getOrNull

internal object NoOpAction : () -> Unit {
  override fun invoke() = Unit
}

internal class DismissAction(private val dialog: AlertDialog) : () -> Unit {
  override fun invoke() = dialog.dismiss()
}

internal object ButtonWrapperFactory : (SelectionButton) -> ItemWrapper<SelectionButton> {
  override fun invoke(button: SelectionButton): ItemWrapper<SelectionButton> = ItemWrapper(button)
}

class RoundSelectionListener internal constructor(internal val fragment: RoundFragment) :
    ItemSelectionListener<SelectionButton> {
  override fun onItemSelected(
    position: Int,
    item: SelectionButton,
  ) {
    showAnnoncesDialogOf(fragment, position)
  }
}

class SuitSelectionListener internal constructor(internal val fragment: RoundFragment) :
    ItemSelectionListener<SelectionButton> {
  override fun onItemSelected(
    position: Int,
    item: SelectionButton,
  ) {
    // Tout atout asks through a dialog and sans atout sets nothing here. Other suits take jallalor
    // from annonces button 0 or 1, or -1 when neither is selected.
    when (getBindingOf(fragment)?.suitSelector?.selectedSuit) {
      Suit.TOUT_ATOUT -> showJallalorDialogOf(fragment, position)
      Suit.SANS_ATOUT -> Unit
      else ->
          getRoundManagerOf(fragment).setJallalor(
              if (getAnnoncesButtonsOf(fragment).getOrNull(0)?.isSelected == true) {
                0
              } else if (getAnnoncesButtonsOf(fragment).getOrNull(1)?.isSelected == true) {
                1
              } else {
                -1
              }
          )
    }
  }
}

class PairToggleListener internal constructor(internal val fragment: RoundFragment) :
    ItemSelectionListener<SelectionButton> {
  override fun onItemSelected(
    position: Int,
    item: SelectionButton,
  ) {
    if (item.isSelected) {
      // (position + 1) % 2 is the other team: 0 gives 1, 1 gives 0. The selected team gets 252,
      // the other 0.
      setScoreInput(fragment, (position + 1) % 2, 0)
      setScoreInput(fragment, position, 252)
    } else {
      // Deselecting clears both score inputs.
      setScoreInput(fragment, (position + 1) % 2, null)
      setScoreInput(fragment, position, null)
    }
    // Index of the first selected team button, or -1 when none is.
    getRoundManagerOf(fragment).setCapot(
        if (getTeamButtonsOf(fragment).getOrNull(0)?.isSelected == true) {
          0
        } else if (getTeamButtonsOf(fragment).getOrNull(1)?.isSelected == true) {
          1
        } else {
          -1
        }
    )
  }
}

class ChoiceSelectionListener internal constructor(internal val fragment: RoundFragment) :
    ItemSelectionListener<SelectionButton> {
  override fun onItemSelected(
    position: Int,
    item: SelectionButton,
  ) {
    // Suit buttons 0 and 1 belong to team 0, buttons 2 and 3 to team 1.
    getRoundManagerOf(fragment).setTakerTeam(
        if (getSuitButtonsOf(fragment).getOrNull(0)?.isSelected == true) {
          0
        } else if (getSuitButtonsOf(fragment).getOrNull(1)?.isSelected == true) {
          0
        } else if (getSuitButtonsOf(fragment).getOrNull(2)?.isSelected == true) {
          1
        } else if (getSuitButtonsOf(fragment).getOrNull(3)?.isSelected == true) {
          1
        } else {
          -1
        }
    )
    // The taker position is the index of the first selected suit button, or -1 if none is.
    getRoundManagerOf(fragment).setTakerPosition(
        if (getSuitButtonsOf(fragment).getOrNull(0)?.isSelected == true) {
          0
        } else if (getSuitButtonsOf(fragment).getOrNull(1)?.isSelected == true) {
          1
        } else if (getSuitButtonsOf(fragment).getOrNull(2)?.isSelected == true) {
          2
        } else if (getSuitButtonsOf(fragment).getOrNull(3)?.isSelected == true) {
          3
        } else {
          -1
        }
    )
    updateRound(fragment)
    // Buttons 0–1 move focus to score input 1, and any other position to input 0.
    getScoreInputsOf(fragment).getOrNull(if (position in 0..1) 1 else 0)?.requestFocus()
  }
}

class ButtonSelectionListener internal constructor(internal val fragment: RoundFragment) :
    ItemSelectionListener<SelectionButton> {
  override fun onItemSelected(
    position: Int,
    item: SelectionButton,
  ) {
    getRoundManagerOf(fragment).setTakerTeam(
        if (getContractButtonsOf(fragment).getOrNull(0)?.isSelected == true) {
          0
        } else if (getContractButtonsOf(fragment).getOrNull(1)?.isSelected == true) {
          1
        } else {
          -1
        }
    )
    updateRound(fragment)
    // Contract button 0 focuses score input 1, and any other position input 0.
    getScoreInputsOf(fragment).getOrNull(if (position == 0) 1 else 0)?.requestFocus()
  }
}
