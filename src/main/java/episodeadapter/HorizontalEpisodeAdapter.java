package episodeadapter;

import android.view.View;

import com.jalvavia.base.BaseAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import seriesmodel.Episode;

/** The player's strip of the season's episodes, each shown by its title; a click hands on the episode. */
public final class HorizontalEpisodeAdapter extends BaseAdapter<Episode> {
    public Function2<Episode, View, Unit> onEpisodeClick;

    @Override
    protected CharSequence label(Episode item) {
        return item.title;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (onEpisodeClick != null) {
            holder.label.setOnClickListener(v -> onEpisodeClick.invoke(getItem(holder.getBindingAdapterPosition()), v));
        }
    }
}
