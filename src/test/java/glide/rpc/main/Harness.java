/*
 * Test helpers that lay the shipped program folder out on disk, then drive the running Swing
 * window as a user would. answerDialogs starts a background poller that closes each message dialog
 * as it appears and reports its text. window, find and label locate components, and press, mouse
 * and key send input events to them on the event thread. within polls a condition with sleep until
 * it holds or ten seconds pass.
 */
package glide.rpc.main;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Drives the program as a user would: the program folder, the dialogs, presses and keys.
 */
final class Harness {
    static final Path HASH = Path.of("C:\\glide\\hwid.txt");

    /** Lays the shipped program folder out in dir under the names that the code reads. */
    static void layOut(Path dir) throws IOException {
        Path shipped = Path.of(System.getProperty("basedir"), "glide");
        Files.createDirectories(dir.resolve("c:/glide"));
        // Each copy replaces any existing file, so laying out the same folder twice does not fail.
        Files.copy(shipped.resolve("fonts/title.otf"), dir.resolve("C:\\glide\\fonts\\title.otf"), StandardCopyOption.REPLACE_EXISTING);
        Files.copy(shipped.resolve("fonts/text.otf"), dir.resolve("C:\\glide\\fonts\\text.otf"), StandardCopyOption.REPLACE_EXISTING);
        Files.copy(shipped.resolve("ico.png"), dir.resolve("c:/glide/ico.png"), StandardCopyOption.REPLACE_EXISTING);
    }

    /** Answers each message dialog as it shows, handing its text to seen. */
    static void answerDialogs(Consumer<String> seen) {
        // An identity set records each dialog once, so a dialog still showing on the next 50 ms
        // sweep is not answered again.
        Set<Window> answered = Collections.newSetFromMap(new IdentityHashMap<>());
        Thread thread = new Thread(() -> {
            while (true) {
                for (Window window : Window.getWindows()) {
                    if (window instanceof JDialog && window.isShowing() && answered.add(window)) {
                        JOptionPane pane = find((JDialog) window, JOptionPane.class, p -> true);
                        // String.valueOf turns a non-text message, or null, into text before it is
                        // handed on.
                        seen.accept(String.valueOf(pane.getMessage()));
                        // Disposal is queued on the event thread, since Swing windows are changed
                        // only there.
                        SwingUtilities.invokeLater(window::dispose);
                    }
                }
                sleep(50);
            }
        });
        // As a daemon, this endless poller does not keep the JVM alive after the tests end.
        thread.setDaemon(true);
        thread.start();
    }

    static gui window() {
        // Takes the first showing frame of type gui and throws NoSuchElementException if there is
        // none.
        return (gui) Arrays.stream(Frame.getFrames()).filter(f -> f instanceof gui && f.isShowing()).findFirst().orElseThrow();
    }

    /**
     * Searches depth-first, testing each child before its descendants, and returns null on no
     * match; root itself is never tested.
     */
    static <T extends Component> T find(Container root, Class<T> type, Predicate<T> test) {
        for (Component child : root.getComponents()) {
            if (type.isInstance(child) && test.test(type.cast(child))) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static JLabel label(Container root, String text) {
        return find(root, JLabel.class, l -> text.equals(l.getText()));
    }

    /** Presses a mouse button on the button that holds the label with this text. */
    static void press(Container root, String text, int button) {
        // The press lands at (5, 5) inside the label's parent, not on the label.
        mouse(label(root, text).getParent(), MouseEvent.MOUSE_PRESSED, button, 5, 5);
    }

    static void mouse(Component target, int id, int button, int x, int y) {
        onEdt(() -> target.dispatchEvent(new MouseEvent(target, id, System.currentTimeMillis(),
                button == MouseEvent.BUTTON1 ? MouseEvent.BUTTON1_DOWN_MASK : 0, x, y, 1, false, button)));
    }

    static void key(Component target, int keyCode) {
        onEdt(() -> target.dispatchEvent(new KeyEvent(target, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
                keyCode, KeyEvent.CHAR_UNDEFINED)));
    }

    static void onEdt(Runnable action) {
        try {
            // Blocks until the action has run on the event thread, so the caller sees its effects
            // at once.
            SwingUtilities.invokeAndWait(action);
        } catch (Exception e) {
            // Rethrows the cause unchecked, so a failure inside the action surfaces in the test.
            throw new RuntimeException(e.getCause());
        }
    }

    /** Waits up to ten seconds for the condition. */
    static boolean within(BooleanSupplier condition) {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (System.nanoTime() < end) {
            if (condition.getAsBoolean()) {
                return true;
            }
            // At 50 ms per poll, ten seconds allows about 200 checks.
            sleep(50);
        }
        // A last check after the deadline still counts a condition that became true during the
        // final sleep.
        return condition.getAsBoolean();
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers can still see it; the sleep simply ends
            // early.
            Thread.currentThread().interrupt();
        }
    }
}
