/*
 * Declares a FastAdapter model adapter whose model and item types are the same, passing the
 * library's default interceptor cast to that one type.
 */
package app.items

import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ModelAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.utils.InterceptorUtil

class ItemAdapter<Item : IItem<out RecyclerView.ViewHolder>> : ModelAdapter<Item, Item>(InterceptorUtil.DEFAULT as (element: Item) -> Item?) {

    companion object Factory {

        /**
         * Builds an empty adapter, inferring the item type from the call site.
         */
        fun <Item : IItem<out RecyclerView.ViewHolder>> create(): ItemAdapter<Item> {
            return ItemAdapter()
        }
    }
}
