/*
 * Pairs a target object with a branch number, so that a later call with no arguments runs one
 * fixed action on that target. invoke switches on the branch number and casts the target to the
 * type that branch expects. The branch then either performs a side effect and returns Unit, or
 * returns a computed value such as a Boolean, a tab field, a new PushManager, an image loader or a
 * library helper's result. Callers must pair each lambdaId with a target of the matching type,
 * because a wrong pairing fails only when invoke runs.
 */
package app.ui.compose;

import android.app.Service;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode;
import androidx.compose.material.ripple.AndroidRippleIndicationInstance;
import androidx.compose.material.ripple.AndroidRippleNode;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.ui.text.platform.style.ShaderBrushSpan;
import androidx.lifecycle.Lifecycle;

import coil3.ImageLoader;
import coil3.ImageLoadersKt;
import coil3.decode.BitmapFactoryDecoder;
import coil3.gif.GifDecoder;
import coil3.network.NetworkFetcher;
import coil3.network.ktor3.KtorNetworkFetcher;

import com.arkivanov.decompose.Relay;
import com.arkivanov.decompose.extensions.compose.pages.ChildPagesKt;
import com.arkivanov.decompose.router.children.ChildrenFactoryKt;
import com.arkivanov.decompose.router.pages.ChildPages;
import com.zalvazo.notapp.MainActivity;
import com.zalvazo.notapp.core.video.VideoUploadService;
import com.zalvazo.notapp.core.video.VideoUploadTask;
import com.zalvazo.notapp.features.campaign.presentation.explore.component.ExploreComponent;
import com.zalvazo.notapp.features.campaign.presentation.explore.ui.VisibleItemEffectKt;
import com.zalvazo.notapp.features.campaign.presentation.joined.component.JoinedComponent;
import com.zalvazo.notapp.features.login.presentation.component.LoginComponent;
import com.zalvazo.notapp.features.login.presentation.component.LoginComponentImpl;
import com.zalvazo.notapp.features.noting.presentation.survey.component.SurveyComponent;
import com.zalvazo.notapp.push.NotFirebaseMessagingService;
import com.zalvazo.notapp.push.PushManager;

import io.ktor.client.HttpClient;
import io.ktor.client.engine.okhttp.OkHttpEngineKt;
import io.ktor.http.Url;
import io.ktor.http.content.OutgoingContent;

import java.util.List;

import kotlin.Unit;

import org.koin.android.scope.ServiceExtKt;

import app.functions2.Invoke0;

import app.core.lifecycle.LifecycleObserverImpl;
import app.core.lifecycle.LifecycleOwnerHost;

import app.core.state.DefaultValue;

import app.core.tab.TabSelectionState;
import app.core.tab.TabType;

import ticket.TicketComponent;

import app.survey.state.ReloadIntent;

// Zero-argument actions on a captured target, selected by lambdaId.
public final class DeferredAction implements Invoke0 {
    /**
     * Selects the action in invoke. Values 0 to 28 are named cases, and all other values fall to
     * the default branch.
     */
    public final int lambdaId;
    /**
     * Receiver of the action; the type it must have is fixed by lambdaId.
     */
    public final Object target;

