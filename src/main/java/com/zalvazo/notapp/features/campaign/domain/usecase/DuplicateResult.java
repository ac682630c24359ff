/*
 * A stateless singleton CampaignResult: INSTANCE is the shared value, equals accepts any
 * DuplicateResult, hashCode returns one constant and toString gives "Duplicate".
 */
package com.zalvazo.notapp.features.campaign.domain.usecase;

public final class DuplicateResult implements CampaignResult {
    public static final DuplicateResult INSTANCE = new DuplicateResult();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof DuplicateResult);
    }

    @Override
    public final int hashCode() {
        return -548565758;
    }

    @Override
    public final String toString() {
        return "Duplicate";
    }
}
