package com.zalvazo.notapp.core.presentation.ui.bot;

// Lookup table from ImpulseType ordinals to switch case labels.
public abstract class BotStatusSwitchMap {
    /**
     * Indexed by ImpulseType ordinal. A slot that no block fills stays 0, which matches no case
     * label.
     */
    public static final int[] $SwitchMap$com$not$notapp$core$presentation$ui$bot$BotStatus;

    static {
        int[] map = new int[ImpulseType.values().length];
        // A missing enum constant at runtime only skips its slot and does not fail class
        // initialisation.
        try {
            ImpulseType status = ImpulseType.SUCCESS;
            map[0] = 1;
        } catch (NoSuchFieldError error) {}
        try {
            ImpulseType status = ImpulseType.SUCCESS;
            map[1] = 2;
        } catch (NoSuchFieldError error) {}
        $SwitchMap$com$not$notapp$core$presentation$ui$bot$BotStatus = map;
    }
}
