/*
 * Builds a small draggable card whose one action is to shut down four rich presence connections
 * when its button is left-clicked. The constructor does all the work: it loads two fonts from
 * fixed files, lays out a 50-pixel title strip over a darker content panel by absolute
 * coordinates, and attaches listeners. Pressing anywhere on the card records the grab point in two
 * static fields, and later drag events move the card by that offset. A middle click hides the
 * card.
 */
package glide.rpc.settings;

import glide.rpc.DiscordRPC.Rpc1;
import glide.rpc.DiscordRPC.Rpc2;
import glide.rpc.DiscordRPC.Rpc3;
import glide.rpc.DiscordRPC.Rpc4;
import glide.rpc.RenderUtils.ClickRoundedPanel;
import glide.rpc.RenderUtils.RoundedPanel;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.GraphicsEnvironment;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * The card is fixed at 170 by 145 pixels, and every child is placed by hand inside that box.
 */
public class StopSetting extends RoundedPanel {
    /**
     * The grab point is static, so all StopSetting instances share it; each press on any of them
     * overwrites it before its own drags read it.
     */
    private static int mouseX;
    private static int mouseY;
    
    /**
     * Missing or unreadable font files make the constructor throw, so no card is built unless both
     * files load.
     */
    public StopSetting() throws IOException, FontFormatException {
        super(15);
        Font customFont = Font.createFont(Font.TRUETYPE_FONT, new File("C:\\glide\\fonts\\title.otf")).deriveFont(19f);
        Font customFont2 = Font.createFont(Font.TRUETYPE_FONT, new File("C:\\glide\\fonts\\text.otf")).deriveFont(15f);

        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        // Registering makes the fonts known to the graphics environment; a later instance
        // registers the same fonts again.
        ge.registerFont(customFont);
        ge.registerFont(customFont2);
        // With no layout manager, the fixed sizes and locations below are the only thing that
        // positions children.
        setLayout(null);
        setSize(170, 145);
        setBackground(new Color(20, 20, 20));
        // The same title is drawn three times at x offsets 0, +2 and -2. Swing paints the
        // first-added child on top, so the grey copy covers the translucent red and cyan copies,
        // which show only as thin colour fringes.
        JLabel label = new JLabel("Stop");
        label.setFont(customFont);
        label.setForeground(new Color(195, 195, 195, 230));
        label.setSize(100, 50);
        label.setLocation(0, 0);
        label.setHorizontalAlignment(SwingConstants.CENTER);
        add(label);

        JLabel label2 = new JLabel("Stop");
        label2.setFont(customFont);
        label2.setForeground(new Color(255, 0, 0, 120));
        label2.setSize(100, 50);
        label2.setLocation(2, 0);
        label2.setHorizontalAlignment(SwingConstants.CENTER);
        add(label2);

        JLabel label3 = new JLabel("Stop");
        label3.setFont(customFont);
        label3.setForeground(new Color(0, 255, 255, 120));
        label3.setSize(100, 50);
        label3.setLocation(-2, 0);
        label3.setHorizontalAlignment(SwingConstants.CENTER);
        add(label3);
        addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                // BUTTON2 is the middle button. The card only hides itself here; nothing in this
                // class shows it again.
                if (e.getButton() == MouseEvent.BUTTON2) {
                    StopSetting.this.setVisible(false);
                }
            }
        });
        // Height 95 at y 50 ends at exactly 145, the card's full height, so the content fills
        // everything below the title strip.
        RoundedPanel content = new RoundedPanel(15);
        content.setLayout(null);
        content.setSize(170, 95);
        content.setLocation(0, 50);
        content.setBackground(new Color(23, 23, 23));
        add(content);
        JLabel caption = new JLabel("Stop your rpc");
        caption.setFont(customFont2);
        caption.setForeground(new Color(195, 195, 195, 230));
        caption.setSize(150, 50);
        caption.setLocation(10, -5);
        caption.setHorizontalAlignment(SwingConstants.CENTER);
        content.add(caption);

        // A 150-pixel button at x 10 leaves a 10-pixel margin on each side of the 170-pixel
        // content panel.
        ClickRoundedPanel stopAll = new ClickRoundedPanel(15);
        stopAll.setLayout(null);
        stopAll.setSize(150, 40);
        stopAll.setLocation(10, 40);
        stopAll.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        content.add(stopAll);

        JLabel stopAllLabel = new JLabel("Stop all");
        stopAllLabel.setFont(customFont2);
        stopAllLabel.setForeground(new Color(195, 195, 195, 255));
        stopAllLabel.setSize(100, 20);
        stopAllLabel.setLocation(43, 10);
        // Index 0 puts the label at the top of the button's child order, so it draws above
        // anything else the button holds.
        stopAll.add(stopAllLabel, 0);

        stopAll.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                // Only a left press acts. The four shutdowns run in order, so an exception from
                // one skips the ones after it.
                if (e.getButton() == MouseEvent.BUTTON1) {
                    // Shut down every running rich presence
                    Rpc1.discordRPC.Discord_Shutdown();
                    Rpc2.discordRPC.Discord_Shutdown();
                    Rpc3.discordRPC.Discord_Shutdown();
                    Rpc4.discordRPC.Discord_Shutdown();
                }
            }
        });
        addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_R) {
                    StopSetting.this.repaint(); // Repaint the panel when "R" key is pressed
                }
            }
        });
        // This second listener also reacts to R, and it too only repaints: R is "Repaint - R" on the
        // Controls card, and a middle click is what hides a card.
        addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_R) {
                    StopSetting.this.repaint();
                }
            }
        });
        // This listener runs on every press, middle clicks included, and stores the press point
        // relative to the card.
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
                // e.getX() is relative to the card, which has already moved, so the original grab
                // offset is kept. For example, a card at (100, 200) grabbed at (30, 10) and
                // dragged to (35, 12) moves to (105, 202).
                int newX = getX() + e.getX() - mouseX;
                int newY = getY() + e.getY() - mouseY;
                setLocation(newX, newY);
            }
        });
    }
    
}
