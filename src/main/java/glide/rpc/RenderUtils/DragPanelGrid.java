package glide.rpc.RenderUtils;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * The backdrop behind an open card: it covers the whole 950x500 window with a faint grid.
 */
public class DragPanelGrid extends JPanel {
    public DragPanelGrid() {
        // Left transparent so the window behind shows through between the grid lines.
        setOpaque(false);
        setLayout(null);
        setBounds(0, 0, 950, 500);
    }

    @Override
    protected void paintComponent(Graphics g) {
        g.setColor(new Color(255, 255, 255, 12));
        // Lines are drawn every 25 px. On 950x500 that gives 38 vertical and 20 horizontal lines.
        for (int x = 0; x < getWidth(); x += 25) {
            g.drawLine(x, 0, x, getHeight());
        }
        for (int y = 0; y < getHeight(); y += 25) {
            g.drawLine(0, y, getWidth(), y);
        }
    }
}
