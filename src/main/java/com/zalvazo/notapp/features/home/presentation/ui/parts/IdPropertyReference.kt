/*
 * Exposes HomeCardItem.id as a property reference whose get casts the receiver and returns the id.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts

import app.home2.HomeCardItem
import kotlin.jvm.internal.PropertyReference1Impl

object IdPropertyReference : PropertyReference1Impl(HomeCardItem::class.java, "id", "getId()I", 0) {
    override fun get(receiver: Any?): Any? = (receiver as HomeCardItem).id
}
