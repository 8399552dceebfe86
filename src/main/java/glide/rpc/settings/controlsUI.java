/*
 * Builds a draggable, hideable help card that greets the local machine by its host name and lists
 * the keys and mouse actions for the cards. The constructor loads two fonts from fixed files,
 * draws a 50-pixel title strip, and places six text rows by absolute position in a content panel
 * below it. Pressing the card stores the grab point in static fields, dragging moves it by that
 * offset, and a middle click hides it. Pressing R repaints the card.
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

public class controlsUI extends RoundedPanel {
    private static int mouseX;
    private static int mouseY;
    
    /**
     * Throws if a font file is missing or malformed, or if the local host cannot be resolved.
     * UnknownHostException is an IOException, so the declared clause covers it.
     */
    public controlsUI() throws IOException, FontFormatException {
        super(15);
        // Each construction reads both font files again; the 19-point font is for titles and the
        // 15-point font is for body text.
        Font customFont = Font.createFont(Font.TRUETYPE_FONT, new File("C:\\glide\\fonts\\title.otf")).deriveFont(19f);
        Font customFont2 = Font.createFont(Font.TRUETYPE_FONT, new File("C:\\glide\\fonts\\text.otf")).deriveFont(15f);

        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        ge.registerFont(customFont);
        ge.registerFont(customFont2);
        setLayout(null);
        // The 250 by 210 card is split into a 50-pixel title strip and a 160-pixel content panel,
        // and 50 + 160 equals the full height.
        setSize(250, 210);
        setBackground(new Color(20, 20, 20));
        // The grey title sits at x 12, and the red and cyan copies at 14 and 10 straddle it by 2
        // pixels. Because the first-added label paints on top, only the coloured fringes show.
        JLabel label = new JLabel("Controls");
        label.setFont(customFont);
        label.setForeground(new Color(195, 195, 195, 230));
        label.setSize(100, 50);
        label.setLocation(12, 0);
        label.setHorizontalAlignment(SwingConstants.CENTER);
        add(label);

        JLabel label2 = new JLabel("Controls");
        label2.setFont(customFont);
        label2.setForeground(new Color(255, 0, 0, 120));
        label2.setSize(100, 50);
        label2.setLocation(14, 0);
        label2.setHorizontalAlignment(SwingConstants.CENTER);
        add(label2);

        JLabel label3 = new JLabel("Controls");
        label3.setFont(customFont);
        label3.setForeground(new Color(0, 255, 255, 120));
        label3.setSize(100, 50);
        label3.setLocation(10, 0);
        label3.setHorizontalAlignment(SwingConstants.CENTER);
        add(label3);
        addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                // BUTTON2 is the middle button; hiding is one-way within this class.
                if (e.getButton() == MouseEvent.BUTTON2) {
                    controlsUI.this.setVisible(false);
                }
            }
        });
        // The content panel is inset only vertically, starting at y 50 and reaching the card's
        // bottom edge.
        RoundedPanel content = new RoundedPanel(15);
        content.setLayout(null);
        content.setSize(250, 160);
        content.setLocation(0, 50);
        content.setBackground(new Color(23, 23, 23));
        add(content);
		// The host name lookup runs on the constructing thread, so a slow name resolution delays
		// building the card.
		InetAddress localHost = InetAddress.getLocalHost();
		String hostname = localHost.getHostName();
        JLabel controls = new JLabel("Wassup, "+ hostname);
        controls.setFont(customFont2);
        controls.setForeground(new Color(195, 195, 195, 230));
        // Each row spans the full 250-pixel width and is centred, so text of any length stays
        // centred.
        controls.setSize(250, 50);
        controls.setLocation(0, -5);
        controls.setHorizontalAlignment(SwingConstants.CENTER);
        content.add(controls);
        // Rows are 50 pixels tall but step only 20 pixels apart (35, 55 … 115), so their boxes
        // overlap. Centred text puts each line's middle at y + 25, from 60 down to 140 within the
        // 160-pixel panel.
        JLabel about1 = new JLabel("Controls");
        about1.setFont(customFont2);
        about1.setForeground(new Color(195, 195, 195, 230));
        about1.setSize(250, 50);
        about1.setLocation(0, 35);
        about1.setHorizontalAlignment(SwingConstants.CENTER);
        content.add(about1);
        JLabel about2 = new JLabel("Hide setting - Middle");
        about2.setFont(customFont2);
        about2.setForeground(new Color(195, 195, 195, 230));
        about2.setSize(250, 50);
        about2.setLocation(0, 55);
        about2.setHorizontalAlignment(SwingConstants.CENTER);
        content.add(about2);
        JLabel about3 = new JLabel("Hide GUI button - U");
        about3.setFont(customFont2);
        about3.setForeground(new Color(195, 195, 195, 230));
        about3.setSize(250, 50);
        about3.setLocation(0, 75);
        about3.setHorizontalAlignment(SwingConstants.CENTER);
        content.add(about3);
        JLabel about4 = new JLabel("Controls menu - C");
        about4.setFont(customFont2);
        about4.setForeground(new Color(195, 195, 195, 230));
        about4.setSize(250, 50);
        about4.setLocation(0, 95);
        about4.setHorizontalAlignment(SwingConstants.CENTER);
        content.add(about4);
        JLabel about5 = new JLabel("Repaint - R");
        about5.setFont(customFont2);
        about5.setForeground(new Color(195, 195, 195, 230));
        about5.setSize(250, 50);
        about5.setLocation(0, 115);
        about5.setHorizontalAlignment(SwingConstants.CENTER);
        content.add(about5);
        // A key listener fires only while this panel holds keyboard focus.
        addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_R) {
                    controlsUI.this.repaint(); // Repaint the panel when "R" key is pressed
                }
            }
        });
        // This second listener also reacts to R, and it too only repaints: R is "Repaint - R" on the
        // Controls card, and a middle click is what hides a card.
        addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_R) {
                    controlsUI.this.repaint();
                }
            }
        });
        // Stores the press point in the static fields shared by all controlsUI instances; the drag
        // listener below reads them.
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
                // The new location equals the old location plus the pointer's movement since the
                // press. A card at (0, 0) grabbed at (20, 20) and dragged to (50, 25) moves to
                // (30, 5).
                int newX = getX() + e.getX() - mouseX;
                int newY = getY() + e.getY() - mouseY;
                setLocation(newX, newY);
            }
        });
    }
    
}