    /**
     * Arguments arrive as target, then lambdaId.
     */
    public DeferredAction(Object target, int lambdaId) {
        this.lambdaId = lambdaId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Result for case 0; it is cleared only when there is nothing to scroll.
        boolean z = true;
        // Return value for the side-effect branches, which all return Unit. Case 5 reuses this
        // variable to hold the field it selects.
        Object obj = Unit.INSTANCE;
        Object receiver = this.target;

        switch (this.lambdaId) {
            case 0:
                // A max value of 0 means nothing can scroll, so this returns false; any positive
                // max, for example 120, returns true.
                if (((ScrollState) receiver).getMaxValue() <= 0) {
                    z = false;
                }

                return z;
            case 1:
                LifecycleOwnerHost lifecycleOwnerHost = (LifecycleOwnerHost) receiver;
                Lifecycle lifecycle = lifecycleOwnerHost.getLifecycle();
                // Builds a new observer on each invocation, bound to the same host whose lifecycle
                // it is added to.
                LifecycleObserverImpl eventLoggerLogic = new LifecycleObserverImpl(lifecycleOwnerHost);
                lifecycle.addObserver(eventLoggerLogic);
                return obj;
            case 2:
                return ShaderBrushSpan.a((ShaderBrushSpan) receiver);
            case 3:
                return ServiceExtKt.a((Service) receiver);
            case 4:
                ((MainActivity) receiver).finishAndRemoveTask();
                return obj;
            case 5:
                TabSelectionState tabSelectionState = (TabSelectionState) receiver;
                TabType tabType = tabSelectionState.tabType;
                boolean enabled = tabSelectionState.enabled;
                // Only the first two TabType constants are handled; any later constant throws
                // DefaultValue(0) before a field is read.
                int ordinal = tabType.ordinal();
                if (ordinal != 0 && ordinal != 1) {
                    throw new DefaultValue(0);
                }
                // Both arms of every index test pick the same field, so the result depends only on
                // tab type and enabled. Ordinal 1 with enabled false yields secondDisabled, and
                // ordinal 0 with enabled true yields firstEnabled.
                obj = ordinal != 0
                        ? enabled ? tabSelectionState.index != 0
                            ? tabSelectionState.secondEnabled
                            : tabSelectionState.secondEnabled
                        : tabSelectionState.index != 0
                            ? tabSelectionState.secondDisabled
                            : tabSelectionState.secondDisabled
                       : enabled ? tabSelectionState.index != 0
                            ? tabSelectionState.firstEnabled
                            : tabSelectionState.firstEnabled
                           : tabSelectionState.index != 0
                            ? tabSelectionState.firstDisabled
                            : tabSelectionState.firstDisabled;
                return obj;
            case 6:
                return TextAnnotatedStringNode.c((TextAnnotatedStringNode)receiver);
            case 7:
                return TextStringSimpleNode.b((TextStringSimpleNode)receiver);
            case 8:
                return AndroidRippleIndicationInstance.b((AndroidRippleIndicationInstance)receiver);
            case 9:
                return AndroidRippleNode.a((AndroidRippleNode)receiver);
            case 10:
                return SnapshotStateObserver.a((SnapshotStateObserver)receiver);
            case 11:
                return ImageLoader.Builder.a((ImageLoader.Builder)receiver);
            case 12:
                return BitmapFactoryDecoder.a((BitmapFactoryDecoder)receiver);
            case 13:
                return GifDecoder.a((GifDecoder) receiver);
            case 14:
                return NetworkFetcher.Factory.b((ImageLoader) receiver);
            case 15:
                return KtorNetworkFetcher.c((HttpClient) receiver);
            case 16:
                return ChildPagesKt.e((ChildPages)receiver);
            case 17:
                return ChildrenFactoryKt.a((Relay)receiver);
            case 18:
                // Returns what the upload task reports about cancellation for this service, rather
                // than Unit.
                return VideoUploadTask.isCancelled(
                        (VideoUploadService) receiver);
            case 19:
                ((TicketComponent)receiver).onCollapse();
                return obj;
            case 20:
                ((ExploreComponent) receiver).refresh();
                return obj;
            case 21:
                LazyGridState lazyGridState = (LazyGridState) receiver;
                // Returns the index read from the grid state, so the caller gets a value back
                // instead of Unit.
                return VisibleItemEffectKt.firstVisibleItemIndex(lazyGridState);
            case 22:
                ((JoinedComponent) receiver).refresh();
                return obj;
            case 23:
                return LoginComponentImpl.loginState((LoginComponentImpl)receiver);
            case 24:
                ((LoginComponent) receiver).onBack();
                return obj;
            case 25:
                ((SurveyComponent) receiver).onIntent(ReloadIntent.INSTANCE);
                return obj;
            case 26:
                // Each call builds a new PushManager around the service; nothing here caches it.
                return new PushManager((NotFirebaseMessagingService) receiver);
            case 27:
                // Builds a Coil image loader from the push manager's context field. The target
                // here is therefore a PushManager, not the service used in case 26.
                return ImageLoadersKt.ImageLoader(((PushManager) receiver).context);
            case 28:
                return OkHttpEngineKt.c((OutgoingContent) receiver);
            // Every id outside 0 to 28 lands here, and the target is cast to a raw List.
            default:
                return Url.f(
                        (List) receiver);
        }
    }
}
