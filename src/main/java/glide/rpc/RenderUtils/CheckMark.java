package glide.rpc.RenderUtils;

import java.awt.Color;

/**
 * The small round status dot of a menu row. Callers colour it: green when started, red when
 * stopped.
 */
public class CheckMark extends RoundedPanel {
    public CheckMark() {
        // The radius equals the 10 px size, so the rounded square is drawn as a full circle.
        super(10);
        setSize(10, 10);
        setBackground(new Color(91, 91, 91, 156));
    }
}
