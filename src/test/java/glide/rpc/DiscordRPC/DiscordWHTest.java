package glide.rpc.DiscordRPC;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import standin.DiscordStandIn;

/**
 * The launch notice: posted only where the setting points, and never in the start's way.
 */
class DiscordWHTest {
    @AfterEach
    void unset() {
        // Clears the property after each test so one test's URL cannot reach the next.
        System.clearProperty("glide.webhook");
    }

    @Test
    void withoutTheSettingNothingIsPosted() throws Exception {
        List<String> posted = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free port. Since the property is never set, nothing may
        // arrive even though a server is listening.
        HttpServer server = DiscordStandIn.serveWebhook(0, posted::add);
        DiscordWH.st();
        server.stop(0);
        assertEquals(List.of(), posted);
    }

    @Test
    void aFailedPostIsPrintedAndTheStartGoesOn() throws Exception {
        HttpServer server = DiscordStandIn.serveWebhook(0, line -> { });
        // The port is reserved and then freed by stopping the server, so the post meets a closed
        // port and fails to connect.
        int port = server.getAddress().getPort();
        server.stop(0);
        System.setProperty("glide.webhook", "http://127.0.0.1:" + port + "/api/webhooks/1/token");
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // st prints to System.out, so output is captured here and restored in finally even if st
        // throws.
        System.setOut(new PrintStream(printed, true));
        try {
            DiscordWH.st();
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().startsWith("Webhook failed: java.net.ConnectException"), printed.toString());
    }
}
