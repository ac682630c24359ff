package leveling

import profilemodel.AccountInfo

/** The follower count that reaches this level; 0 when the level has no lower bound. */
fun AccountInfo.followerThreshold(): Int = minFollowers ?: 0
