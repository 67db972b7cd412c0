package com.jalvavia.mytv.ui.series.player

import android.view.SurfaceHolder
import androidx.fragment.app.activityViewModels
import com.jalvavia.mytv.databinding.FragmentSeriesAndroidPlayerBinding
import com.jalvavia.mytv.player.AndroidMediaPlayerController
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM
import com.mytv.dreamtv.R
import dagger.hilt.android.AndroidEntryPoint
import episodeadapter.HorizontalEpisodeAdapter
import mediamodel.MediaPlayerModel
import track.TrackAdapter
import track.TrackItem

/**
 * The series player on android.media.MediaPlayer: once SeriesVM holds the season's episodes and
 * the history entry, the observers fill the episode strip and prepare the episode; once prepared
 * it plays, and its audio and subtitle tracks can be chosen.
 */
@AndroidEntryPoint
class SeriesAndroidPlayerFragment :
    Hilt_SeriesAndroidPlayerFragment<FragmentSeriesAndroidPlayerBinding>(R.layout.fragment_series_android_player) {

    @JvmField val seriesVMLazy: Lazy<SeriesVM> = activityViewModels()
    @JvmField var horizontalEpisodeAdapter: HorizontalEpisodeAdapter? = null
    @JvmField val tracks = ArrayList<TrackItem>()
    @JvmField var audioTracks: MutableList<TrackItem> = ArrayList()
    @JvmField var subtitleTracks: MutableList<TrackItem> = ArrayList()
    lateinit var player: MediaPlayerModel
    lateinit var controller: AndroidMediaPlayerController

    override fun onViewCreatedExtra() {
        player = MediaPlayerModel()
        controller = AndroidMediaPlayerController(player, binding.controls, parentFragmentManager)
        binding.controls.playButton.setOnClickListener { controller.togglePlayback(); controller.updatePlayButton() }
        binding.controls.sixthButton.setOnClickListener { controller.restartPlayback() }
        binding.surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) = player.mediaPlayer?.setDisplay(holder) ?: Unit
            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
            override fun surfaceDestroyed(holder: SurfaceHolder) = player.mediaPlayer?.setDisplay(null) ?: Unit
        })
        // The key is the series' cover, as the series info screen hands it on.
        seriesVMLazy.value.seriesEpisodes.observe(viewLifecycleOwner, AndroidPlayerObserver(this, arguments?.getString("cover")))
    }

    /** The audio or subtitle track dialog: the chosen track is selected on the player. */
    fun showTrackDialog(title: Int, choices: List<TrackItem>) {
        val popup = PlayerPopupFactory.createPlayerPopup(this)
        popup.binding.title.setText(title)
        val adapter = TrackAdapter(requireContext(), ArrayList(choices))
        popup.binding.listView.setup(adapter = adapter, onItemSelected = {
            player.mediaPlayer?.selectTrack(adapter.getItem(it)!!.id)
            popup.dialog.dismiss()
        })
        popup.dialog.show()
    }

    override fun onDestroyView() {
        player.mediaPlayer?.release()
        super.onDestroyView()
    }
}
