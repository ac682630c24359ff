package com.zalvazo.notapp.features.campaign.presentation.component

class StackTrimmer(private val kind: Int) : (List<CampaignConfig>) -> List<CampaignConfig> {

    /**
     * Stacks with zero or one entry come back unchanged, and only longer stacks lose their top entry.
     */
    override fun invoke(stack: List<CampaignConfig>): List<CampaignConfig> {
        if (stack.size <= 1) return stack
        return stack.dropLast(1)
    }

    /**
     * These are seven shared instances, one for each kind from 0 to 6.
     */
    companion object {
        val STACK_TRIM_0 = StackTrimmer(0)
        val STACK_TRIM_1 = StackTrimmer(1)
        val STACK_TRIM_2 = StackTrimmer(2)
        val STACK_TRIM_3 = StackTrimmer(3)
        val STACK_TRIM_4 = StackTrimmer(4)
        val STACK_TRIM_5 = StackTrimmer(5)
        val STACK_TRIM_6 = StackTrimmer(6)
    }
}
