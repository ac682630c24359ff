/*
 * Turns values emitted by a flow into paging requests. Each emit reads the current State value
 * and, when the end of the loaded list is reached and no page is loading, asks the matching
 * component for more. The variant fixes which state type and component the shared state and target
 * fields are cast to, so all three must agree or the casts throw. Variants 0 to 4 take an Integer
 * item index; the wallet variant, built by the second constructor, takes a Boolean instead.
 */
package com.zalvazo.notapp.features.campaign.presentation.explore.ui;

import androidx.compose.runtime.State;

import collections.ListUtils;

import com.zalvazo.notapp.features.campaign.presentation.explore.component.ExploreComponent;
import com.zalvazo.notapp.features.campaign.presentation.joined.component.JoinedComponent;
import com.zalvazo.notapp.features.event.presentation.explore.component.EventExploreComponent;
import com.zalvazo.notapp.features.event.presentation.joined.component.EventJoinedComponent;
import com.zalvazo.notapp.features.tickets.presentation.senttickets.component.SentTicketsComponent;
import com.zalvazo.notapp.features.wallet.presentation.main.component.WalletMainComponent;
import com.zalvazo.notapp.features.wallet.presentation.main.component.WalletMainState;

import app.coroutine.Continuation;

import eventexplore.EventExploreUiState;

import eventjoined.EventJoinedState;

import explore.ExploreUiState;

import event.state.JoinedUiState;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import tickets.ui.state.SentTicketsUiState;

/**
 * Requests the next page once the emitted index reaches the last loaded item and no page is loading.
 */
public final class ExploreLoadMoreCollector implements FlowCollector {
    /**
     * 0 is campaign explore, 1 joined campaigns, 2 event explore, 3 event joined and 4 sent
     * tickets; any other value is the wallet branch.
     */
    public final int variant;
    /**
     * Read with getValue on every emit rather than cached, so each check sees the latest items and
     * loading flag.
     */
    public final State state;
    public final Object target;

    public ExploreLoadMoreCollector(State state, Object target, int variant) {
        this.variant = variant;
        this.state = state;
        this.target = target;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                Integer num = (Integer) obj;
                Unit unit = Unit.INSTANCE;
                State state = this.state;
                // Example: if lastIndex gives 19 for the current items and 19 is emitted while
                // isLoadingMore is false, loadNextItems runs. Emitting 18, or emitting 19 while a
                // page is loading, does nothing.
                int lastIndex = ListUtils.lastIndex(((ExploreUiState) state.getValue()).items);
                // The isLoadingMore check keeps repeated emissions of the same last index from
                // starting a second load, and a null index never triggers one.
                if (num != null && num.intValue() == lastIndex && !((ExploreUiState) state.getValue()).isLoadingMore) {
                    ((ExploreComponent) this.target).loadNextItems();
                }
                return unit;
            case 1:
                Integer num2 = (Integer) obj;
                Unit unit2 = Unit.INSTANCE;
                State state2 = this.state;
                int lastIndex2 = ListUtils.lastIndex(((JoinedUiState) state2.getValue()).items);
                if (num2 != null && num2.intValue() == lastIndex2 && !((JoinedUiState) state2.getValue()).isLoadingMore) {
                    ((JoinedComponent) this.target).loadNextItems();
                }
                return unit2;
            case 2:
                Integer num3 = (Integer) obj;
                Unit unit3 = Unit.INSTANCE;
                State state3 = this.state;
                int lastIndex3 = ListUtils.lastIndex(((EventExploreUiState) state3.getValue()).items);
                if (num3 != null && num3.intValue() == lastIndex3 && !((EventExploreUiState) state3.getValue()).isLoadingMore) {
                    ((EventExploreComponent) this.target).loadNextItems();
                }
                return unit3;
            case 3:
                Integer num4 = (Integer) obj;
                Unit unit4 = Unit.INSTANCE;
                State state4 = this.state;
                int lastIndex4 = ListUtils.lastIndex(((EventJoinedState) state4.getValue()).items);
                if (num4 != null && num4.intValue() == lastIndex4 && !((EventJoinedState) state4.getValue()).isLoadingMore) {
                    ((EventJoinedComponent) this.target).loadNextItems();
                }
                return unit4;
            case 4:
                Integer num5 = (Integer) obj;
                Unit unit5 = Unit.INSTANCE;
                State state5 = this.state;
                int lastIndex5 = ListUtils.lastIndex(((SentTicketsUiState) state5.getValue()).items);
                // Only this branch also requires lastIndex5 to be non-negative before comparing,
                // so a negative result from lastIndex cannot match an emitted value.
                if (lastIndex5 >= 0 && num5 != null && num5.intValue() == lastIndex5 && !((SentTicketsUiState) state5.getValue()).isLoadingMore) {
                    ((SentTicketsComponent) this.target).loadNextItems();
                }
                return unit5;
            default:
                // obj must be a Boolean here; true asks for more transactions unless
                // isLoadingMoreTx already shows a load in progress.
                if (((Boolean) obj).booleanValue() && !((WalletMainState) this.state.getValue()).isLoadingMoreTx) {
                    ((WalletMainComponent) this.target).loadNextTransactions();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes variant to 5, so emit always takes the default wallet branch.
     */
    public ExploreLoadMoreCollector(WalletMainComponent target, State state) {
        this.variant = 5;
        this.target = target;
        this.state = state;
    }
}
