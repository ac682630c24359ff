package result

/** An error that a result can carry: a transport [ErrorKind] or a reason that the API answered. */
interface ApiErrorCode
