// Replacement for java-discord-rpc 2.0.1 (not served by any registry here): the presence that
// Discord_UpdatePresence sends. Only the fields that Glide sets; null, empty or 0 is left out.
package club.minnced.discord.rpc;

public class DiscordRichPresence {
    public String state;
    public String details;
    public long startTimestamp;
    public String largeImageKey;
    public String largeImageText;
}
