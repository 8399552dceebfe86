/*
 * Draggable card for typing the presence's details and state by hand and sending them over Rpc1's
 * shared presence. The constructor loads two fonts from fixed files and lays every child out by
 * absolute position. It wires four behaviours: a middle press hides the card, R repaints it, a
 * left press and drag moves it, and Set text copies both fields into Rpc1.discordRichPresence and
 * sends it. The text is only sent when that button is pressed, not as it is typed.
 */
package glide.rpc.settings;

import glide.rpc.DiscordRPC.Rpc1;
import glide.rpc.RenderUtils.ClickRoundedPanel;
import glide.rpc.RenderUtils.RoundedPanel;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.GraphicsEnvironment;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Draggable settings card for the presence's own text. A 50 px title strip sits above a 180 px
 * content panel, so the card is 230 px tall.
 */
public class CustomRPCSetting extends RoundedPanel {
    /**
     * Static, so every CustomRPCSetting shares this grab point, and a press on one card sets the
     * offset used by a drag on another.
     */
    private static int mouseX;
    private static int mouseY;

    public CustomRPCSetting() throws IOException, FontFormatException {
        super(15);
        // Both fonts come from fixed files. A missing or unreadable file makes the constructor
        // throw IOException or FontFormatException, and no card is built.
        Font customFont = Font.createFont(Font.TRUETYPE_FONT, new File("C:\\glide\\fonts\\title.otf")).deriveFont(19f);
        Font customFont2 = Font.createFont(Font.TRUETYPE_FONT, new File("C:\\glide\\fonts\\text.otf")).deriveFont(15f);

        // Registering the fonts makes them known to the whole graphics environment, not just to
        // this card.
        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        ge.registerFont(customFont);
        ge.registerFont(customFont2);
        // With a null layout, each child appears only where its setSize and setLocation put it.
        setLayout(null);
        setSize(170, 230);
        setBackground(new Color(20, 20, 20));
        JLabel label = new JLabel("Custom RPC");
        label.setFont(customFont);
        label.setForeground(new Color(195, 195, 195, 230));
        label.setSize(150, 50);
        label.setLocation(10, 0);
        label.setHorizontalAlignment(SwingConstants.CENTER);
        add(label);

        // A red copy two pixels right of the grey title. With the cyan copy two pixels left, it
        // gives the title coloured edges. Swing paints earlier-added children on top, so the grey
        // label covers both copies.
        JLabel label2 = new JLabel("Custom RPC");
        label2.setFont(customFont);
        label2.setForeground(new Color(255, 0, 0, 120));
        label2.setSize(150, 50);
        label2.setLocation(12, 0);
        label2.setHorizontalAlignment(SwingConstants.CENTER);
        add(label2);

        JLabel label3 = new JLabel("Custom RPC");
        label3.setFont(customFont);
        label3.setForeground(new Color(0, 255, 255, 120));
        label3.setSize(150, 50);
        label3.setLocation(8, 0);
        label3.setHorizontalAlignment(SwingConstants.CENTER);
        add(label3);
        // Only a middle press hides the card. The drag listener below also sees this press and
        // records its point.
        addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (e.getButton() == MouseEvent.BUTTON2) {
                    CustomRPCSetting.this.setVisible(false);
                }
            }
        });
        // The content sits directly under the 50 px title strip: y 50 plus height 180 gives the
        // card's 230.
        RoundedPanel content = new RoundedPanel(15);
        content.setLayout(null);
        content.setSize(170, 180);
        content.setLocation(0, 50);
        content.setBackground(new Color(23, 23, 23));
        add(content);

        JLabel detailsLabel = new JLabel("Details");
        detailsLabel.setFont(customFont2);
        detailsLabel.setForeground(new Color(195, 195, 195, 230));
        detailsLabel.setSize(150, 25);
        detailsLabel.setLocation(10, 2);
        content.add(detailsLabel);

        // The details field reads its text only when Set text is pressed. Nothing is sent while
        // typing.
        JTextField details = new JTextField();
        details.setFont(customFont2);
        details.setForeground(new Color(195, 195, 195, 255));
        details.setCaretColor(new Color(195, 195, 195, 255));
        details.setBackground(new Color(30, 30, 30));
        details.setBorder(BorderFactory.createEmptyBorder(0, 8, 0, 8));
        details.setSize(150, 30);
        details.setLocation(10, 27);
        content.add(details);

        JLabel stateLabel = new JLabel("State");
        stateLabel.setFont(customFont2);
        stateLabel.setForeground(new Color(195, 195, 195, 230));
        stateLabel.setSize(150, 25);
        stateLabel.setLocation(10, 62);
        content.add(stateLabel);

        JTextField state = new JTextField();
        state.setFont(customFont2);
        state.setForeground(new Color(195, 195, 195, 255));
        state.setCaretColor(new Color(195, 195, 195, 255));
        state.setBackground(new Color(30, 30, 30));
        state.setBorder(BorderFactory.createEmptyBorder(0, 8, 0, 8));
        state.setSize(150, 30);
        state.setLocation(10, 87);
        content.add(state);

        // Placed at y 130 with height 40, so it ends at 170, inside the 180 px content panel.
        ClickRoundedPanel setText = new ClickRoundedPanel(15);
        setText.setLayout(null);
        setText.setSize(150, 40);
        setText.setLocation(10, 130);
        setText.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        content.add(setText);

        JLabel setTextLabel = new JLabel("Set text");
        setTextLabel.setFont(customFont2);
        setTextLabel.setForeground(new Color(195, 195, 195, 255));
        setTextLabel.setSize(100, 20);
        setTextLabel.setLocation(45, 10);
        // Index 0 puts the label first in the button's z-order, so it paints above the button's
        // background.
        setText.add(setTextLabel, 0);

        setText.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                // Only the left button sends. Other buttons pressed on Set text do nothing.
                if (e.getButton() == MouseEvent.BUTTON1) {
                    // Sent as the preset buttons send theirs; an empty text is left out.
                    Rpc1.discordRichPresence.details = details.getText();
                    // Both fields are copied every time, so clearing a field also clears that
                    // value in the presence.
                    Rpc1.discordRichPresence.state = state.getText();
                    Rpc1.discordRPC.Discord_UpdatePresence(Rpc1.discordRichPresence);
                }
            }
        });
        // Hiding the card hands the keyboard back from its text fields to the window's C, R, U and
        // P keys; a card hidden before it is in the window has none to hand it to.
        addComponentListener(new ComponentAdapter() {
            @Override
            public void componentHidden(ComponentEvent e) {
                if (getTopLevelAncestor() != null) {
                    getTopLevelAncestor().requestFocus();
                }
            }
        });
        // A key listener on the card gets keys only while the card itself holds focus. Keys typed
        // into the text fields go to the fields instead.
        addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_R) {
                    CustomRPCSetting.this.repaint();
                }
            }
        });
        // Stores where inside the card the press landed, for the drag handler to keep that point
        // under the pointer.
        addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                mouseX = e.getX();
                mouseY = e.getY();
            }
        });

        // e.getX() and e.getY() are relative to the card's current position, so each event moves
        // the card by the pointer's offset from the grab point. For example, a card at (290, 60)
        // pressed at (10, 10) and dragged to (40, 30) moves to (320, 80).
        addMouseMotionListener(new MouseAdapter() {
            @Override
            public void mouseDragged(MouseEvent e) {
                int newX = getX() + e.getX() - mouseX;
                int newY = getY() + e.getY() - mouseY;
                setLocation(newX, newY);
            }
        });
    }

}
