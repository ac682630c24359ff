/*
 * Deferred view-model lookup packaged as a zero-argument function, in one of two modes fixed by
 * the constructor used. The first constructor stores a Koin Scope and sets variant 0; the second
 * stores a J_2 owner and sets variant 1. invoke() passes the same seven stored values to the
 * matching lookup function.
 */
package app.viewmodel;

import androidx.fragment.app.J_2;

import app.functions2.Invoke0;

import reflection.CashoutContinuation;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import org.koin.viewmodel.GetViewModelKt;

public final class ViewModelLazyFactory implements Invoke0 {
    // 0: resolves the view model within a scope, otherwise lazily from a J_2 owner
    public final int variant;
    public final Invoke0 ownerProvider;
    public final Invoke0 parametersProvider;
    /**
     * Typed Object because it holds a Scope in variant 0 and a J_2 in variant 1. invoke casts it
     * by variant, so the two must always agree.
     */
    public final Object storeOwner;
    public final CashoutContinuation koin;
    public final String key;
    public final Qualifier qualifier;
    public final Invoke0 extrasProvider;

    /**
     * The arguments arrive in a different order from the other constructor. Each one is mapped to
     * its named field, so invoke can call either lookup with one set of fields.
     */
    public ViewModelLazyFactory(CashoutContinuation cashoutContinuation, Invoke0 invoke0, String str, Invoke0 invoke02, Qualifier qualifier, Scope scope, Invoke0 invoke03) {
        this.variant = 0;
        this.koin = cashoutContinuation;
        this.ownerProvider = invoke0;
        this.key = str;
        this.parametersProvider = invoke02;
        this.qualifier = qualifier;
        this.storeOwner = scope;
        this.extrasProvider = invoke03;
    }

    public ViewModelLazyFactory(Invoke0 invoke0, Invoke0 invoke02, J_2 j_2, CashoutContinuation cashoutContinuation, String str, Qualifier qualifier, Invoke0 invoke03) {
        this.variant = 1;
        this.ownerProvider = invoke0;
        this.parametersProvider = invoke02;
        this.storeOwner = j_2;
        this.koin = cashoutContinuation;
        this.key = str;
        this.qualifier = qualifier;
        this.extrasProvider = invoke03;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached here; every invoke call runs the lookup again.
        switch (this.variant) {
            case 0: {
                Scope scope = (Scope) this.storeOwner;
                return GetViewModelKt.a(this.koin, this.ownerProvider, this.key, this.parametersProvider, this.qualifier, scope, this.extrasProvider);
            }
            default: {
                J_2 owner = (J_2) this.storeOwner;
                return ViewModelLazyKt.c(this.ownerProvider, this.parametersProvider, owner, this.koin, this.key, this.qualifier, this.extrasProvider);
            }
        }
    }
}
