package com.zalvazo.notapp.features.login.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * DTO سطح بالای یک کامپوننت خانه.
 *
 * [type] اجباری است و بقیه‌ی فیلدها اختیاری‌اند و در نبود مقدار null می‌مانند.
 */
@Serializable
data class HomeComponentDto(
    /**
     * نوع کامپوننت.
     */
    val type: String,

    /**
     * لیست کارت‌ها.
     */
    val cards: List<HomeCardDto>? = null,

    /**
     * لیست آیتم‌های ردیف ویژگی‌ها.
     */
    @SerialName("feature_row")
    val featureRow: List<HomeFeatureRowDto>? = null,

    /**
     * لیست آیتم‌های اسلایدر تصاویر.
     */
    @SerialName("image_slider")
    val imageSlider: List<HomeImageSliderDto>? = null,

    /**
     * لیست آیتم‌های اسلایدر ویدیوها.
     */
    @SerialName("video_slider")
    val videoSlider: List<HomeVideoSliderDto>? = null,

    /**
     * لیست آیتم‌های پاتوق.
     */
    val patogh: List<HomePatoghDto>? = null,

    /**
     * لیست آیتم‌های نوتینگ.
     */
    val noting: List<HomeNotingDto>? = null,
)
