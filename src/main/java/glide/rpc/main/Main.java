/*
 * Program entry point: builds the main window and then makes it visible.
 */
package glide.rpc.main;

import java.awt.FontFormatException;
import java.io.IOException;

public class Main {
    public static void main(String[] args) throws IOException, FontFormatException {
        new gui().setVisible(true);
    }
}
