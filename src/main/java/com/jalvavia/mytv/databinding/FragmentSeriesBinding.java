/*
 * Gathers the series screen's header, refresh control, category list, series list and loader. The
 * header and the refresh control are small holders that search for their ids only inside their own
 * included roots, so the same id used elsewhere on the screen cannot be picked up by mistake.
 */
package com.jalvavia.mytv.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvavia.xstream.api.model.series.SeriesCategory;
import com.mytv.dreamtv.R;

/** Binding of fragment_series.xml; the header shows the chosen category's name. */
public final class FragmentSeriesBinding extends BindingBase {
    /** The header: the category's name and its series count. */
    public static final class Header {
        public final TextView tvTitle;
        public final TextView tvCount;

        Header(View root) {
            tvTitle = root.findViewById(R.id.tv_title);
            tvCount = root.findViewById(R.id.tv_count);
        }
    }

    /** The refresh control. */
    public static final class RefreshButton {
        public final View leftButton;

        RefreshButton(View root) {
            leftButton = root.findViewById(R.id.left_button);
        }
    }

    public final Header header;
    public final RefreshButton refreshButton;
    public final RecyclerView categoryList;
    public final RecyclerView seriesList;
    public final View loader;
    private SeriesCategory clickedCategory;

    public FragmentSeriesBinding(View root) {
        super(root);
        // The screen must contain the header view; if findViewById returns null, Header's
        // constructor throws as soon as it looks up its first id.
        header = new Header(root.findViewById(R.id.header));
        refreshButton = new RefreshButton(root.findViewById(R.id.refresh_button));
        categoryList = root.findViewById(R.id.category_list);
        seriesList = root.findViewById(R.id.series_list);
        loader = root.findViewById(R.id.loader);
    }

    public SeriesCategory getClickedCategory() {
        return clickedCategory;
    }

    /**
     * Stores the category for getClickedCategory and shows its name in the header title; a null
     * category clears the title. The count text is left untouched.
     */
    public void setClickedCategory(SeriesCategory category) {
        clickedCategory = category;
        header.tvTitle.setText(category == null ? null : category.getName());
    }
}
