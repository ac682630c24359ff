package zaldavio

/**
 * Always reports itself as initialized; every read of [value] runs [producer] again.
 */
class ResolvedLazy<T>(
    val producer: () -> T
) : Lazy<T> {

    /**
     * Nothing is cached: every read of value calls producer again.
     */
    override fun isInitialized(): Boolean = true

    override val value: T
        get() = producer.invoke()
}
