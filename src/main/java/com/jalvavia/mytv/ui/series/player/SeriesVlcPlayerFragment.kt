/*
 * Plays a series episode in a VLC-based player and records where the viewer stopped.
 * onViewCreatedExtra wires the player to the layout and builds the media controller. It also hooks
 * lifecycle handling and surface sizing, and subscribes to view-model data: episode lists feed a
 * history observer, and player data seeks to the stored history position. The track buttons open
 * popups built by the companion functions, which rebuild the track list and adapter on every
 * press. onPause saves position and duration against the general profile once history is
 * initialized, and onKeyDown maps remote keys to controller actions or the exit dialog.
 */
package com.jalvavia.mytv.ui.series.player

import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.activityViewModels
import com.mytv.dreamtv.R
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.gone
import com.jalvavia.extension.json
import com.jalvavia.mytv.databinding.FragmentSeriesVlcPlayerBinding
import com.jalvavia.mytv.player.VlcMediaController
import com.jalvavia.mytv.ui.exit.PlayerExitDialog
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM
import com.jalvavia.player.PlayerLifecycleHandler
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.series.SeriesHistory
import com.jalvavia.tvmanager.data.series.SeriesWatchHistory
import dagger.hilt.android.AndroidEntryPoint
import episodeadapter.HorizontalEpisodeAdapter
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import org.videolan.libvlc.interfaces.IVLCVout
import track.TrackAdapter
import track.TrackItem
import app.player.SmartVlcPlayer
import java.util.ArrayList

