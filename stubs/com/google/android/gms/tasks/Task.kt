// Stand-in for Play services' Task (Google's Maven only): the result of an asynchronous call,
// here always already complete; a listener added to it runs at once.
package com.google.android.gms.tasks

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}

class Task<T> private constructor(
    val isSuccessful: Boolean,
    private val value: T?,
    val exception: Exception?,
) {
    val result: T? get() = value

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        listener.onComplete(this)
        return this
    }

    companion object {
        fun <T> succeeded(value: T): Task<T> = Task(true, value, null)

        fun <T> failed(exception: Exception): Task<T> = Task(false, null, exception)
    }
}
