/*
 * Shows an always-on-top translucent status window with title lines, a ping readout and a
 * frame-rate readout, each refreshed by its own Swing timer. Every 2 seconds one timer starts a
 * new thread that times a reachability check against host and posts the result back to the Swing
 * event thread. Every second the other timer reads and zeroes frameCount, which a daemon thread
 * raises roughly every 16 ms, and shows that count as FPS. The constructor builds the layout and
 * starts both timers and the thread, but does not make the window visible. Pressing and dragging
 * on the window moves it.
 */
package glide.rpc.hud;

import glide.rpc.RenderUtils.FadeText;
import glide.rpc.RenderUtils.RoundedPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.RoundRectangle2D;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class StatusUI extends JFrame {


    private static int mouseX, mouseY;
    /**
     * Static, so updatePing on any instance writes to the label of whichever StatusUI was built
     * most recently.
     */
    static JLabel label4;

    private String host = "google.com"; // Адрес для ping

    /**
     * Counted up by the background loop and read and reset in one step by the Swing timer on
     * another thread, so no count is lost between the two.
     */
    private final AtomicInteger frameCount = new AtomicInteger();
    /**
     * Last per-second count, written only by the one-second timer on the Swing event thread.
     */
    private int fps = 0;



    public StatusUI() throws IOException, FontFormatException {
        // Unlike Notify, this lets a missing or malformed font file make the constructor throw the
        // checked IOException or FontFormatException.
        Font customFont = Font.createFont(Font.TRUETYPE_FONT, new File("C:\\glide\\fonts\\title.otf")).deriveFont(19f); // Укажите размер шрифта
        Font customFont2 = Font.createFont(Font.TRUETYPE_FONT, new File("C:\\glide\\fonts\\text.otf")).deriveFont(15f); // Укажите размер шрифта
        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        ge.registerFont(customFont);
        ge.registerFont(customFont2);

        Image icon = Toolkit.getDefaultToolkit().getImage("c:/glide/ico.png");
        setIconImage(icon);
        // Needed before the translucent background set just below, which a decorated frame would
        // reject.
        setUndecorated(true);
        // Window 250x120 less a 5-pixel inset per side gives the 240x110 panel; the outline below
        // depends on this size.
        setSize(250, 120);
        setBackground(new Color(21, 21, 21, 180));
        setLayout(null);
        setShape(new RoundRectangle2D.Double(0, 0, getWidth(), getHeight(), 25, 25));
        setTitle("Wassupp");
        setAlwaysOnTop(true);
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = getSize();
        // On a 1920-pixel-wide screen x = (1920 - 250) / 2 = 835, with y fixed at 50.
        int x = (screenSize.width - frameSize.width) / 2;
        int y = 50;
        setLocation(x, y);

        RoundedPanel panel = new RoundedPanel(25);
        panel.setSize(240, 110);
        panel.setLocation(5, 5);
        panel.setLayout(null);
        panel.setBackground(new Color(21, 21, 21, 200));
        add(panel);

        // блок статуса всякого разного
        JPanel line1 = new JPanel();
        line1.setSize(2, 30);
        line1.setLocation(95, 10);
        line1.setLayout(null);
        line1.setBackground(new Color(91, 91, 91, 70));
        panel.add(line1);
        JPanel line2 = new JPanel();
        // A horizontal divider at y 50 separates the title lines from the ping and FPS readouts,
        // whose text centres fall near y 70 and 90.
        line2.setSize(200, 2);
        line2.setLocation(20, 50);
        line2.setLayout(null);
        line2.setBackground(new Color(91, 91, 91, 70));
        panel.add(line2);
        FadeText fadeText = new FadeText();
        fadeText.setLocation(-25, 0);
        fadeText.setSize(150, 50);
        panel.add(fadeText);
        JLabel label2 = new JLabel("Status");
        label2.setFont(customFont2);
        label2.setForeground(new Color(195, 195, 195, 230)); // Цвет текста
        label2.setSize(150, 50);
        label2.setLocation(105, -8);
        panel.add(label2);
        JLabel label3 = new JLabel("Program status");
        label3.setFont(customFont2);
        label3.setForeground(new Color(195, 195, 195, 160)); // Цвет текста
        label3.setSize(150, 50);
        label3.setLocation(105, 8);
        panel.add(label3);
        // Ping
        label4 = new JLabel("Ping: Unknown ms");
        label4.setFont(customFont2);
        label4.setForeground(new Color(195, 195, 195, 160));
        label4.setSize(150, 50);
        label4.setLocation(15, 45);
        panel.add(label4);
        // FPS
        JLabel label5 = new JLabel("FPS: unknown");
        label5.setFont(customFont2);
        label5.setForeground(new Color(195, 195, 195, 160));
        label5.setSize(150, 50);
        label5.setLocation(15, 65);
        panel.add(label5);

        // Runs updatePing on the Swing event thread every 2000 ms. updatePing returns at once, so
        // the network check never blocks that thread.
        Timer pingTimer = new Timer(2000, e -> updatePing());
        pingTimer.start();

        // Swing timer actions run on the event thread, so label5 can be set directly here without
        // invokeLater.
        Timer timer = new Timer(1000, new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Обновляем значение FPS и сбрасываем счетчик кадров
                fps = frameCount.getAndSet(0);

                // Обновляем текст с информацией о FPS
                label5.setText("FPS: " + fps + " per second");
            }
        });
        timer.start(); // Начинаем выполнение таймера

        // This loop never ends; it is a daemon thread, so it does not keep the JVM alive after the
        // windows close.
        Thread counter = new Thread(() -> {
            while (true) {
                try {
                    // Each pass adds one count after a 16 ms sleep, so the readout shows this
                    // loop's rate, at most about 62 per second (1000 / 16 = 62.5), rather than how
                    // often anything is painted.
                    Thread.sleep(16); // Приблизительно 60 FPS (1000 ms / 60 frames)
                } catch (InterruptedException e) {
                    // An interrupt is only printed: the loop carries on and still counts that
                    // pass.
                    e.printStackTrace();
                }
                frameCount.incrementAndGet();
            }
        });
        counter.setDaemon(true);
        counter.start();


        addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                mouseX = e.getX();
                mouseY = e.getY();
            }
        });
        addMouseMotionListener(new MouseAdapter() {
            public void mouseDragged(MouseEvent e) {
                int newX = getX() + e.getX() - mouseX;
                int newY = getY() + e.getY() - mouseY;
                setLocation(newX, newY);
            }
        });
    }




    /**
     * Each call starts a separate thread, so the blocking name lookup and isReachable (which waits
     * up to 1000 ms) stay off the event thread. The shown time covers both the host-name lookup
     * and the reachability check.
     */
    private void updatePing() {
        new Thread(() -> {
            try {
                long startTime = System.currentTimeMillis();
                boolean reachable = InetAddress.getByName(host).isReachable(1000); // Таймаут 1 сек
                long endTime = System.currentTimeMillis();
                long pingTime = endTime - startTime;

                // The result is handed back to the event thread because this code runs on the
                // worker thread and Swing labels are updated there.
                SwingUtilities.invokeLater(() -> {
                    if (reachable) {
                        label4.setText("Ping: " + pingTime + " ms");
                    } else {
                        label4.setText("Ping: unknown ms");
                    }
                });
            } catch (Exception e) {
                // Any failure, such as a host name that cannot be resolved, replaces the readout
                // with a fixed fallback text.
                SwingUtilities.invokeLater(() -> label4.setText("wtffff"));
            }
        }).start();
    }
}
