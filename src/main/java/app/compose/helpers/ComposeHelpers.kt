/*
 * Small stateless helpers, each wrapping one recurring call sequence: float arithmetic,
 * add-then-multiply hash steps, StringBuilder appends, Compose node updates through Updater, Ktor
 * HttpStatement creation and execution, and Koin instance-factory registration. No helper keeps
 * state of its own. Any builder, composer, canvas or module it touches is passed in and stays
 * owned by the caller. The JvmName annotation fixes the class name that Java callers see.
 */
@file:JvmName("ComposeHelpers")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.compose.helpers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Example: value 2, factor 3, addend 1, scale 0.5 gives (6 + 1) * 0.5 = 3.5.
 */
fun multiplyAddMultiply(value: Float, factor: Float, addend: Float, scale: Float): Float =
    (value * factor + addend) * scale

/**
 * Example: value 5, subtrahend 1, factor 2, addend 3 gives 4 * 2 + 3 = 11.
 */
fun subtractMultiplyAdd(value: Float, subtrahend: Float, factor: Float, addend: Float): Float =
    (value - subtrahend) * factor + addend

/**
 * Each hash step adds the value's hash code and then multiplies, so chained steps give a result
 * that depends on their order. Int overflow wraps silently.
 */
fun hashFloat(v: Float, hash: Int, multiplier: Int): Int = (hash + v.hashCode()) * multiplier

fun hashColor(hash: Int, multiplier: Int, color: Color): Int = (hash + color.hashCode()) * multiplier

/**
 * Example: hash 0, multiplier 31, true (hash code 1231) gives 1231 * 31 = 38161.
 */
fun hashBoolean(hash: Int, multiplier: Int, v: Boolean): Int = (hash + v.hashCode()) * multiplier

/** Applies the composite key hash, reconciles the node and returns the modifier setter. */
fun updateCompositeKeyHash(
    companion: ComposeUiNode.Companion,
    composer: Composer,
    compositeKeyHash: Int,
    reconcileComposer: Composer
): ComposeUiNode.(Modifier) -> Unit {
    // The hash goes through the first composer's updater before the second composer reconciles.
    // The modifier setter is only returned, so the caller must apply it.
    Updater<ComposeUiNode>(composer).init(compositeKeyHash, companion.SetCompositeKeyHash)
    Updater<ComposeUiNode>(reconcileComposer).reconcile(companion.ApplyOnDeactivatedNodeAssertion)
    return companion.SetModifier
}

fun prepareStatement(
    block: HttpRequestBuilder.() -> Unit,
    builder: HttpRequestBuilder,
    statementBuilder: HttpRequestBuilder,
    client: HttpClient
): HttpStatement {
    // The block changes builder, but the statement is built from statementBuilder, so the block's
    // settings reach the request only when both arguments are the same instance.
    block.invoke(builder)
    return HttpStatement(statementBuilder, client)
}

suspend fun prepareAndExecute(
    block: HttpRequestBuilder.() -> Unit,
    builder: HttpRequestBuilder,
    statementBuilder: HttpRequestBuilder,
    client: HttpClient
): HttpResponse {
    block.invoke(builder)
    // Suspends until the response arrives. The block and the statement builder are split the same
    // way as in prepareStatement.
    return HttpStatement(statementBuilder, client).execute()
}

suspend fun executeStatement(client: HttpClient, builder: HttpRequestBuilder): HttpResponse =
    HttpStatement(builder, client).execute()

/**
 * Returns the builder's whole content, including any earlier text. A null suffix appends "null".
 * Example: an empty builder with 42 and " ms" gives "42 ms".
 */
fun appendLongAndString(value: Long, suffix: String?, builder: StringBuilder): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun appendFloatAndChar(builder: StringBuilder, value: Float, suffix: Char): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun appendIntAndChar(builder: StringBuilder, value: Int, suffix: Char): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun appendLongAndChar(builder: StringBuilder, value: Long, suffix: Char): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

