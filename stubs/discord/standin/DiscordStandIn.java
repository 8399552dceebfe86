// Stand-in for the Discord desktop client, a host program that these machines lack; it is not
// Discord. It listens on Discord's local IPC socket (discord-ipc-0 in the first that is set of
// $XDG_RUNTIME_DIR, $TMPDIR, $TMP, $TEMP, else /tmp), answers the handshake with READY and each
// command with its own cmd and nonce, and prints each handshake, command and close it gets. It also
// stands in for Discord's webhook endpoint: an HTTP server on 127.0.0.1 that prints each posted
// message and answers 204. The tests listen with it too.
// Start it before Glide: java stubs/discord/standin/DiscordStandIn.java [webhook port, default 8787]
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.EOFException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.StandardProtocolFamily;
import java.net.UnixDomainSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class DiscordStandIn {
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8787;
        serveWebhook(port, System.out::println);
        Path socket = socketPath();
        serveIpc(socket, System.out::println);
        System.out.println("listening on " + socket + " and http://127.0.0.1:" + port + "/");
        Thread.currentThread().join();
    }

    public static Path socketPath() {
        String folder = Stream.of("XDG_RUNTIME_DIR", "TMPDIR", "TMP", "TEMP").map(System::getenv)
                .filter(name -> name != null && !name.isEmpty()).findFirst().orElse("/tmp");
        return Path.of(folder, "discord-ipc-0");
    }

    /** Listens on the socket, one thread for each client, and hands each line it prints to log. */
    public static ServerSocketChannel serveIpc(Path socket, Consumer<String> log) throws IOException {
        Files.createDirectories(socket.getParent());
        Files.deleteIfExists(socket);
        ServerSocketChannel server = ServerSocketChannel.open(StandardProtocolFamily.UNIX);
        server.bind(UnixDomainSocketAddress.of(socket));
        daemon(() -> {
            try {
                while (true) {
                    SocketChannel client = server.accept();
                    daemon(() -> talk(client, log));
                }
            } catch (IOException closed) {
                // the server was closed
            }
        });
        return server;
    }

    public static HttpServer serveWebhook(int port, Consumer<String> log) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            log.accept("webhook " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
            // Any method and path gets 204, whereas Discord answers an unknown webhook with an
            // error.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        return server;
    }

    private static void talk(SocketChannel client, Consumer<String> log) {
        try (client) {
            while (true) {
                ByteBuffer header = read(client, 8);
                int opcode = header.getInt();
                String json = new String(read(client, header.getInt()).array(), StandardCharsets.UTF_8);
                if (opcode == 0) {
                    log.accept("handshake " + json);
                    // READY holds only v, whereas Discord's READY also carries config and user;
                    // any client_id is accepted.
                    write(client, 1, "{\"cmd\":\"DISPATCH\",\"evt\":\"READY\",\"data\":{\"v\":1}}");
                } else if (opcode == 1) {
                    String cmd = field(json, "cmd");
                    log.accept(cmd + " " + json);
                    // Every command succeeds with null data here, where Discord would answer a
                    // malformed one with an ERROR event.
                    write(client, 1, "{\"cmd\":\"" + cmd + "\",\"evt\":null,\"data\":null,\"nonce\":\"" + field(json, "nonce") + "\"}");
                } else if (opcode == 2) {
                    log.accept("close " + json);
                    return;
                } else if (opcode == 3) {
                    write(client, 4, json);
                }
            }
        } catch (IOException e) {
            log.accept("disconnected");
        }
    }

    private static String field(String json, String name) {
        Matcher matcher = Pattern.compile("\"" + name + "\":\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        return matcher.find() ? matcher.group(1) : "";
    }

    private static ByteBuffer read(SocketChannel client, int length) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(length).order(ByteOrder.LITTLE_ENDIAN);
        while (buffer.hasRemaining()) {
            if (client.read(buffer) < 0) {
                throw new EOFException();
            }
        }
        return buffer.flip();
    }

    private static void write(SocketChannel client, int opcode, String json) throws IOException {
        byte[] payload = json.getBytes(StandardCharsets.UTF_8);
        ByteBuffer frame = ByteBuffer.allocate(8 + payload.length).order(ByteOrder.LITTLE_ENDIAN);
        client.write(frame.putInt(opcode).putInt(payload.length).put(payload).flip());
    }

    private static void daemon(Runnable task) {
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        thread.start();
    }
}