@AndroidEntryPoint
class SeriesVlcPlayerFragment :
    Hilt_SeriesVlcPlayerFragment<FragmentSeriesVlcPlayerBinding>(R.layout.fragment_series_vlc_player) {

    /**
     * Read without a check in onViewCreatedExtra, so it must be assigned before that runs.
     */
    lateinit var smartVlcPlayer: SmartVlcPlayer
    lateinit var playerLifeCycleHandler: PlayerLifecycleHandler
    @JvmField var horizontalEpisodeAdapter: HorizontalEpisodeAdapter? = null

    /**
     * Player controller for managing ui components and fragment controls.
     */
    lateinit var playerController: VlcMediaController

    /**
     * All three are replaced by a new adapter each time the matching dialog opens.
     */
    lateinit var subtitleAdapter: TrackAdapter
    lateinit var audioAdapter: TrackAdapter
    lateinit var videoAdapter: TrackAdapter

    /**
     * Created on first button press; reading one before its dialog has been opened throws.
     */
    private lateinit var subtitleDialog: PlayerPopupDialog
    private lateinit var audioDialog: PlayerPopupDialog
    private lateinit var videoDialog: PlayerPopupDialog

    /**
     * Until this is assigned, onPause saves nothing and the playerData observer does not seek.
     */
    lateinit var history: SeriesHistory

    /**
     * Scoped to the host activity, so this SeriesVM instance is shared with other fragments of
     * that activity.
     */
    val seriesVmDelegate by activityViewModels<SeriesVM>()

    override fun onPause() {
        super.onPause()
        // Runs in a coroutine after onPause returns, so the position and duration are read when
        // the block executes.
        fragmentScope.launch {
            if (::history.isInitialized) {
                val generalProfileStr =
                    getSharedPrefs(requireContext()).getString("generalProfile", "")
                // The stored profile JSON supplies the id that becomes profileId as a string.
                val generalProfile = json.decodeFromString<Profile>(generalProfileStr!!)
                val watchHistory = SeriesWatchHistory(
                    profileId = generalProfile.id.toString(),
                    seriesId = history.seriesId,
                    seasonId = history.seasonId,
                    episodeId = history.episodeId,
                    position = playerController.getCurrentPosition(),
                    duration = playerController.getDuration()
                )

                // The entry is saved first and then posted, so watchHistory observers receive it
                // on the main thread, and postValue also works when this runs off the main thread.
                seriesVmDelegate.saveWatchHistory(watchHistory)
                seriesVmDelegate.watchHistory.postValue(watchHistory)
            }
        }
    }


    override fun onViewCreatedExtra() {
        val binding = binding!! as FragmentSeriesVlcPlayerBinding
        // Built before setController and PlayerLifecycleHandler, which both depend on this
        // controller and player being ready.
        playerController = VlcMediaController(
            smartVlcPlayer,
            binding.controls,
            parentFragmentManager
        )

        binding.controls.setController(playerController)
        playerLifeCycleHandler = PlayerLifecycleHandler(smartVlcPlayer)

        smartVlcPlayer.videoLayout = binding.videoLayout
        // If player is null, no view is attached and VLC has nothing to render into.
        smartVlcPlayer.player?.attachViews(binding.videoLayout, null, false, false)

        // Tied to the view lifecycle, so the handler follows view creation and destruction rather
        // than the fragment's.
        viewLifecycleOwner.lifecycle.addObserver(playerLifeCycleHandler)

        // When the surfaces exist, VLC's window is sized to the player container, e.g. 1920 by
        // 1080 if the container measures that.
        smartVlcPlayer.player?.vlcVout?.addCallback(object : IVLCVout.Callback {
            override fun onSurfacesCreated(vlcVout: IVLCVout?) {
                smartVlcPlayer.player?.vlcVout?.setWindowSize(
                    (binding!! as FragmentSeriesVlcPlayerBinding).playerContainer.width,
                    (binding!! as FragmentSeriesVlcPlayerBinding).playerContainer.height
                )
            }

            override fun onSurfacesDestroyed(vlcVout: IVLCVout?) {
            }
        })


        with(binding) {
            controls.aspectRatioButton.setOnClickListener {
                showVideoDialog(this@SeriesVlcPlayerFragment)
            }
            controls.audioButton.setOnClickListener {
                showAudioDialog(this@SeriesVlcPlayerFragment)
            }
            controls.subtitlesButton.setOnClickListener {
                showSubtitleDialog(this@SeriesVlcPlayerFragment)
            }
        }


        // Each emission of seriesEpisodes registers another VlcHistoryObserver on seriesHistory,
        // carrying that emission's episode list.
        seriesVmDelegate.seriesEpisodes.observe(viewLifecycleOwner) { seriesVmDelegate.seriesHistory.observe(viewLifecycleOwner, VlcHistoryObserver(this, it)) }
        seriesVmDelegate.playerData.observe(viewLifecycleOwner) { data ->
            data?.let {
                // Seeks only for non-null player data with history set; a null stored position
                // seeks to 0.
                if (::history.isInitialized) {
                    playerController.seekTo(history.position ?: 0L)
                }
            }
        }


    }

    companion object {
        const val DEFAULT_POSITION = 0


        /**
         * A null player or null spuTracks gives an empty list, so the dialog still opens with no
         * rows.
         */
        fun showSubtitleDialog(fragment: SeriesVlcPlayerFragment) {
            fragment.subtitleDialog = PlayerPopupFactory.createPlayerPopup(fragment)
            fragment.subtitleDialog.binding.title.setText("Subtitles")
            fragment.subtitleTracks = fragment.smartVlcPlayer.player?.spuTracks?.map {
                TrackItem(it.id, it.name)
            }?.toMutableList() as ArrayList<TrackItem>? ?: ArrayList()

           fragment.subtitleAdapter = TrackAdapter(fragment.requireContext(), fragment.subtitleTracks)

            fragment.subtitleDialog.binding.listView.adapter = fragment.subtitleAdapter

            // Choosing a row applies that track's id to the player and closes the popup.
            fragment.subtitleDialog.binding.listView.setup(
                adapter = fragment.subtitleAdapter,
                onItemSelected = {
                    val item = fragment.subtitleAdapter.getItem(it) as TrackItem
                    fragment.smartVlcPlayer.player?.setSpuTrack(item.id)
                    fragment.subtitleDialog.dialog.dismiss()
                }
            )
            fragment.subtitleDialog.dialog.show()
        }

        /**
         * Same flow as the subtitle dialog, using the player's audio tracks and setAudioTrack.
         */
        fun showAudioDialog(fragment: SeriesVlcPlayerFragment) {
            fragment.audioDialog = PlayerPopupFactory.createPlayerPopup(fragment)
            fragment.audioDialog.binding.title.setText("Audios")
            fragment.audioTracks = fragment.smartVlcPlayer.player?.audioTracks?.map {
                TrackItem(it.id, it.name)
            }?.toMutableList() as ArrayList<TrackItem>? ?: ArrayList()
            fragment.audioAdapter = TrackAdapter(fragment.requireContext(), fragment.audioTracks)
            fragment.audioDialog.binding.listView.adapter = fragment.audioAdapter

            fragment.audioDialog.binding.listView.setup(
                adapter = fragment.audioAdapter,
                onItemSelected = {
                    val item = fragment.audioAdapter.getItem(it) as TrackItem
                    fragment.smartVlcPlayer.player?.setAudioTrack(item.id)
                    fragment.audioDialog.dialog.dismiss()
                }
            )
            fragment.audioDialog.dialog.show()
        }

        /**
         * Reached from the aspect-ratio button, yet it lists the player's video tracks and applies
         * the choice with setVideoTrack.
         */
        fun showVideoDialog(fragment: SeriesVlcPlayerFragment) {
            fragment.videoDialog = PlayerPopupFactory.createPlayerPopup(fragment)
            fragment.videoDialog.binding.title.setText("Video Sizes")
            fragment.videoTracks = fragment.smartVlcPlayer.player?.videoTracks?.map {
                TrackItem(it.id, it.name)
            }?.toMutableList() as ArrayList<TrackItem>? ?: ArrayList()

            fragment.videoAdapter = TrackAdapter(fragment.requireContext(), fragment.videoTracks)
            fragment.videoDialog.binding.listView.adapter = fragment.videoAdapter

            fragment.videoDialog.binding.listView.setup(
                adapter = fragment.videoAdapter,
                onItemSelected = {
                    val item = fragment.videoAdapter.getItem(it) as TrackItem
                    fragment.smartVlcPlayer.player?.setVideoTrack(item.id)
                    fragment.videoDialog.dialog.dismiss()
                }
            )
            fragment.videoDialog.dialog.show()
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?) {
        // Reset on every key, so backPressed stays true only for the back key just handled.
        backPressed = false
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            // Any key other than back restarts the controls' hide timer with 10000.
            playerController.restartHideTimer(10000)
        }
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                backPressed = true
                // First back hides visible controls and cancels their timer; back with the
                // controls already hidden opens the exit dialog.
                if (playerController.binding.controlsLayout.visibility == View.VISIBLE) {
                    playerController.hideTimer.cancel()
                    playerController.binding.controlsLayout.gone()
                } else {
                    PlayerExitDialog().also {
                        it.playerFragment = this
                    }.show(
                        parentFragmentManager, "exitPlayerDialog"
                    )
                }
            }

            KeyEvent.KEYCODE_MEDIA_REWIND -> {
                val currentPos = playerController.getCurrentPosition()
                // Steps back 10000 from the current position, e.g. 65000 becomes 55000; a null
                // position passes null to seekTo.
                playerController.seekTo(currentPos?.minus(10000))
            }

            KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> {
                val currentPos = playerController.getCurrentPosition()
                // Steps forward 10000, e.g. 55000 becomes 65000.
                playerController.seekTo(currentPos?.plus(10000))
            }

            // PLAY and PAUSE both toggle, so PLAY pressed during playback pauses it.
            KeyEvent.KEYCODE_MEDIA_PLAY, KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                playerController.togglePlayPause()
                playerController.updatePlayPauseIcon()
            }

            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                playerController.togglePlayPause()
                playerController.updatePlayPauseIcon()
            }

            KeyEvent.KEYCODE_MEDIA_STOP -> {
                playerController.stop()
            }
        }
    }

    /**
     * Replaced on each dialog open and wrapped by the matching adapter.
     */
    var subtitleTracks: ArrayList<TrackItem> = ArrayList()
    var audioTracks: ArrayList<TrackItem> = ArrayList()
    var videoTracks: ArrayList<TrackItem> = ArrayList()

}
