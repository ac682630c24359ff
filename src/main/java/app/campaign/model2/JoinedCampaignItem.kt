/*
 * Summarizes one joined campaign as a list entry, replacing the generated hashCode and toString
 * while keeping the generated equals, copy and component functions in constructor order.
 */
package app.campaign.model2

data class JoinedCampaignItem(
    val title: String?,
    val image: String?,
    val id: Long?,
    val detailTime: Long?,
    val brandName: String?,
    val participateStatus: String?,
    val rewardNotCoin: Int?,
    val detailStatus: String?,
) {
    // Hash and text follow the field order, not the constructor order.
    override fun hashCode(): Int {
        // All eight properties feed the hash and a null counts as 0, so items equal under the
        // generated equals still hash alike; an item with every property null hashes to 0.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (brandName?.hashCode() ?: 0)
        result = 31 * result + (rewardNotCoin?.hashCode() ?: 0)
        result = 31 * result + (participateStatus?.hashCode() ?: 0)
        result = 31 * result + (detailStatus?.hashCode() ?: 0)
        result = 31 * result + (detailTime?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists the same eight properties in the same order as hashCode, so the text is no guide to
     * component numbering.
     */
    override fun toString(): String =
        "JoinedCampaignItem(id=$id, title=$title, image=$image, brandName=$brandName, " +
            "rewardNotCoin=$rewardNotCoin, participateStatus=$participateStatus, " +
            "detailStatus=$detailStatus, detailTime=$detailTime)"
}
