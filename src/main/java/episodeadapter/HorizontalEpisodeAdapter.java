package episodeadapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvavia.base.BaseAdapter;

import seriesmodel.Episode;

/** The player's strip of the season's episodes, each shown by its title. */
public final class HorizontalEpisodeAdapter extends BaseAdapter<Episode, HorizontalEpisodeAdapter.Holder> {
    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView title;

        Holder(TextView title) {
            super(title);
            this.title = title;
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setFocusable(true);
        view.setPadding(16, 8, 16, 8);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.title.setText(items.get(position).title);
    }
}
