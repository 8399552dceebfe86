/*
 * Holds the main presence connection: startRPC opens it through the library's shared
 * DiscordRPC.INSTANCE and sends a first presence, and stopRPC shuts it down. Both fields are
 * public, so other code can change the presence and send it again.
 */
package glide.rpc.DiscordRPC;

import club.minnced.discord.rpc.DiscordEventHandlers;
import club.minnced.discord.rpc.DiscordRPC;
import club.minnced.discord.rpc.DiscordRichPresence;

public class Rpc1 {
    public static DiscordRPC discordRPC = DiscordRPC.INSTANCE;
    public static DiscordRichPresence discordRichPresence = new DiscordRichPresence();

    /**
     * Connects to Discord as this client's application (a placeholder id) and sends the starting
     * presence.
     */
    public static void startRPC() {
        discordRPC.Discord_Initialize("100000000000000001", new DiscordEventHandlers(), true, null);
        // Discord takes the start in whole seconds. For example, 12,345 ms becomes 12.
        discordRichPresence.startTimestamp = System.currentTimeMillis() / 1000;
        discordRichPresence.details = "Using Glide";
        discordRPC.Discord_UpdatePresence(discordRichPresence);
    }

    public static void stopRPC() {
        discordRPC.Discord_Shutdown();
    }
}
