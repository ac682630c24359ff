/*
 * A Firebase ComponentFactory that looks up an Executor registered under one of four qualifier
 * classes, chosen by index, and returns it wrapped as a coroutine dispatcher. The companion holds
 * one shared preset for each index from 0 to 3.
 */
package zalreno

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher

class ExecutorComponentFactory(
    val index: Int
) : ComponentFactory<Any> {

    override fun create(c: ComponentContainer): Any {

        // Indexes 0 to 2 each pick their own qualifier; any other index, including negatives,
        // falls through to h3.d_2.
        val annotation = when (index) {
            0 -> h3.a_2::class.java
            1 -> h3.c::class.java
            2 -> h3.b_2::class.java
            else -> h3.d_2::class.java
        }

        val executor: Executor = c.get(
            Qualified.qualified(
                annotation, Executor::class.java
            )
        )

        // The dispatcher is returned as Any so that it fits ComponentFactory<Any>.
        return executor.asCoroutineDispatcher()
    }


    companion object {
        @JvmField
        val blockingFactory: ExecutorComponentFactory =
            ExecutorComponentFactory(0)
        @JvmField
        val lightweightFactory: ExecutorComponentFactory =
            ExecutorComponentFactory(1)
        @JvmField
        val backgroundFactory: ExecutorComponentFactory =
            ExecutorComponentFactory(2)
        @JvmField
        val uiFactory: ExecutorComponentFactory =
            ExecutorComponentFactory(3)
    }
}
