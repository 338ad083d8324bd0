package app.items

import app.core.AdapterItem
import androidx.recyclerview.widget.RecyclerView
import app.utils.ItemDefaults

class ItemAdapter<Item : AdapterItem<out RecyclerView.ViewHolder>> : BasePresenter<Item, Item>(ItemDefaults.defaultMapper as (element: Item) -> Item?) {

    companion object Factory {

        /**
         * The item type comes from the caller's type argument or expected type; the constructor
         * takes nothing else.
         */
        fun <Item : AdapterItem<out RecyclerView.ViewHolder>> create(): ItemAdapter<Item> {
            return ItemAdapter()
        }
    }
}
