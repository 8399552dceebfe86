package glide.rpc.Notify;

import glide.rpc.hud.Notify;

import java.awt.FontFormatException;
import java.io.IOException;

import javax.swing.Timer;

public class NotifyInit {
    /**
     * Shows the notice and hides it again three seconds later.
     */
    public static void init() throws IOException, FontFormatException {
        Notify.init();
        Timer timer = new Timer(3000, e -> Notify.hide());
        // Without this, the timer would call hide every three seconds for as long as the program
        // runs.
        timer.setRepeats(false);
        timer.start();
    }
}
