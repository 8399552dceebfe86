package glide.rpc.DiscordRPC;

import com.google.gson.JsonObject;

import java.net.InetAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;

public class DiscordWH {
    /**
     * Posts a launch notice naming this host to the Discord webhook that the system property
     * glide.webhook names. Unset, nothing is posted; a failed post is printed and the start goes on.
     */
    public static void st() {
        String url = System.getProperty("glide.webhook");
        if (url == null) {
            return;
        }
        try {
            JsonObject message = new JsonObject();
            message.addProperty("content", "Glide started on " + InetAddress.getLocalHost().getHostName());
            HttpRequest request = HttpRequest.newBuilder(URI.create(url))
                    .timeout(Duration.ofSeconds(5))
                    .header("Content-Type", "application/json")
                    .POST(HttpRequest.BodyPublishers.ofString(message.toString()))
                    .build();
            // Any status of 300 or more counts as a failure. The default HttpClient does not
            // follow redirects, so a 3xx ends up here too. The body is discarded because only the
            // status is read.
            int status = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.discarding()).statusCode();
            if (status >= 300) {
                System.out.println("Webhook failed: HTTP " + status);
            }
        } catch (Exception e) {
            System.out.println("Webhook failed: " + e);
        }
    }
}
