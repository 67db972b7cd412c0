/*
 * Updates the shared info label of the Android media player controller as focus moves among its
 * controls. When a control gains focus, the label is highlighted, given that control's text and
 * anchored to it. When the control loses focus, the label is unhighlighted. In both cases the
 * control's scale is reset to 1.
 */
package com.jalvavia.mytv.player

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.mytv.dreamtv.R
import com.jalvavia.extension.highlight
import com.jalvavia.extension.unhighlight
import focus.FocusHandler

class AndroidMediaPlayerControllerFocusChangeListener(private val androidMediaPlayerController: AndroidMediaPlayerController) : FocusHandler {
    /**
     * Delegates to invoke, so the same object works as a FocusHandler and can also be called like
     * a function.
     */
    override fun handleFocusChange(view: View, hasFocus: Boolean) = invoke(view, hasFocus)


    operator fun invoke(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            androidMediaPlayerController.binding.infoText.highlight()
            v.animate().scaleX(1f).scaleY(1f).start()
            val infoText = androidMediaPlayerController.binding.infoText
            // An id not listed here keeps the label's previous text, although the label still
            // moves to this view.
            when (v.id) {
                R.id.play_button -> {
                    infoText.text = v.context.getString(R.string.play_pause)
                }

                R.id.stop_button -> {
                    infoText.text = v.context.getString(R.string.stop)
                }

                R.id.previous_button -> {
                    infoText.text = v.context.getString(R.string.previous)
                }

                R.id.next_button -> {
                    infoText.text = v.context.getString(R.string.next)
                }

                R.id.rewind_button -> {
                    infoText.text = v.context.getString(R.string.rewind)
                }

                R.id.forward_button -> {
                    infoText.text = v.context.getString(R.string.forward)
                }

                R.id.audios -> {
                    infoText.text = v.context.getString(R.string.audios)
                }

                R.id.subtitles -> {
                    infoText.text = v.context.getString(R.string.subtitles)
                }

                R.id.sizes -> {
                    infoText.text = v.context.getString(R.string.sizes)
                }

                R.id.info -> {
                    infoText.text = v.context.getString(R.string.info)
                }
            }
            val infoTextParams =
                androidMediaPlayerController.binding.root.findViewById<AppCompatTextView>(R.id.info_text).layoutParams as ConstraintLayout.LayoutParams
            // Constraining both start and end to the view centres the label horizontally over it;
            // bottomToTop puts the label's bottom at the view's top.
            infoTextParams.endToEnd = v.id
            infoTextParams.startToStart = v.id
            infoTextParams.bottomToTop = v.id
            infoTextParams.topToTop = v.id
            // Assigning layoutParams again makes the view request a new layout; changing the
            // fields alone does not.
            androidMediaPlayerController.binding.infoText.findViewById<AppCompatTextView>(R.id.info_text).layoutParams =
                infoTextParams
        } else {
            // Only the scale and the highlight change here; the text and position stay until
            // another control gains focus.
            v.animate().scaleX(1f).scaleY(1f).start()
            androidMediaPlayerController.binding.infoText.unhighlight()
        }
    }
}
