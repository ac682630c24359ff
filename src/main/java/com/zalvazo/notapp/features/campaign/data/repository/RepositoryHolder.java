/*
 * A final NetworkClient implementation that declares no members of its own.
 */
package com.zalvazo.notapp.features.campaign.data.repository;

import analytics.NetworkClient;

public final class RepositoryHolder implements NetworkClient {
}
