/*
 * Bundles one immutable snapshot of noting home values: category, status, coin balance, price, xp
 * and maxXp.
 */
package com.zalvazo.notapp.features.noting.domain.model

import app.noting.model.NotingCategory
import app.noting.model.NotingStatus

data class NotingHomeData(
    val category: NotingCategory,
    val coinBalance: Int,
    val maxXp: Int,
    val price: Int,
    val status: NotingStatus,
    val xp: Int
)
