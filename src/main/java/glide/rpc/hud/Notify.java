/*
 * Builds and shows a small always-on-top translucent notification window. init loads two font
 * files from disk and registers them, then creates an undecorated 330x60 rounded frame near the
 * top centre of the screen. It fills the frame with a fading text element, a divider and two grey
 * text lines. The frame is held in a static field so that hide can make it invisible later. init
 * must run first, or hide finds frame null and throws NullPointerException. Pressing and dragging
 * anywhere on the frame moves it, using a press offset kept in static fields that both mouse
 * listeners share.
 */
package glide.rpc.hud;

import glide.rpc.RenderUtils.FadeText;
import glide.rpc.RenderUtils.RoundedPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.RoundRectangle2D;
import java.io.File;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Notify {

    /**
     * Pointer position inside the frame at the last press. The drag handler subtracts it so the
     * same point of the frame stays under the pointer.
     */
    private static int mouseX, mouseY;
    static JLabel label5;
    static JFrame frame;

    public static void init() throws IOException, FontFormatException {

        // Загрузка шрифта
        Font customFont = null;
        Font customFont2 = null;
        // A missing or unreadable font file is rethrown unchecked here, so init fails with
        // RuntimeException rather than with the IOException or FontFormatException named in its
        // signature.
        try {
            customFont = Font.createFont(Font.TRUETYPE_FONT, new File("C:\\glide\\fonts\\title.otf")).deriveFont(19f); // Укажите размер шрифта
        } catch (FontFormatException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        try {
            customFont2 = Font.createFont(Font.TRUETYPE_FONT, new File("C:\\glide\\fonts\\text.otf")).deriveFont(15f); // Укажите размер шрифта
        } catch (FontFormatException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        ge.registerFont(customFont);
        ge.registerFont(customFont2);

        frame = new JFrame();
        Image icon = Toolkit.getDefaultToolkit().getImage("c:/glide/ico.png");
        frame.setIconImage(icon);
        // Must come before the translucent setBackground below, because a decorated frame rejects
        // a background with alpha under 255 with IllegalComponentStateException.
        frame.setUndecorated(true);
        frame.setSize(330, 60);
        frame.setBackground(new Color(21, 21, 21, 180));
        frame.setLayout(null);
        // Called after setSize because the rounded window outline reads the current width and
        // height.
        frame.setShape(new RoundRectangle2D.Double(0, 0, frame.getWidth(), frame.getHeight(), 25, 25));
        frame.setTitle("Wassupp");
        frame.setAlwaysOnTop(true);

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = frame.getSize();
        // Centred horizontally: on a 1920-pixel-wide screen x = (1920 - 330) / 2 = 795, and y
        // stays fixed at 120 pixels from the top.
        int x = (screenSize.width - frameSize.width) / 2;
        int y = 120;
        frame.setLocation(x, y);

        // The frame becomes visible before its contents are added, so the repaint after the labels
        // is what gets them drawn.
        frame.setVisible(true);


        RoundedPanel panel = new RoundedPanel(25);
        // The panel is inset 5 pixels on each side: the 330x60 frame less 10 in each direction
        // gives 320x50.
        panel.setSize(320, 50);
        panel.setLocation(5, 5);
        panel.setLayout(null);
        panel.setBackground(new Color(21, 21, 21, 200));
        frame.add(panel);

        // Красивый текст
        JPanel line1 = new JPanel();
        line1.setSize(2, 30);
        line1.setLocation(95, 10);
        line1.setLayout(null);
        line1.setBackground(new Color(91, 91, 91, 70));
        panel.add(line1);
        FadeText fadeText = new FadeText();
        fadeText.setLocation(-25, 0);
        fadeText.setSize(150, 50);
        panel.add(fadeText);
        JLabel label2 = new JLabel("Function enabled!");
        label2.setFont(customFont2);
        label2.setForeground(new Color(195, 195, 195, 230)); // Цвет текста
        label2.setSize(150, 50);
        // A JLabel centres its text vertically by default, so in 50-pixel-high labels the y
        // offsets -8 and 8 put the two text lines' centres near 17 and 33, stacked right of the
        // divider at x 95.
        label2.setLocation(105, -8);
        panel.add(label2);
        JLabel label3 = new JLabel("An function enabled!");
        label3.setFont(customFont2);
        label3.setForeground(new Color(195, 195, 195, 160)); // Цвет текста
        label3.setSize(205, 50);
        label3.setLocation(105, 8);
        panel.add(label3);



        frame.repaint();


        frame.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                mouseX = e.getX();
                mouseY = e.getY();
            }
        });
        frame.addMouseMotionListener(new MouseAdapter() {
            public void mouseDragged(MouseEvent e) {
                // Example: frame at (100, 50), press at (10, 10) and a drag event at (15, 12) give
                // a new location of (105, 52).
                int newX = frame.getX() + e.getX() - mouseX;
                int newY = frame.getY() + e.getY() - mouseY;
                frame.setLocation(newX, newY);
            }
        });
    }


    public static void hide()
    {
        frame.setVisible(false);
    }
}
