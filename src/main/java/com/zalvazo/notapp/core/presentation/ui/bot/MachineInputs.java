/*
 * Pairs two LinkedHashSets, booleanNames and triggerNames, as a value type. Equality, hashing and
 * the text form are all built from both sets.
 */
package com.zalvazo.notapp.core.presentation.ui.bot;

import java.util.LinkedHashSet;

public final class MachineInputs {
    public final LinkedHashSet booleanNames;
    public final LinkedHashSet triggerNames;

    public MachineInputs(LinkedHashSet pBooleanNames, LinkedHashSet pTriggerNames) {
        this.booleanNames = pBooleanNames;
        this.triggerNames = pTriggerNames;
    }

    @Override
    public final boolean equals(Object pOther) {
        if (this != pOther) {
            // Set equality ignores insertion order, so two instances holding the same names in a
            // different order are equal. Both sets must be non-null, or equals and hashCode throw.
            return (pOther instanceof MachineInputs) && this.booleanNames.equals(((MachineInputs) pOther).booleanNames) && this.triggerNames.equals(((MachineInputs) pOther).triggerNames);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.booleanNames.hashCode();
        return (result * 31) + this.triggerNames.hashCode();
    }

    @Override
    public final String toString() {
        return "MachineInputs(booleanNames=" + this.booleanNames + ", triggerNames=" + this.triggerNames + ")";
    }
}
