/*
 * Groups an optional current InstagramLevel and optional InstagramProfile with a non-null list of
 * levels.
 */
package com.zalvazo.notapp.features.login.domain.model

import model.InstagramLevel
import model.InstagramProfile

data class ConnectInstagramData(
    val currentLevel: InstagramLevel?,
    val profile: InstagramProfile?,
    val levels: List<InstagramLevel>,
)
