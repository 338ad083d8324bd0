package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import items.Player2;

import ui.binding.PlayerSearchCellBinding;

/**
 * The suggestion list of a player name field. The players come already searched (by the field's
 * presenter), so the filter keeps them all; picking one puts its name in the field.
 */
public final class PlayerSearchAdapter extends BaseAdapter implements Filterable {
    private final Context context;
    private final List<Player2> items;
    private final PlayerFilter filter;

    public PlayerSearchAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.items = new ArrayList<>();
        this.filter = new PlayerFilter();
    }

    public final List<Player2> getItems() {
        return this.items;
    }

    /**
     * Replaces the list with a copy of players. Callers notify the change.
     */
    public final void setItems(List<Player2> players) {
        Intrinsics.checkNotNullParameter(players, "players");
        // Guarded, since the filter copies the list on its worker thread.
        synchronized (this.items) {
            this.items.clear();
            this.items.addAll(players);
        }
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Player2 getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PlayerSearchCellBinding binding;
        View view = convertView;
        if (view == null) {
            // The cell layout is a merge, so it is inflated into a row of its own; the row keeps
            // its binding as tag.
            LinearLayout row = new LinearLayout(this.context);
            row.setOrientation(LinearLayout.VERTICAL);
            binding = PlayerSearchCellBinding.inflate(LayoutInflater.from(this.context), row);
            row.setTag(binding);
            view = row;
        } else {
            binding = (PlayerSearchCellBinding) view.getTag();
        }
        Player2 item = getItem(position);
        binding.playerName.setText(item.getPlayer().getPlayerName());
        // The icon tells where the suggestion comes from (recent players or the name search).
        binding.type.setImageResource(item.getTab().getIconRes());
        return view;
    }

    @Override
    public Filter getFilter() {
        return this.filter;
    }

    private final class PlayerFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Runs on a worker thread: the current list is copied, whatever the text.
            List<Player2> players;
            synchronized (PlayerSearchAdapter.this.items) {
                players = new ArrayList<>(PlayerSearchAdapter.this.items);
            }
            FilterResults results = new FilterResults();
            results.values = players;
            results.count = players.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            if (results != null && results.count > 0) {
                PlayerSearchAdapter.this.notifyDataSetChanged();
            } else {
                PlayerSearchAdapter.this.notifyDataSetInvalidated();
            }
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            if (resultValue instanceof Player2) {
                return resultValue.toString();
            }
            return super.convertResultToString(resultValue);
        }
    }
}
