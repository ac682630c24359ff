package com.zalvazo.notapp.core.result

import result.Error
import result.ErrorState
import result.Result
import result.Success

/** The same outcome without its data: a call whose answer body nobody reads. */
fun Result<*>.asEmptyDataResult(): Result<Unit> = when (this) {
    is Success -> Success(Unit)
    is ErrorState, is Error -> this
}
