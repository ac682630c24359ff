/*
 * Implements the info sheet component by delegating lifecycle and context to the given
 * ComponentContext and forwarding onClose to the owner's callback.
 */
package com.zalvazo.notapp.features.noting.presentation.categoryinfosheet.component

import com.arkivanov.decompose.ComponentContext
import categoryinfo.CategoryInfoSheetComponent

class CategoryInfoSheetComponentImpl(
    componentContext: ComponentContext,
    private val onCloseRequest: () -> Unit
) : CategoryInfoSheetComponent, ComponentContext by componentContext {

    override fun onClose() {
        onCloseRequest.invoke()
    }
}
