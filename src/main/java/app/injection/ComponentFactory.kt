/*
 * Maps an integer id to one ready-made object, mostly kotlinx.serialization serializers for DTO
 * fields and list types, plus one dependency fetched from Koin. ComponentFactory holds nothing but
 * its id, and each invoke() call re-runs the matching branch, so branches that call a constructor
 * return a fresh instance every time. Ids 0 to 28 have their own branches; any other value,
 * negatives included, goes to the final branch.
 */
package app.injection

import app.event.config.TabsRoute
import app.home.settings.AppCitySerializer
import app.home.settings.AppHomeCardSerializer
import app.home.settings.AppHomeComponentSerializer
import app.home.settings.AppHomeFeatureRowItemSerializer
import app.home.settings.AppHomeImageSliderItemSerializer
import app.home.settings.AppHomeNotingItemSerializer
import app.home.settings.AppHomePatoghItemSerializer
import app.home.settings.AppHomeVideoSliderItemSerializer
import app.deeplink.LinkNavigator2
import app.functions2.Invoke0
import com.zalvazo.notapp.features.event.data.dto.EventDetailDto
import com.zalvazo.notapp.features.event.data.dto.ExploreEventItemDto
import com.zalvazo.notapp.features.event.data.dto.ExploreEventsResponseDto
import com.zalvazo.notapp.features.event.data.dto.JoinedEventItemDto
import com.zalvazo.notapp.features.event.data.dto.JoinedEventsResponseDto
import com.zalvazo.notapp.features.patogh.data.dto.PatoghHomeComponentDto
import com.zalvazo.notapp.features.patogh.data.dto.PatoghResponseDto
import com.zalvazo.notapp.features.profile.data.dto.InstagramProfileResponseDto
import io.ktor.util.date.GMTDate
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.ObjectSerializer
import org.koin.mp.KoinPlatform

@Suppress("unused", "SpellCheckingInspection")
public class ComponentFactory(public val id: Int) : Invoke0 {
    /**
     * The return type is Any, so callers must cast the result to the type they expect for that id,
     * and a mismatch shows up only as a cast failure at the call site.
     */
    public override fun invoke(): Any = when (id) {
        0 -> PatoghHomeComponentDto.getFeatureRowSerializer()

        1 -> PatoghHomeComponentDto.getImageSliderSerializer()

        2 -> PatoghHomeComponentDto.getVideoSliderSerializer()

        3 -> PatoghHomeComponentDto.getPatoghSerializer()

        4 -> PatoghHomeComponentDto.getNotingSerializer()

        5 -> PatoghResponseDto.childSerializers4()

        6 -> ArrayListSerializer<Int>(IntSerializer)

        7 -> GMTDate.b()

        8 -> GMTDate.a()

        // Resolved from the global Koin root scope with no qualifier and no parameters on every
        // call, so Koin must already be started before id 9 is invoked.
        9 -> KoinPlatform.getKoin().scopeRegistry.rootScope
            .get<LinkNavigator2>(LinkNavigator2::class, null, null)

        10 -> org.koin.compose.b()

        11 -> org.koin.compose.d()

        12 -> InstagramProfileResponseDto.a()

        13 -> EventDetailDto.a()

        14 -> ExploreEventItemDto.tagsSerializer()

        15 -> ExploreEventsResponseDto.childSerializers3()

        16 -> JoinedEventItemDto.createTagsSerializer()

        17 -> JoinedEventsResponseDto.itemsSerializer()

        18 -> org.koin.viewmodel.a()

        // Serializes the TabsRoute singleton as an object with no fields and no annotations under
        // this serial name, and decoding yields that same instance.
        19 -> ObjectSerializer(
            "com.zalvazo.notapp.features.event.presentation.component.EventConfig.Tabs",
            TabsRoute,
            emptyArray(),
        )

        20 -> ArrayListSerializer(AppHomeCardSerializer)

        21 -> ArrayListSerializer((AppHomeFeatureRowItemSerializer))

        22 -> ArrayListSerializer((AppHomeImageSliderItemSerializer))

        23 -> ArrayListSerializer((AppHomeVideoSliderItemSerializer))

        24 -> ArrayListSerializer((AppHomePatoghItemSerializer))

        25 -> ArrayListSerializer(
            AppHomeNotingItemSerializer
        )

        // Builds the same kind of list-of-Int serializer as id 6.
        26 -> ArrayListSerializer(IntSerializer)

        27 -> ArrayListSerializer((AppCitySerializer))

        28 -> ArrayListSerializer(AppHomeComponentSerializer)

        else -> com.arkivanov.decompose.mainthread.a()
    }
}
