package com.jalvavia.formula.api.model.auth

import com.jalvavia.tvmanager.data.Profile
import kotlinx.serialization.Serializable

/** The formula server's answer to an activation: the profile it activated. */
@Serializable
data class FormulaAuth(val profile: Profile? = null)
