package episodeadapter;

import com.jalvavia.base.BaseAdapter;

import seriesmodel.Episode;

/** The player's strip of the season's episodes, each shown by its title. */
public final class HorizontalEpisodeAdapter extends BaseAdapter<Episode> {
    @Override
    protected CharSequence label(Episode item) {
        return item.title;
    }
}
