/*
 * Builds a draggable Swing settings panel with four buttons on an inner panel: three open fixed
 * web addresses in the system browser and one ends the program. It follows the same construction
 * as the presets panel: fonts are loaded from fixed files first, then a shadowed title, absolute
 * placement, middle-press hiding and dragging with its own static anchor pair. The address strings
 * are locals captured by the button listeners.
 */
package glide.rpc.settings;

import glide.rpc.RenderUtils.ClickRoundedPanel;
import glide.rpc.RenderUtils.RoundedPanel;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.GraphicsEnvironment;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class Setting extends RoundedPanel {
    public Setting() throws IOException, FontFormatException {
        super(15);
        // These locals are never reassigned, which is what lets the anonymous listeners below
        // capture them.
        String faq = "https://chat.example/hub";
        String sendFeedback = "https://invite.example/feedback";
        String site = "https://pages.example/provider";
        Font fontTitle = Font.createFont(Font.TRUETYPE_FONT, new File("C:\\glide\\fonts\\title.otf")).deriveFont(19f);
        Font fontText = Font.createFont(Font.TRUETYPE_FONT, new File("C:\\glide\\fonts\\text.otf")).deriveFont(15f);
        GraphicsEnvironment graphicsEnv = GraphicsEnvironment.getLocalGraphicsEnvironment();
        graphicsEnv.registerFont(fontTitle);
        graphicsEnv.registerFont(fontText);

        setLayout(null);
        // Height is the 50-pixel title row plus the 215-pixel inner panel at y = 50: 50 + 215 =
        // 265.
        setSize(170, 265);
        setBackground(new Color(20, 20, 20));

        JLabel textLabel = new JLabel("Settings");
        textLabel.setFont(fontTitle);
        textLabel.setForeground(new Color(195, 195, 195, 230));
        textLabel.setSize(100, 50);
        textLabel.setLocation(15, 0);
        textLabel.setHorizontalAlignment(SwingConstants.CENTER);
        this.add(textLabel);

        // Red and cyan copies shifted sideways give the title a glitch effect
        JLabel shadowLabel = new JLabel("Settings");
        shadowLabel.setFont(fontTitle);
        shadowLabel.setForeground(new Color(255, 0, 0, 120));
        shadowLabel.setSize(100, 50);
        shadowLabel.setLocation(17, 0);
        shadowLabel.setHorizontalAlignment(SwingConstants.CENTER);
        this.add(shadowLabel);
        shadowLabel = new JLabel("Settings");
        shadowLabel.setFont(fontTitle);
        shadowLabel.setForeground(new Color(0, 255, 255, 120));
        shadowLabel.setSize(100, 50);
        shadowLabel.setLocation(13, 0);
        shadowLabel.setHorizontalAlignment(SwingConstants.CENTER);
        this.add(shadowLabel);

        addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                // A middle press hides the settings panel; nothing in this class shows it again.
                if (e.getButton() == MouseEvent.BUTTON2){
                    setVisible(false);
                }
            }
        });

        RoundedPanel panelPage1 = new RoundedPanel(15);
        panelPage1.setLayout(null);
        panelPage1.setSize(170, 215);
        panelPage1.setLocation(0, 50);
        panelPage1.setBackground(new Color(23, 23, 23));
        this.add(panelPage1);

        // Buttons sit on a 50-pixel step at y = 10, 60, 110 and 160. The last ends at 200, inside
        // the 215-pixel inner panel.
        ClickRoundedPanel btn1Page1 = new ClickRoundedPanel(15);
        btn1Page1.setLayout(null);
        btn1Page1.setSize(150, 40);
        btn1Page1.setLocation(10, 10);
        btn1Page1.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        panelPage1.add(btn1Page1);

        JLabel labelBtn1Page1 = new JLabel("FAQ");
        labelBtn1Page1.setFont(fontText);
        labelBtn1Page1.setForeground(new Color(195, 195, 195, 255));
        labelBtn1Page1.setSize(100, 20);
        labelBtn1Page1.setLocation(56, 10);
        btn1Page1.add(labelBtn1Page1, 0);
        btn1Page1.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (e.getButton() == MouseEvent.BUTTON1){
                    // When the desktop integration is not supported, the press does nothing and
                    // gives no feedback.
                    if (Desktop.isDesktopSupported()) {
                        Desktop desktop = Desktop.getDesktop();

                        try {
                            desktop.browse(new URI(faq));
                        } catch (IOException | URISyntaxException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        });

        ClickRoundedPanel btn2Page1 = new ClickRoundedPanel(15);
        btn2Page1.setLayout(null);
        btn2Page1.setSize(150, 40);
        btn2Page1.setLocation(10, 60);
        btn2Page1.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        panelPage1.add(btn2Page1);

        JLabel labelBtn2Page1 = new JLabel("Send feedback");
        labelBtn2Page1.setFont(fontText);
        labelBtn2Page1.setForeground(new Color(195, 195, 195, 255));
        labelBtn2Page1.setSize(150, 20);
        labelBtn2Page1.setLocation(21, 10);
        btn2Page1.add(labelBtn2Page1, 0);
        btn2Page1.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (e.getButton() == MouseEvent.BUTTON1){
                    if (Desktop.isDesktopSupported()) {
                        Desktop desktop = Desktop.getDesktop();

                        try {
                            desktop.browse(new URI(sendFeedback));
                        } catch (IOException | URISyntaxException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        });

        // Quit is declared before the site button, but its y of 160 places it last, below site at
        // 110.
        ClickRoundedPanel btn5Page1 = new ClickRoundedPanel(15);
        btn5Page1.setLayout(null);
        btn5Page1.setSize(150, 40);
        btn5Page1.setLocation(10, 160);
        btn5Page1.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        panelPage1.add(btn5Page1);

        JLabel labelBtn5Page1 = new JLabel("Quit");
        labelBtn5Page1.setFont(fontText);
        labelBtn5Page1.setForeground(new Color(195, 195, 195, 255));
        labelBtn5Page1.setSize(150, 20);
        labelBtn5Page1.setLocation(58, 10);
        btn5Page1.add(labelBtn5Page1, 0);

        ClickRoundedPanel btn6Page1 = new ClickRoundedPanel(15);
        btn6Page1.setLayout(null);
        btn6Page1.setSize(150, 40);
        btn6Page1.setLocation(10, 110);
        btn6Page1.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        panelPage1.add(btn6Page1);

        JLabel labelBtn6Page1 = new JLabel("site");
        labelBtn6Page1.setFont(fontText);
        labelBtn6Page1.setForeground(new Color(195, 195, 195, 255));
        labelBtn6Page1.setSize(150, 20);
        labelBtn6Page1.setLocation(58, 10);
        btn6Page1.add(labelBtn6Page1, 0);

        btn5Page1.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (e.getButton() == MouseEvent.BUTTON1){
                    // Exits the whole JVM with status 0 right away; no other cleanup is run first.
                    System.exit(0);
                }
            }
        });
        btn6Page1.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (e.getButton() == MouseEvent.BUTTON1){
                    if (Desktop.isDesktopSupported()) {
                        Desktop desktop = Desktop.getDesktop();

                        try {
                            desktop.browse(new URI(site));
                        } catch (IOException | URISyntaxException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        });
        // Reacts only while this panel has keyboard focus; R triggers a repaint.
        addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_R) {
                    repaint();
                }
            }
        });

        // The press position is stored in this class's own static pair, declared at the bottom.
        addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                mouseX = e.getX();
                mouseY = e.getY();
            }
        });

        addMouseMotionListener(new MouseAdapter() {
            @Override
            public void mouseDragged(MouseEvent e) {
                // The same anchor arithmetic as the presets panel. With the panel at y = 40, a
                // press at local y = 12 and a drag to local y = 5, the new y is 40 + 5 − 12 = 33,
                // so the panel moves up 7 pixels.
                int newX = getX() + e.getX() - mouseX;
                int newY = getY() + e.getY() - mouseY;
                setLocation(newX, newY);
            }
        });
    }
    private static int mouseX,mouseY;
}
