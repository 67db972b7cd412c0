/*
 * Shows the device model and brand, starts two helper services for the MIR formula type, and uses
 * a Profile stored as JSON under the "generalProfile" preference to decide navigation, the code
 * text and the toggle button's visibility. If that stored profile is enabled, the fragment moves
 * straight to a loading screen. It also binds the connection view model to the layout and watches
 * for a connected profile. When one arrives, the profile is saved through the profile repository's
 * API, written back to "generalProfile" and followed by navigation to the loading screen.
 */
package com.jalvavia.mytv.ui.login

import android.content.Intent
import android.view.KeyEvent
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.mytv.dreamtv.R
import com.jalvavia.base.BaseDialogFragment
import com.jalvavia.extension.FTypes
import com.jalvavia.extension.getBooleanPref
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.hide
import com.jalvavia.extension.json
import com.jalvavia.extension.navigateTo
import com.jalvavia.extension.show
import com.jalvavia.formula.repository.FormulaRepository
import com.jalvavia.mytv.databinding.FragmentCodeLoginBinding
import com.jalvavia.mytv.helper.service.HelperService
import com.jalvavia.mytv.helper.service.InternetTestService
import com.jalvavia.mytv.ui.exit.SimpleExitDialog
import com.jalvavia.mytv.ui.login.connection.FormulaConnectionVM
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.viewmodel.ProfileVM
import dagger.hilt.android.AndroidEntryPoint
import device.DeviceInfo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import logging.Logger
import kotlin.random.Random

@AndroidEntryPoint
class CodeLoginFragment : Hilt_CodeLoginFragment<FragmentCodeLoginBinding>(R.layout.fragment_code_login) {

    /**
     * Supplies the model and brand text shown on screen.
     */
    @Inject
    lateinit var deviceInfo: DeviceInfo


    /**
     * Its formulaType decides whether the two services are started.
     */
    @Inject
    lateinit var formulaRepository: FormulaRepository


    /**
     * Both view models are scoped to this fragment through viewModels().
     */
    private val profileViewModel: ProfileVM by viewModels()
    private val formulaConnectionViewModel: FormulaConnectionVM by viewModels()


    companion object {
        const val NO_REQUEST = 0
    }

    /**
     * Only the back key is handled: it sets exitRequested and shows SimpleExitDialog instead of
     * leaving directly; every key event is logged when Logger has a tree planted.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent) {
        if (Logger.treeCount() > 0) Logger.debug("$event", null)
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                exitRequested = true
                val simpleExitDialog = SimpleExitDialog()
                simpleExitDialog.show(parentFragmentManager, "simpleExit")
            }
        }
    }

    override fun onViewCreatedExtra() {
        // binding is non-null here because this runs once the view exists.
        binding!!.deviceModel.text = deviceInfo.model
        binding!!.deviceBrand.text = deviceInfo.brand

        // For FTypes.MIR, HelperService and then InternetTestService are started with explicit
        // intents.
        if (formulaRepository.formulaType == FTypes.MIR) {
            requireContext().startService(Intent(requireContext(), HelperService::class.java))
        }

        if (formulaRepository.formulaType == FTypes.MIR) {
            requireContext().startService(Intent(requireContext(), InternetTestService::class.java))
        }
        // A missing preference yields an empty string, which fails JSON decoding, and a null
        // isEnabled throws through !!; both land in the catch below.
        try {
            val profile = json.decodeFromString<Profile>(
                getSharedPrefs(requireContext()).getString("generalProfile", "")!!
            )

            val isEnabled =
                json.decodeFromString<Profile>(
                    getSharedPrefs(requireContext()).getString("generalProfile", "")!!
                ).isEnabled!!

            // Example: with isEnabled true and "needRefresh" true the route is loadingFragment;
            // with "needRefresh" false it is directLoadingFragment. A disabled profile stays on
            // this screen.
            if (isEnabled) {
                if (getBooleanPref(requireContext(), "needRefresh"))
                    navigateTo(R.id.action_codeLoginFragment_to_loadingFragment)
                else navigateTo(R.id.action_codeLoginFragment_to_directLoadingFragment)
            }
            // The stored profile's code is shown in codeText on the main dispatcher.
            lifecycleScope.launch(Dispatchers.Main) {
                binding!!.codeText.text =
                    json.decodeFromString<Profile>(
                        getSharedPrefs(requireContext()).getString("generalProfile", "")!!
                    ).code
            }


        } catch (e: Exception) {
            // Reached when no usable profile is stored; codeText gets a fixed fallback value
            // instead.
            lifecycleScope.launch(Dispatchers.Main) {
                binding!!.codeText.text = when ("formula_dream_tv") {
                    "fobem" -> "8888888888"
                    "condor" -> "8888888888"
                    "formula_dtv" -> "00000000"
                    "formula_plus_tv" -> "98989898"
                    "formula_eagle_tv" -> "44444"
                    "formula_dream_tv" -> ""
                    "formula_fourk_tv" -> ""
                    else -> "1111111111"
                }
                if (Logger.treeCount() > 0) Logger.debug("FUCK -> formula_dream_tv", null)
                if (Logger.treeCount() > 0) Logger.debug(
                    "FUCK -> formulaFormula_dream_tv", null
                )
            }
            if (Logger.treeCount() > 0) Logger.debug(
                "There is no active connection: ${
                    e.message
                }", null
            )
        }
        // A separate try, so a decoding failure here only affects the toggle button and is logged
        // as an error.
        try {
            val profile = json.decodeFromString<Profile>(
                getSharedPrefs(requireContext()).getString("generalProfile", "")!!
            )


            // A null or false showButton hides the button.
            if (profile.showButton == true) binding!!.toggleButton.show() else binding!!.toggleButton.hide()
        } catch (e: Exception) {
            Logger.error(e)
        }



        binding!!.toggleButton.setOnClickListener {
        }



        /** new formula connection  **/
        binding!!.viewModel = formulaConnectionViewModel
        formulaConnectionViewModel.statusLog.log("Formula Connection ${Random(0).nextInt()}")
        // The observer is tied to viewLifecycleOwner, so it stops delivering once the view is
        // destroyed.
        formulaConnectionViewModel.connectedProfile.observe(viewLifecycleOwner) { profile ->
            // store the received profile locally and in preferences, then continue to loading
            lifecycleScope.launch {
                profileViewModel.repository.api.saveProfile(profile)

                // Writing the profile under "generalProfile" makes it the one read at the top of
                // onViewCreatedExtra when this view is created again; apply() writes
                // asynchronously.
                getSharedPrefs(requireContext())
                    .edit().putString("generalProfile", json.encodeToString(profile)).apply()
                navigateTo(R.id.action_codeLoginFragment_to_loadingFragment)
            }
        }
    }


}
