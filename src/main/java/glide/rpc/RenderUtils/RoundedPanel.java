package glide.rpc.RenderUtils;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

/**
 * A panel that paints its background as a rounded rectangle; the corners outside it stay
 * transparent.
 */
public class RoundedPanel extends JPanel {
    private final int radius;

    public RoundedPanel(int radius) {
        this.radius = radius;
        // Not opaque, so Swing paints what lies behind the corners instead of filling them.
        setOpaque(false);
    }

    @Override
    protected void paintComponent(Graphics g) {
        // Drawing happens on a copy so the antialiasing hint and colour do not carry over to
        // anything painted later with g.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setColor(getBackground());
        g2.fillRoundRect(0, 0, getWidth(), getHeight(), radius, radius);
        g2.dispose();
    }
}
