/*
 * Builds a draggable, hideable account card that greets the local machine by its host name and
 * shows seven fixed lines of client details. The constructor loads two fonts from fixed files,
 * draws a 50-pixel title strip, and stacks the text rows 20 pixels apart in a 200-pixel content
 * panel placed by absolute coordinates. A press on the card saves the grab point in static fields,
 * and each drag event moves the card by the pointer's offset from it. A middle click hides the
 * card, and R repaints it.
 */
package glide.rpc.settings;

import glide.rpc.RenderUtils.RoundedPanel;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.GraphicsEnvironment;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * The card is 250 by 250 pixels: a 50-pixel title strip plus a 200-pixel content panel.
 */
public class userUI extends RoundedPanel {
    /**
     * These static fields are shared across every userUI instance, and each press writes them
     * before the drags that use them.
     */
    private static int mouseX;
    private static int mouseY;
    
    /**
     * Font loading and the host name lookup both happen here, so any of them failing stops
     * construction with an IOException or FontFormatException.
     */
    public userUI() throws IOException, FontFormatException {
        super(15);
        Font customFont = Font.createFont(Font.TRUETYPE_FONT, new File("C:\\glide\\fonts\\title.otf")).deriveFont(19f);
        Font customFont2 = Font.createFont(Font.TRUETYPE_FONT, new File("C:\\glide\\fonts\\text.otf")).deriveFont(15f);

        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        ge.registerFont(customFont);
        // Each instance registers the fonts again.
        ge.registerFont(customFont2);
        setLayout(null);
        setSize(250, 250);
        setBackground(new Color(20, 20, 20));
        // Three copies of the title, at x 12, 14 and 10, form a colour-fringed heading. The grey
        // copy is added first, so Swing paints it above the translucent red and cyan copies.
        JLabel label = new JLabel("Account");
        label.setFont(customFont);
        label.setForeground(new Color(195, 195, 195, 230));
        label.setSize(100, 50);
        label.setLocation(12, 0);
        label.setHorizontalAlignment(SwingConstants.CENTER);
        add(label);

        JLabel label2 = new JLabel("Account");
        label2.setFont(customFont);
        label2.setForeground(new Color(255, 0, 0, 120));
        label2.setSize(100, 50);
        label2.setLocation(14, 0);
        label2.setHorizontalAlignment(SwingConstants.CENTER);
        add(label2);

        JLabel label3 = new JLabel("Account");
        label3.setFont(customFont);
        label3.setForeground(new Color(0, 255, 255, 120));
        label3.setSize(100, 50);
        label3.setLocation(10, 0);
        label3.setHorizontalAlignment(SwingConstants.CENTER);
        add(label3);
        addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                // A middle-button press hides the card.
                if (e.getButton() == MouseEvent.BUTTON2) {
                    userUI.this.setVisible(false);
                }
            }
        });
        // Placed at y 50 with height 200, the content panel ends at the card's bottom edge of 250.
        RoundedPanel content = new RoundedPanel(15);
        content.setLayout(null);
        content.setSize(250, 200);
        content.setLocation(0, 50);
        content.setBackground(new Color(23, 23, 23));
        add(content);
		// The host name comes from the local host lookup and can be a bare name or a fully
		// qualified one, depending on how the machine resolves.
		InetAddress localHost = InetAddress.getLocalHost();
		String hostname = localHost.getHostName();
        JLabel user = new JLabel("Wassup, "+ hostname);
        user.setFont(customFont2);
        user.setForeground(new Color(195, 195, 195, 230));
        user.setSize(250, 50);
        user.setLocation(0, -5);
        user.setHorizontalAlignment(SwingConstants.CENTER);
        content.add(user);
        // The rows start at y 35 and step by 20 through y 155. Each is 50 pixels tall with centred
        // text, so the last line's text sits near y 180 inside the 200-pixel panel.
        JLabel about1 = new JLabel("About client");
        about1.setFont(customFont2);
        about1.setForeground(new Color(195, 195, 195, 230));
        about1.setSize(250, 50);
        about1.setLocation(0, 35);
        about1.setHorizontalAlignment(SwingConstants.CENTER);
        content.add(about1);
        JLabel about2 = new JLabel("Library - java-discord-rpc-2.0.1");
        about2.setFont(customFont2);
        about2.setForeground(new Color(195, 195, 195, 230));
        about2.setSize(250, 50);
        about2.setLocation(0, 55);
        about2.setHorizontalAlignment(SwingConstants.CENTER);
        content.add(about2);
        JLabel about3 = new JLabel("Version - %&$^#*");
        about3.setFont(customFont2);
        about3.setForeground(new Color(195, 195, 195, 230));
        about3.setSize(250, 50);
        about3.setLocation(0, 75);
        about3.setHorizontalAlignment(SwingConstants.CENTER);
        content.add(about3);
        JLabel about4 = new JLabel("Branch - Alpha test");
        about4.setFont(customFont2);
        about4.setForeground(new Color(195, 195, 195, 230));
        about4.setSize(250, 50);
        about4.setLocation(0, 95);
        about4.setHorizontalAlignment(SwingConstants.CENTER);
        content.add(about4);
        JLabel about5 = new JLabel("Role - Tester");
        about5.setFont(customFont2);
        // This row alone uses a yellow tint instead of the grey used by every other row.
        about5.setForeground(new Color(251, 255, 174, 230));
        about5.setSize(250, 50);
        about5.setLocation(0, 115);
        about5.setHorizontalAlignment(SwingConstants.CENTER);
        content.add(about5);
        JLabel about6 = new JLabel("JDK - JDK17 / java 17");
        about6.setFont(customFont2);
        about6.setForeground(new Color(195, 195, 195, 230));
        about6.setSize(250, 50);
        about6.setLocation(0, 135);
        about6.setHorizontalAlignment(SwingConstants.CENTER);
        content.add(about6);
        JLabel about7 = new JLabel("Subscription till - &^#$*(#");
        about7.setFont(customFont2);
        about7.setForeground(new Color(195, 195, 195, 230));
        about7.setSize(250, 50);
        about7.setLocation(0, 155);
        about7.setHorizontalAlignment(SwingConstants.CENTER);
        content.add(about7);
        // Both R listeners only call repaint, and they react only while the card has keyboard
        // focus.
        addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_R) {
                    userUI.this.repaint(); // Repaint the panel when "R" key is pressed
                }
            }
        });
        // This second listener also reacts to R, and it too only repaints: R is "Repaint - R" on the
        // Controls card, and a middle click is what hides a card.
        addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_R) {
                    userUI.this.repaint();
                }
            }
        });
        // Every press, including the middle click that hides the card, updates the shared grab
        // point.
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
                // Location plus the pointer position relative to the card, minus the grab point,
                // keeps the pointer over the same spot. A card at (50, 50) grabbed at (10, 10) and
                // dragged to (15, 30) moves to (55, 70).
                int newX = getX() + e.getX() - mouseX;
                int newY = getY() + e.getY() - mouseY;
                setLocation(newX, newY);
            }
        });
    }
    
}