/**
 * Null parts append "null". The result includes whatever the builder already held.
 */
fun appendStringsToString(builder: StringBuilder, first: String?, second: String?, third: String?, fourth: String?): String {
    builder.append(first)
    builder.append(second)
    builder.append(third)
    builder.append(fourth)
    return builder.toString()
}

fun appendBooleanAndChar(builder: StringBuilder, value: Boolean, suffix: Char): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

/**
 * Returns the builder rather than a string so the caller can keep appending. Example: 3, 4, "(",
 * ", ", ")" gives "(3, 4)".
 */
fun builderWithTwoInts(first: Int, second: Int, prefix: String, middle: String?, suffix: String?): StringBuilder =
    StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)

fun builderWithInt(value: Int, prefix: String, suffix: String?): StringBuilder =
    StringBuilder(prefix).append(value).append(suffix)

fun builderWithLong(value: Long, prefix: String, middle: String?, suffix: String?): StringBuilder =
    StringBuilder(prefix).append(value).append(middle).append(suffix)

fun builderWithTwoStrings(prefix: String, first: String?, second: String?): StringBuilder =
    StringBuilder(prefix).append(first).append(second)

/** Checks the scope and parameters of a definition and returns the Kotlin class of [type]. */
fun checkAndGetClass(
    scope: Scope?,
    scopeParamName: String,
    holder: ParametersHolder?,
    holderParamName: String,
    type: Class<*>
): KClass<*> {
    // Scope is checked before holder. A null argument throws, with the given parameter name in the
    // message. The class is resolved only after both checks pass.
    Intrinsics.checkNotNullParameter(scope, scopeParamName)
    Intrinsics.checkNotNullParameter(holder, holderParamName)
    return Reflection.getOrCreateKotlinClass(type)
}

@OptIn(KoinInternalApi::class)
fun <T> registerFactory(definition: BeanDefinition<T>, module: Module): FactoryInstanceFactory<T> {
    // A factory instance factory creates a new instance on every resolution. Indexing it under the
    // definition's primary type makes it findable by that type. It is returned so the caller can
    // bind further types.
    val factory = FactoryInstanceFactory(definition)
    module.indexPrimaryType(factory)
    return factory
}

@OptIn(KoinInternalApi::class)
fun <T> registerSingle(definition: BeanDefinition<T>, module: Module): SingleInstanceFactory<T> {
    // Same registration as registerFactory, but a single instance factory creates its value once
    // and reuses it on later resolutions.
    val factory = SingleInstanceFactory(definition)
    module.indexPrimaryType(factory)
    return factory
}

fun appendColor(color: Color, suffix: String?, builder: StringBuilder) {
    builder.append(color.toString())
    builder.append(suffix)
}

fun restoreCanvas(context: DrawContext, size: Size) {
    // Restore pops the state pushed by an earlier save on this canvas, so each call must pair with
    // one save. The size is reset afterwards.
    context.canvas.restore()
    context.size = size
}

fun setMeasurePolicyAndLocals(
    companion: ComposeUiNode.Companion,
    composer: Composer,
    policy: MeasurePolicy,
    localsComposer: Composer,
    map: CompositionLocalMap
) {
    // Updater.set applies the setter only when the node is new or the value differs from the one
    // remembered, so passing an unchanged policy or map writes nothing.
    Updater<ComposeUiNode>(composer).set(policy, companion.SetMeasurePolicy)
    Updater<ComposeUiNode>(localsComposer).set(map, companion.SetResolvedCompositionLocals)
}

fun appendStrings(builder: StringBuilder, first: String?, second: String?, third: String?, fourth: String?) {
    builder.append(first)
    builder.append(second)
    builder.append(third)
    builder.append(fourth)
}

fun endNodeGroup(composer: Composer): Boolean {
    // The replace group is closed before the node, in reverse order of opening. The returned
    // tracing flag tells the caller whether trace work is active.
    composer.endReplaceGroup()
    composer.endNode()
    return isTraceInProgress()
}
