package levels

import profilemodel.AccountInfo

/** The level's lower follower bound, 0 when missing. */
val AccountInfo.minFollowerBound: Int get() = minFollowers ?: 0

/** The level's upper follower bound, 0 when missing. */
val AccountInfo.maxFollowerBound: Int get() = maxFollowers ?: 0
