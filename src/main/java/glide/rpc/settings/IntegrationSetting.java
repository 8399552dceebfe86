/*
 * Draggable card with one button per integration client. Each button's left press runs the
 * matching startRPC of Rpc2, Rpc3 or Rpc4. The buttons are built in a loop over an array of those
 * start methods, so a button's position, its label and the client it starts all follow from the
 * array index. Like the other cards, it hides on a middle press, repaints on R and moves by
 * dragging.
 */
package glide.rpc.settings;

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
 * Draggable settings card that starts the integration clients. A 50 px title strip sits above a
 * 195 px content panel, so the card is 245 px tall.
 */
public class IntegrationSetting extends RoundedPanel {
    /**
     * Static and shared by every IntegrationSetting instance, so grab points from one card carry
     * over to drags of another.
     */
    private static int mouseX;
    private static int mouseY;

    public IntegrationSetting() throws IOException, FontFormatException {
        super(15);
        Font customFont = Font.createFont(Font.TRUETYPE_FONT, new File("C:\\glide\\fonts\\title.otf")).deriveFont(19f);
        Font customFont2 = Font.createFont(Font.TRUETYPE_FONT, new File("C:\\glide\\fonts\\text.otf")).deriveFont(15f);

        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        ge.registerFont(customFont);
        ge.registerFont(customFont2);
        setLayout(null);
        // Height 245: the 50 px title strip plus the 195 px content panel.
        setSize(170, 245);
        setBackground(new Color(20, 20, 20));
        JLabel label = new JLabel("Integrations");
        label.setFont(customFont);
        label.setForeground(new Color(195, 195, 195, 230));
        label.setSize(150, 50);
        label.setLocation(10, 0);
        label.setHorizontalAlignment(SwingConstants.CENTER);
        add(label);

        JLabel label2 = new JLabel("Integrations");
        label2.setFont(customFont);
        label2.setForeground(new Color(255, 0, 0, 120));
        label2.setSize(150, 50);
        label2.setLocation(12, 0);
        label2.setHorizontalAlignment(SwingConstants.CENTER);
        add(label2);

        JLabel label3 = new JLabel("Integrations");
        label3.setFont(customFont);
        label3.setForeground(new Color(0, 255, 255, 120));
        label3.setSize(150, 50);
        label3.setLocation(8, 0);
        label3.setHorizontalAlignment(SwingConstants.CENTER);
        add(label3);
        addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (e.getButton() == MouseEvent.BUTTON2) {
                    IntegrationSetting.this.setVisible(false);
                }
            }
        });
        RoundedPanel content = new RoundedPanel(15);
        content.setLayout(null);
        content.setSize(170, 195);
        content.setLocation(0, 50);
        content.setBackground(new Color(23, 23, 23));
        add(content);
        JLabel caption = new JLabel("Start an integration");
        caption.setFont(customFont2);
        caption.setForeground(new Color(195, 195, 195, 230));
        caption.setSize(150, 50);
        // A negative y lifts the 50 px tall caption so its centred text sits near the top edge of
        // the content panel.
        caption.setLocation(10, -5);
        caption.setHorizontalAlignment(SwingConstants.CENTER);
        content.add(caption);

        // The array order sets both the button order and the label number. Index 0, labelled
        // "Integration 1", starts Rpc2.
        Runnable[] clients = {Rpc2::startRPC, Rpc3::startRPC, Rpc4::startRPC};
        for (int i = 0; i < clients.length; i++) {
            // Copied into a local per pass so each listener runs its own client, not whatever the
            // loop variable held last.
            Runnable client = clients[i];
            ClickRoundedPanel start = new ClickRoundedPanel(15);
            start.setLayout(null);
            start.setSize(150, 40);
            // The buttons sit 50 px apart: y 40, 90 and 140. The last one ends at 180, inside the
            // 195 px content panel.
            start.setLocation(10, 40 + 50 * i);
            start.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            content.add(start);

            JLabel startLabel = new JLabel("Integration " + (i + 1));
            startLabel.setFont(customFont2);
            startLabel.setForeground(new Color(195, 195, 195, 255));
            startLabel.setSize(150, 20);
            // The label spans the whole 150 px button and is centred, so the text stays centred
            // whatever its width.
            startLabel.setLocation(0, 10);
            startLabel.setHorizontalAlignment(SwingConstants.CENTER);
            start.add(startLabel, 0);

            start.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    if (e.getButton() == MouseEvent.BUTTON1) {
                        // Each press starts the client again. Any press re-initialises the shared
                        // library instance with that client's id.
                        client.run();
                    }
                }
            });
        }
        addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_R) {
                    IntegrationSetting.this.repaint();
                }
            }
        });
        // Both this listener and the middle-press one receive every press. A middle press records
        // the grab point as well as hiding the card.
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
                // The move follows the pointer's offset from the stored grab point, measured in
                // the card's own coordinates.
                int newX = getX() + e.getX() - mouseX;
                int newY = getY() + e.getY() - mouseY;
                setLocation(newX, newY);
            }
        });
    }

}
