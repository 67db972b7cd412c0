package com.jalvavia.mytv.ui.movie;

import androidx.fragment.app.Fragment;

/** Base of the movie screens, which this part of the program does not hold: the focus flag they keep. */
public abstract class BaseMovieFragment extends Fragment {
    public boolean hasViewFocus;
}
