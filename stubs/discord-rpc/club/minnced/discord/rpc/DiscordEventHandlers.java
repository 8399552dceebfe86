// Replacement for java-discord-rpc 2.0.1 (not served by any registry here): the event callbacks
// handed to Discord_Initialize. Glide registers none, so it holds none.
package club.minnced.discord.rpc;

public class DiscordEventHandlers {
}
