package analytics

/** Marks the repository holder that the platform module registers as the app's network client. */
interface NetworkClient
