/*
 * Holds the player's movie info panel and fills in the name and plot from the movie it is given.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;
import android.widget.TextView;

import com.jalvavia.tvmanager.data.movie.Movie;
import com.mytv.dreamtv.R;

/** Binding of layout_player_movie_info.xml, with its variable movie. */
public final class LayoutPlayerMovieInfoBinding extends BindingBase {
    public final TextView tvName;
    public final TextView tvPlot;
    private Movie movie;

    public LayoutPlayerMovieInfoBinding(View root) {
        super(root);
        tvName = root.findViewById(R.id.tv_name);
        tvPlot = root.findViewById(R.id.tv_plot);
    }

    public Movie getMovie() {
        return movie;
    }

    /**
     * Stores the movie for getMovie and writes its name and plot into the two text views; a null
     * movie clears both texts.
     */
    public void setMovie(Movie movie) {
        this.movie = movie;
        tvName.setText(movie == null ? null : movie.name);
        tvPlot.setText(movie == null ? null : movie.plot);
    }
}
