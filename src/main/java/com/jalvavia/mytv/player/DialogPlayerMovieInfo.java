/*
 * Dialog fragment that inflates the movie-info layout and hands its Movie to the data binding once
 * the view exists. The cache map is emptied whenever the view is destroyed.
 */
package com.jalvavia.mytv.player;

import com.jalvavia.base.BaseDialogFragment;
import com.jalvavia.mytv.databinding.LayoutPlayerMovieInfoBinding;
import com.jalvavia.tvmanager.data.movie.Movie;

import java.util.LinkedHashMap;

import preconditions.Preconditions;

public final class DialogPlayerMovieInfo extends BaseDialogFragment<LayoutPlayerMovieInfoBinding>   {

    public final Movie movie;

    public LinkedHashMap cache = new LinkedHashMap();

    public DialogPlayerMovieInfo(Movie movie) {
        super(com.mytv.dreamtv.R.layout.layout_player_movie_info);
        this.movie = movie;
    }

    @Override
    public final void onViewCreatedExtra() {
        // The binding must already be inflated at this point; a null binding fails here, before
        // setMovie.
        Preconditions.checkNotNull(this.binding);
        this.binding.setMovie(this.movie);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.clearCache();
    }

    @Override
    public final void clearCache() {
        this.cache.clear();
    }
}
