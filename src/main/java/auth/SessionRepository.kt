package auth

/** What the HTTP clients are handed to read the access token from: the session store. */
interface SessionRepository
