/*
 * Turns a layout resource id into the binding object for that inflated view. Each of thirteen
 * known layouts gets its own binding class, built on the single root view. Every other lookup
 * returns an empty answer: the multi-root overload, the tag and variable-name queries, and the
 * list of dependent mappers.
 */
package androidx.databinding;

import android.view.View;

import com.jalvavia.mytv.databinding.DialogVlcTrackBinding;
import com.jalvavia.mytv.databinding.FragmentCodeLoginBinding;
import com.jalvavia.mytv.databinding.FragmentLoadingBinding;
import com.jalvavia.mytv.databinding.FragmentMovieInfoBinding;
import com.jalvavia.mytv.databinding.FragmentSeriesBinding;
import com.jalvavia.mytv.databinding.FragmentSeriesVlcPlayerBinding;
import com.jalvavia.mytv.databinding.DialogExitBinding;
import com.jalvavia.mytv.databinding.LayoutPlayerMovieInfoBinding;
import com.jalvavia.mytv.databinding.DialogAppSubSettingsBinding;
import com.jalvavia.mytv.databinding.ItemSettingsBinding;
import com.jalvavia.mytv.databinding.FragmentSeriesAndroidPlayerBinding;
import com.jalvavia.mytv.databinding.FragmentSeriesPlayerBinding;
import com.jalvavia.mytv.databinding.FragmentSimpleExitDialogBinding;
import com.mytv.dreamtv.R;

import java.util.Collections;
import java.util.List;

/**
 * The app's binding mapper, as the data-binding generator writes it: DataBindingUtil asks it for
 * the binding class of each inflated layout. The binding classes are written by hand here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The ids are compared one after another, and the first match builds its binding on the
        // given root view.
        if (layoutId == R.layout.fragment_loading) return new FragmentLoadingBinding(view);
        if (layoutId == R.layout.fragment_movie_info) return new FragmentMovieInfoBinding(view);
        if (layoutId == R.layout.fragment_series) return new FragmentSeriesBinding(view);
        if (layoutId == R.layout.fragment_code_login) return new FragmentCodeLoginBinding(view);
        if (layoutId == R.layout.fragment_series_vlc_player) return new FragmentSeriesVlcPlayerBinding(view);
        if (layoutId == R.layout.dialog_exit) return new DialogExitBinding(view);
        if (layoutId == R.layout.layout_player_movie_info) return new LayoutPlayerMovieInfoBinding(view);
        if (layoutId == R.layout.dialog_app_sub_settings) return new DialogAppSubSettingsBinding(view);
        if (layoutId == R.layout.item_settings) return new ItemSettingsBinding(view);
        if (layoutId == R.layout.fragment_series_android_player) return new FragmentSeriesAndroidPlayerBinding(view);
        if (layoutId == R.layout.fragment_series_player) return new FragmentSeriesPlayerBinding(view);
        if (layoutId == R.layout.dialog_vlc_track) return new DialogVlcTrackBinding(view);
        if (layoutId == R.layout.fragment_simple_exit_dialog) return new FragmentSimpleExitDialogBinding(view);
        // A layout id outside this list yields null. Because no dependent mapper is consulted
        // either, only the thirteen layouts above get a binding through this mapper.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts inflated as several root views get no binding, whatever their id.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Tag lookup always reports 0, so no layout is found from a view's tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // No binding-variable id is given a name.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // An empty list means no other module's mapper is ever asked, so the chain in the first
        // method is the whole set.
        return Collections.emptyList();
    }
}
