package com.jalvavia.mytv.ui.series.player

import androidx.fragment.app.activityViewModels
import com.google.android.exoplayer2.ExoPlayer
import com.jalvavia.base.BaseDialogFragment
import com.jalvavia.mytv.databinding.FragmentSeriesPlayerBinding
import com.jalvavia.mytv.player.ExoMediaController
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM
import com.jalvavia.tvmanager.data.series.SeriesHistory
import com.mytv.dreamtv.R
import episodeadapter.HorizontalEpisodeAdapter
import exomodel.ExoPlayerModel
import kotlinx.coroutines.launch

/**
 * The ExoPlayer series player: once SeriesVM holds the season's episodes and the history entry,
 * the observers fill the episode strip and load the episode, which plays from the history position.
 */
abstract class BaseSeriesPlayerFragment :
    BaseDialogFragment<FragmentSeriesPlayerBinding>(R.layout.fragment_series_player) {

    @JvmField var history: SeriesHistory? = null
    @JvmField var horizontalEpisodeAdapter: HorizontalEpisodeAdapter? = null
    lateinit var playerModel: ExoPlayerModel
    lateinit var controller: ExoMediaController

    val seriesVM by activityViewModels<SeriesVM>()

    val player: ExoPlayer
        get() = playerModel.player!!

    override fun onViewCreatedExtra() {
        playerModel = ExoPlayerModel(requireContext())
        binding.playerView.player = player
        controller = ExoMediaController(playerModel, binding.controls, parentFragmentManager)
        binding.controls.sixthButton.setOnClickListener { controller.restartPlayback() }
        binding.playerView.setOnTouchListener(PlayPauseTouchListener(this))
        // The key is the series' cover, as the series info screen hands it on.
        seriesVM.seriesEpisodes.observe(viewLifecycleOwner, EpisodeListObserver(this, arguments?.getString("cover")))
    }

    /** Prepares the media item set by the history observer and plays it from the history position. */
    fun startPlayback() {
        fragmentScope.launch {
            player.prepare()
            player.seekTo(history?.position ?: 0L)
            player.play()
        }
    }

    override fun onDestroyView() {
        playerModel.player?.release()
        super.onDestroyView()
    }

    open fun clearTrackCache() {
    }
}
