package glide.rpc.main;

import static glide.rpc.main.Harness.find;
import static glide.rpc.main.Harness.key;
import static glide.rpc.main.Harness.label;
import static glide.rpc.main.Harness.mouse;
import static glide.rpc.main.Harness.press;
import static glide.rpc.main.Harness.within;
import static java.awt.event.MouseEvent.BUTTON1;
import static java.awt.event.MouseEvent.BUTTON2;
import static java.awt.event.MouseEvent.BUTTON3;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import com.sun.net.httpserver.HttpServer;
import glide.rpc.DiscordRPC.Rpc1;
import glide.rpc.RenderUtils.CheckMark;
import glide.rpc.protection.hwid.HwidProtection;
import glide.rpc.settings.CustomRPCSetting;

import java.awt.Color;
import java.awt.Container;
import java.awt.Desktop;
import java.awt.Font;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.InetAddress;
import java.nio.channels.ServerSocketChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import standin.DiscordStandIn;

/**
 * The main window's jobs, used as a person would, with the Discord stand-in listening.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class GuiTest {
    static final BlockingQueue<String> discord = new LinkedBlockingQueue<>();
    static final List<String> webhook = new CopyOnWriteArrayList<>();
    static final List<String> dialogs = new CopyOnWriteArrayList<>();
    /**
     * Kept so customRpcRunsOnWithoutDiscord can close it and open it again.
     */
    static ServerSocketChannel ipc;
    static String secondRun;
    static gui frame;
    static Container menu;

    @BeforeAll
    static void start() throws Exception {
        Harness.layOut(Path.of(""));
        // Deleting the hash makes the first gui take the new-HWID path, which the first test
        // checks through the dialog text.
        Files.deleteIfExists(Harness.HASH);
        ipc = DiscordStandIn.serveIpc(DiscordStandIn.socketPath(), discord::add);
        HttpServer server = DiscordStandIn.serveWebhook(0, webhook::add);
        System.setProperty("glide.webhook", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/webhooks/1/token");
        // Dialogs are recorded instead of shown, so the program's message boxes do not block the
        // tests.
        Harness.answerDialogs(dialogs::add);
        new gui();
        PrintStream out = System.out;
        ByteArrayOutputStream second = new ByteArrayOutputStream();
        // Only the second construction's output is captured. It finds the hash the first one
        // saved.
        System.setOut(new PrintStream(second, true));
        try {
            frame = new gui();
        } finally {
            System.setOut(out);
            // The property is cleared in finally so later code posts nothing.
            System.clearProperty("glide.webhook");
        }
        secondRun = second.toString();
        frame.setVisible(true);
        // The menu is whatever container holds the "Glide" title. Menu rows are looked up in it.
        menu = label(frame, "Glide").getParent();
    }

    @BeforeEach
    void forget() {
        // Clears lines from earlier tests so line() cannot match an old handshake or close.
        discord.clear();
    }

    /** The next line from the stand-in that holds this text, passing over the others. */
    static String line(String text) throws InterruptedException {
        for (String line; (line = discord.poll(10, TimeUnit.SECONDS)) != null; ) {
            if (line.contains(text)) {
                return line;
            }
        }
        throw new AssertionError("the stand-in printed no line with " + text);
    }

    static Window showing(String text) {
        // Returns the first showing window that has a label with this text, or null if there is
        // none.
        return Arrays.stream(Window.getWindows()).filter(w -> w.isShowing() && label(w, text) != null).findFirst().orElse(null);
    }

    @Test
    void startsInTheShippedFontsAfterTheFirstRunSavedTheHwid() throws Exception {
        assertTrue(frame.isShowing());
        // Only one dialog appeared across both builds: the first build's notice that it saved a
        // new hash.
        assertEquals(List.of("Notify: new HWID file saved."), dialogs);
        assertEquals(HwidProtection.hashHWID(HwidProtection.getHWID()), Files.readString(Harness.HASH));
        // Loaded from the same files the program uses, so names are compared and not font objects.
        Font title = Font.createFont(Font.TRUETYPE_FONT, new File("C:\\glide\\fonts\\title.otf"));
        Font text = Font.createFont(Font.TRUETYPE_FONT, new File("C:\\glide\\fonts\\text.otf"));
        assertEquals(title.getFontName(), label(menu, "Glide").getFont().getFontName());
        assertEquals(text.getFontName(), label(menu, "Presets").getFont().getFontName());
    }

    @Test
    void theSecondRunFindsTheHwidValid() {
        assertTrue(secondRun.contains("Hwid is valid."), secondRun);
    }

    @Test
    void theLaunchNoticeReachesTheWebhook() throws Exception {
        String host = InetAddress.getLocalHost().getHostName();
        assertEquals("webhook POST /api/webhooks/1/token {\"content\":\"Glide started on " + host + "\"}", webhook.get(0));
    }

    @Test
    @Order(1)
    void customRpcStartsBeforeAndAfterVisualAndStops() throws Exception {
        CheckMark dot = find(menu, CheckMark.class, c -> true);
        press(menu, "Custom RPC", BUTTON1);
        assertEquals("handshake {\"v\":1,\"client_id\":\"100000000000000001\"}", line("handshake"));
        assertTrue(line("SET_ACTIVITY").contains("\"activity\":{\"details\":\"Using Glide\",\"timestamps\":{\"start\":"));
        // Green means started. The same dot turns red once the middle press stops the RPC.
        assertEquals(new Color(206, 255, 185, 156), dot.getBackground());
        assertNotNull(showing("Function enabled!"));
        // The notice window must close on its own, so within polls until it is gone.
        assertTrue(within(() -> showing("Function enabled!") == null));

        press(frame, "Visual", BUTTON1);
        press(menu, "Custom RPC", BUTTON1);
        line("handshake");
        line("SET_ACTIVITY");
        // After Visual, starting Custom RPC marks the label as always-on.
        assertEquals("RPC [Always-on]", gui.label4en.getText());

        press(menu, "Custom RPC", BUTTON2);
        assertEquals("close {}", line("close"));
        assertEquals(new Color(228, 135, 135, 156), dot.getBackground());
    }

    @Test
    void customRpcRunsOnWithoutDiscord() throws Exception {
        ipc.close();
        Files.delete(DiscordStandIn.socketPath());
        try {
            press(menu, "Custom RPC", BUTTON1);
            assertEquals(new Color(206, 255, 185, 156), find(menu, CheckMark.class, c -> true).getBackground());
        } finally {
            ipc = DiscordStandIn.serveIpc(DiscordStandIn.socketPath(), discord::add);
        }
    }

    @Test
    void visualShowsTheWatermarkTheStatusAndTheOverlay() {
        press(frame, "Visual", BUTTON1);
        assertNotNull(showing("Till: 31.12.36"));
        assertNotNull(showing("Always-on"));
        Window status = showing("Program status");
        JLabel fps = find(status, JLabel.class, l -> l.getText().startsWith("FPS"));
        JLabel ping = find(status, JLabel.class, l -> l.getText().startsWith("Ping") || l.getText().equals("wtffff"));
        // The FPS and ping labels are updated over time, so the test polls until they show a
        // positive rate and any ping value.
        assertTrue(within(() -> fps.getText().matches("FPS: [1-9][0-9]* per second")), fps.getText());
        assertTrue(within(() -> !ping.getText().equals("Ping: Unknown ms")));
    }

    @Test
    void infoAndControlsOpenTheirCardsAndCloseDragPanelHidesThem() {
        press(frame, "Info", BUTTON1);
        assertTrue(gui.userGUI.isVisible() && gui.grid.isVisible() && label(frame, "Close drag panel").isVisible());
        press(frame, "Close drag panel", BUTTON1);
        assertFalse(gui.userGUI.isVisible() || gui.grid.isVisible() || label(frame, "Close drag panel").isVisible());
        press(frame, "Controls", BUTTON1);
        key(gui.controlsGUI, KeyEvent.VK_R);
        // R must not close the card.
        assertTrue(gui.controlsGUI.isVisible(), "R only repaints the card");
        press(frame, "Close drag panel", BUTTON1);
        // C opens the controls card again from the window, along with its grid.
        key(frame, KeyEvent.VK_C);
        assertTrue(gui.controlsGUI.isVisible() && gui.grid.isVisible());
        press(frame, "Close drag panel", BUTTON1);
        assertFalse(gui.controlsGUI.isVisible());
    }

    @Test
    void cardsAndTheWindowDragAndResetAndAMiddleClickHides() {
        press(menu, "Presets", BUTTON3);
        assertTrue(gui.setting3.isVisible());
        // The card starts at (290, 60). A press at (10, 10) then a drag to (40, 30) moves it by
        // (30, 20) to (320, 80).
        mouse(gui.setting3, MouseEvent.MOUSE_PRESSED, BUTTON1, 10, 10);
        mouse(gui.setting3, MouseEvent.MOUSE_DRAGGED, BUTTON1, 40, 30);
        assertEquals(new Point(320, 80), gui.setting3.getLocation());
        mouse(label(frame, "Reset all draggable"), MouseEvent.MOUSE_PRESSED, BUTTON1, 5, 5);
        // The reset puts it back at its starting point.
        assertEquals(new Point(290, 60), gui.setting3.getLocation());
        mouse(gui.setting3, MouseEvent.MOUSE_PRESSED, BUTTON2, 10, 10);
        assertFalse(gui.setting3.isVisible());

        Point at = frame.getLocation();
        mouse(frame, MouseEvent.MOUSE_PRESSED, BUTTON1, 600, 450);
        mouse(frame, MouseEvent.MOUSE_DRAGGED, BUTTON1, 620, 480);
        // The window drags the same way: moving from (600, 450) to (620, 480) shifts it by (20,
        // 30).
        assertEquals(new Point(at.x + 20, at.y + 30), frame.getLocation());
        // Put back on the event thread so later tests find the window where they expect.
        Harness.onEdt(() -> frame.setLocation(at));
    }

    @Test
    void keyUHidesTheBottomBar() {
        key(frame, KeyEvent.VK_U);
        for (String button : List.of("Info", "Controls", "Visual")) {
            assertFalse(label(frame, button).getParent().isVisible(), button);
        }
    }

    @Test
    void presetsSendEachPreset() throws Exception {
        press(menu, "Custom RPC", BUTTON1);
        line("SET_ACTIVITY");
        press(menu, "Presets", BUTTON3);
        assertTrue(gui.setting3.isVisible());
        List<String> presets = List.of("Idea preset", "Minecraft preset", "CS:2 preset", "OpenGl preset", "King preset",
                "YouTube preset", "Wtf preset", "C++ preset", "Discord preset", "Browser preset");
        Set<String> sent = new HashSet<>();
        for (String preset : presets) {
            // Both fields are cleared before each press, so any value found afterwards was set by
            // that preset.
            Rpc1.discordRichPresence.details = null;
            Rpc1.discordRichPresence.largeImageKey = null;
            press(gui.setting3, preset, BUTTON1);
            String line = line("SET_ACTIVITY");
            assertNotNull(Rpc1.discordRichPresence.details, preset);
            assertTrue(line.contains("\"details\":\"" + Rpc1.discordRichPresence.details + "\""), line);
            assertTrue(line.contains("\"large_image\":\"" + Rpc1.discordRichPresence.largeImageKey + "\""), line);
            // Set.add returns false on a repeat, so two presets with the same details fail.
            assertTrue(sent.add(Rpc1.discordRichPresence.details), preset + " sends another preset's details");
        }
    }

    @Test
    void stopAllClosesTheConnection() throws Exception {
        press(menu, "Custom RPC", BUTTON1);
        press(menu, "Stop all", BUTTON3);
        assertTrue(gui.setting5.isVisible());
        key(gui.setting5, KeyEvent.VK_R);
        assertTrue(gui.setting5.isVisible(), "R only repaints the card");
        press(gui.setting5, "Stop all", BUTTON1);
        assertEquals("close {}", line("close"));
    }

    @Test
    void customRpcCardSendsTheTypedText() throws Exception {
        press(menu, "Custom RPC", BUTTON3);
        assertTrue(gui.setting1.isVisible());
        press(menu, "Custom RPC", BUTTON1);
        line("SET_ACTIVITY");
        // The first field found is taken as details, and state is any other field.
        JTextField details = find(gui.setting1, JTextField.class, f -> true);
        JTextField state = find(gui.setting1, JTextField.class, f -> f != details);
        Harness.onEdt(() -> {
            details.setText("Writing tests");
            state.setText("In a call");
        });
        press(gui.setting1, "Set text", BUTTON1);
        assertTrue(line("SET_ACTIVITY").contains("{\"details\":\"Writing tests\",\"state\":\"In a call\","));
        Harness.onEdt(() -> {
            details.setText("Reading");
            state.setText("");
        });
        press(gui.setting1, "Set text", BUTTON1);
        String line = line("SET_ACTIVITY");
        // An empty state is left out of the sent activity altogether.
        assertTrue(line.contains("{\"details\":\"Reading\",") && !line.contains("state"), line);

        Harness.onEdt(details::requestFocus);
        assertTrue(within(details::isFocusOwner));
        mouse(gui.setting1, MouseEvent.MOUSE_PRESSED, BUTTON2, 10, 10);
        // Hiding the card must hand focus back to the window so its keys work again.
        assertTrue(within(frame::isFocusOwner), "the window's keys work again once the card is hidden");
        CustomRPCSetting loose = new CustomRPCSetting();
        // A card never added to a window has no top-level ancestor, so its hidden event must pass
        // without error.
        Harness.onEdt(() -> loose.dispatchEvent(new ComponentEvent(loose, ComponentEvent.COMPONENT_HIDDEN)));
    }

    @Test
    void integrationsCardStartsEachClientAndStopAllClosesIt() throws Exception {
        press(menu, "Integrations", BUTTON3);
        assertTrue(gui.setting2.isVisible());
        for (int i = 1; i <= 3; i++) {
            press(gui.setting2, "Integration " + i, BUTTON1);
            // Integration i uses the id ending in i + 1, from 2 up to 4.
            assertTrue(line("handshake").contains("\"client_id\":\"10000000000000000" + (i + 1) + "\""));
            assertTrue(line("SET_ACTIVITY").contains("{\"details\":\"Glide integration " + i + "\","));
        }
        // Stop all on its card closes connections opened by the integration clients as well.
        press(gui.setting5, "Stop all", BUTTON1);
        assertEquals("close {}", line("close"));
    }

    @Test
    void settingsLinksAskTheDesktopToBrowse() {
        // Skipped where browsing is supported, because pressing a link would open a real browser.
        assumeFalse(Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE),
                "this would open a real browser");
        press(menu, "Settings", BUTTON3);
        assertTrue(gui.setting4.isVisible());
        for (String link : List.of("FAQ", "Send feedback", "site")) {
            if (Desktop.isDesktopSupported()) {
                // Where a desktop exists but cannot browse, each press fails with
                // UnsupportedOperationException wrapped in a RuntimeException.
                RuntimeException refused = assertThrows(RuntimeException.class, () -> press(gui.setting4, link, BUTTON1));
                assertInstanceOf(UnsupportedOperationException.class, refused.getCause(), link);
            } else {
                press(gui.setting4, link, BUTTON1);
            }
        }
    }
}
