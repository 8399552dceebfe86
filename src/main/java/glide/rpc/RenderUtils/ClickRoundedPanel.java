package glide.rpc.RenderUtils;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A rounded button. It keeps its own colour and lightens it while the mouse is over it.
 */
public class ClickRoundedPanel extends RoundedPanel {
    public ClickRoundedPanel(int radius) {
        super(radius);
        // The resting colour is fixed. Both hover handlers set fixed colours, not whatever a
        // caller set afterwards.
        setBackground(new Color(30, 30, 30));
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent e) {
                // This is the lightened colour shown only while the pointer is inside the button.
                setBackground(new Color(40, 40, 40));
            }

            @Override
            public void mouseExited(MouseEvent e) {
                setBackground(new Color(30, 30, 30));
            }
        });
    }
}
