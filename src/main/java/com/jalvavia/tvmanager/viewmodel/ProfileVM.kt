package com.jalvavia.tvmanager.viewmodel

import androidx.lifecycle.ViewModel
import com.jalvavia.tvmanager.repository.ProfileRepository

/** Gives the screens the profile store. */
class ProfileVM(val repository: ProfileRepository) : ViewModel()
