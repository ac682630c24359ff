/*
 * Display interface whose only member exposes BotDimens.INSTANCE as Companion.
 */
package app.display;

public interface DisplayCompat {
    public static final BotDimens Companion = BotDimens.INSTANCE;

}
