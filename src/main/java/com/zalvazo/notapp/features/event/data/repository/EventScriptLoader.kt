/*
 * Reads the bundled event script JSON from compose resources and returns its bytes as UTF-8 text.
 */
@file:JvmName("EventScriptLoader")

package com.zalvazo.notapp.features.event.data.repository

import not.composeapp.generated.resources.Res
import org.jetbrains.compose.resources.ExperimentalResourceApi

@OptIn(ExperimentalResourceApi::class)
suspend fun loadEventScript(): String =
    Res.readBytes("files/scripts/event_scripts_qzl.json").decodeToString()
