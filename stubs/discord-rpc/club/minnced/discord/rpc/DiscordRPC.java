// Replacement for java-discord-rpc 2.0.1, which no registry here serves: only the calls that Glide
// makes. It speaks Discord's local IPC itself over a Unix domain socket, with no native library:
// each frame is an opcode and a payload length (int32, little-endian) and then UTF-8 JSON. As with
// the real library, with no Discord listening the calls send nothing and throw nothing.
package club.minnced.discord.rpc;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.EOFException;
import java.io.IOException;
import java.net.UnixDomainSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.SocketChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.UUID;

public class DiscordRPC {
    public static final DiscordRPC INSTANCE = new DiscordRPC();

    private static final int HANDSHAKE = 0, FRAME = 1, CLOSE = 2, PING = 3, PONG = 4;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private SocketChannel channel;

    /**
     * Connects to Discord and says hello as this application; an earlier connection is shut down
     * first.
     */
    public synchronized void Discord_Initialize(String applicationId, DiscordEventHandlers handlers,
                                                boolean autoRegister, String steamId) {
        // handlers, autoRegister and steamId go unused here, whereas the library calls handlers
        // from Discord_RunCallbacks.
        Discord_Shutdown();
        try {
            // Only discord-ipc-0 is tried, whereas the library's native code goes on through
            // discord-ipc-9 and uses named pipes on Windows.
            channel = SocketChannel.open(UnixDomainSocketAddress.of(socketPath()));
        } catch (IOException e) {
            return;
        }
        JsonObject handshake = new JsonObject();
        handshake.addProperty("v", 1);
        handshake.addProperty("client_id", applicationId);
        send(HANDSHAKE, GSON.toJson(handshake));
    }

    public synchronized void Discord_UpdatePresence(DiscordRichPresence presence) {
        JsonObject activity = new JsonObject();
        put(activity, "details", presence.details);
        put(activity, "state", presence.state);
        if (presence.startTimestamp != 0) {
            JsonObject timestamps = new JsonObject();
            timestamps.addProperty("start", presence.startTimestamp);
            activity.add("timestamps", timestamps);
        }
        JsonObject assets = new JsonObject();
        put(assets, "large_image", presence.largeImageKey);
        put(assets, "large_text", presence.largeImageText);
        if (assets.size() > 0) {
            activity.add("assets", assets);
        }
        JsonObject args = new JsonObject();
        args.addProperty("pid", ProcessHandle.current().pid());
        args.add("activity", activity);
        JsonObject command = new JsonObject();
        command.addProperty("cmd", "SET_ACTIVITY");
        command.add("args", args);
        command.addProperty("nonce", UUID.randomUUID().toString());
        send(FRAME, GSON.toJson(command));
    }

    public synchronized void Discord_Shutdown() {
        send(CLOSE, "{}");
        close();
    }

    /** The socket lies in the first folder that is set of these, else in /tmp. */
    static Path socketPath() {
        for (String name : new String[]{"XDG_RUNTIME_DIR", "TMPDIR", "TMP", "TEMP"}) {
            String folder = System.getenv(name);
            if (folder != null && !folder.isEmpty()) {
                return Path.of(folder, "discord-ipc-0");
            }
        }
        return Path.of("/tmp", "discord-ipc-0");
    }

    private static void put(JsonObject object, String name, String value) {
        if (value != null && !value.isEmpty()) {
            object.addProperty(name, value);
        }
    }

    /** Writes one frame and, but for a close, reads Discord's answer to it. */
    private void send(int opcode, String json) {
        if (channel == null) {
            return;
        }
        try {
            write(opcode, json.getBytes(StandardCharsets.UTF_8));
            // The caller blocks until Discord answers, whereas the library sends from its own I/O
            // thread.
            while (opcode != CLOSE) {
                ByteBuffer header = read(8);
                int answer = header.getInt();
                byte[] payload = read(header.getInt()).array();
                if (answer == PING) {
                    write(PONG, payload);
                } else if (answer == CLOSE) {
                    close();
                    return;
                } else {
                    return;
                }
            }
        } catch (IOException e) {
            close();
        }
    }

    private void write(int opcode, byte[] payload) throws IOException {
        ByteBuffer frame = ByteBuffer.allocate(8 + payload.length).order(ByteOrder.LITTLE_ENDIAN);
        frame.putInt(opcode).putInt(payload.length).put(payload).flip();
        while (frame.hasRemaining()) {
            channel.write(frame);
        }
    }

    private ByteBuffer read(int length) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(length).order(ByteOrder.LITTLE_ENDIAN);
        while (buffer.hasRemaining()) {
            if (channel.read(buffer) < 0) {
                throw new EOFException("Discord closed the connection");
            }
        }
        return buffer.flip();
    }

    private void close() {
        if (channel == null) {
            return;
        }
        try {
            channel.close();
        } catch (IOException ignored) {
        }
        channel = null;
    }
}
