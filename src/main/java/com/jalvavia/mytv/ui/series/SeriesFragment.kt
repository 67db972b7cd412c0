/*
 * Shows the series of the category the user picks, on top of BaseSeriesFragment. A category click
 * first clears the shared series list and the adapter, and stops observing the previous request.
 * The two special ids then only decode a stored profile. Any other id requests that category's
 * series through the activity-scoped view model. The request's status drives the loading
 * indicator, and a success publishes the list to seriesLiveData.
 */
package com.jalvavia.mytv.ui.series

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.mytv.dreamtv.R
import resource.Resource
import resource.Status
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.mytv.ui.loading.LoadingObserver
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.xstream.api.model.series.Series
import com.jalvavia.xstream.viewmodel.XstreamViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.serialization.decodeFromString

@AndroidEntryPoint
class SeriesFragment : BaseSeriesFragment() {

    /**
     * Obtained with activityViewModels, so this instance is shared with other fragments of the
     * same activity.
     */
    private val viewModel: XstreamViewModel by activityViewModels()

    /** The selected category's request; a newer selection stops observing it. */
    private var seriesSource: LiveData<Resource<List<Series>>>? = null

    override val actionId: Int = R.id.action_seriesFragment_to_seriesInfoFragment

    /**
     * The reset runs before the new request, so a late result from the old source cannot refill
     * the list for a new category.
     */
    private val _onClickCategory: (position: Int) -> Unit = { position ->
        seriesVM().loadingFullData.value = -1
        clickedCategory = categoryAdapter.getItem(position)
        binding.clickedCategory = clickedCategory
        // Drop the series of the previously selected category
        val vm = seriesVM()
        vm.series = ArrayList()
        vm.seriesLiveData.value = vm.series
        binding.seriesList.adapter = null
        seriesSource?.removeObservers(viewLifecycleOwner)
        showLoading(false)
        when (clickedCategory.id.toString()) {
            "-7" -> {
                // No request is made here: the "generalProfile" preference is decoded into
                // favouriteProfile, and loading stays hidden.
                seriesVM().favouriteProfile = json.decodeFromString<Profile>(
                    getSharedPrefs(requireContext()).getString("generalProfile", "")!!
                )
            }

            "-8" -> {
                // Same as the "-7" case, but the decoded profile is stored in hiddenProfile.
                seriesVM().hiddenProfile = json.decodeFromString<Profile>(
                    getSharedPrefs(requireContext()).getString("generalProfile", "")!!
                )
            }

            else -> viewModel.getAllSerials(
                profile.url.toString(),
                profile.username.toString(),
                profile.password.toString(),
                clickedCategory.id.toString()
            ).asLiveData().also { seriesSource = it }.observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        showLoading(false)
                        // A fresh ArrayList is published, and null data becomes an empty list.
                        seriesVM().seriesLiveData.value = ArrayList(resource.data.orEmpty())
                    }

                    // On error the list keeps the empty value set by the click.
                    Status.ERROR -> showLoading(false)
                    Status.LOADING -> showLoading(true)
                }
            }
        }
    }

    override val onClickCategory: (position: Int) -> Unit
        get() = _onClickCategory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.refreshButton.leftButton.setOnClickListener {
            // Refresh reloads the categories, not the series of the selected category.
            seriesVM().loadSeriesCategories(
                (requireActivity() as AppCompatActivity).getRefreshClickUser(),
                profile
            )
        }
        seriesVM().loadingFullData.observe(viewLifecycleOwner, LoadingObserver(2, this))
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
