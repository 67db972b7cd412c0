/*
 * Frames the series screen for its subclasses. When the view is created, it reads the stored
 * profile, wires the category and series adapters, and observes the activity-scoped SeriesVM so
 * category and series lists flow into those adapters. Subclasses supply the category click and the
 * navigation action used when a series is chosen.
 */
package com.jalvavia.mytv.ui.series

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import com.jalvavia.base.BaseAdapter
import com.jalvavia.base.BaseFragment
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.extension.navigateTo
import com.jalvavia.mytv.databinding.FragmentSeriesBinding
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.xstream.api.model.series.Series
import com.jalvavia.xstream.api.model.series.SeriesCategory
import com.mytv.dreamtv.R

/** A refresh asked for by the user's click. */
fun AppCompatActivity.getRefreshClickUser() = true

/**
 * The series screen's frame: the categories on one side, the chosen category's series on the
 * other; choosing a series follows the subclass's action.
 */
abstract class BaseSeriesFragment : BaseFragment<FragmentSeriesBinding>(R.layout.fragment_series) {
    /**
     * Navigation destination opened by any click on a series; the clicked series itself is not
     * passed on.
     */
    abstract val actionId: Int
    abstract val onClickCategory: (position: Int) -> Unit

    /**
     * Scoped to the activity, so the other series screens share the same categories and series.
     */
    private val seriesViewModel: SeriesVM by activityViewModels()
    lateinit var profile: Profile
    lateinit var clickedCategory: SeriesCategory
    val categoryAdapter = object : BaseAdapter<SeriesCategory>() {
        override fun label(item: SeriesCategory) = item.name
    }
    private val seriesAdapter = object : BaseAdapter<Series>() {
        override fun label(item: Series) = item.name
    }

    fun seriesVM() = seriesViewModel

    fun showLoading(isLoading: Boolean) {
        binding.loader.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before loadSeriesCategories below, which needs the profile's portal address and
        // login.
        profile = json.decodeFromString(Profile.serializer(), getSharedPrefs(requireContext()).getString("generalProfile", "")!!)
        categoryAdapter.onItemClick = { onClickCategory(it) }
        seriesAdapter.onItemClick = { navigateTo(actionId) }
        binding.categoryList.adapter = categoryAdapter
        seriesVM().categories.observe(viewLifecycleOwner) { categoryAdapter.setItems(it) }
        seriesVM().seriesLiveData.observe(viewLifecycleOwner) { list ->
            if (binding.seriesList.adapter == null) binding.seriesList.adapter = seriesAdapter
            seriesAdapter.setItems(list)
            // An empty list leaves loadingFullData unchanged; otherwise it reports the count, e.g.
            // 12 series gives 12.
            if (list.isNotEmpty()) seriesVM().loadingFullData.value = list.size
        }
        // Skipped when categories are already held, so returning to the screen does not fetch them
        // again.
        seriesVM().loadSeriesCategories(false, profile)
    }
}
