/*
 * Builds an always-on-top translucent banner window, 320x60 and centred near the top of the
 * screen. It shows a fading text element and four fixed text lines, arranged in two columns
 * separated by two vertical dividers. The constructor loads and registers two font files and lets
 * their IOException or FontFormatException propagate. It does not make the window visible, so the
 * caller must show it. The bottom-right label is kept in a package-visible static field, where
 * other code in the package can reach it after construction. Pressing and dragging on the window
 * moves it.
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
import javax.swing.SwingConstants;

public class WaterMark extends JFrame {


    /**
     * Shared by every WaterMark instance: the offset stored by the last press on any of them is
     * what the next drag uses.
     */
    private static int mouseX, mouseY;
    static JLabel label5;


    public WaterMark() throws IOException, FontFormatException {
        Font customFont = Font.createFont(Font.TRUETYPE_FONT, new File("C:\\glide\\fonts\\title.otf")).deriveFont(19f); // Укажите размер шрифта
        Font customFont2 = Font.createFont(Font.TRUETYPE_FONT, new File("C:\\glide\\fonts\\text.otf")).deriveFont(15f); // Укажите размер шрифта
        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        ge.registerFont(customFont);
        ge.registerFont(customFont2);

        Image icon = Toolkit.getDefaultToolkit().getImage("c:/glide/ico.png");
        setIconImage(icon);
        // Must precede the translucent setBackground below, which a decorated frame rejects.
        setUndecorated(true);
        setSize(320, 60);
        setBackground(new Color(21, 21, 21, 180));
        setLayout(null);
        setShape(new RoundRectangle2D.Double(0, 0, getWidth(), getHeight(), 25, 25));
        setTitle("Wassupp");
        setAlwaysOnTop(true);
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = getSize();
        // On a 1920-pixel-wide screen x = (1920 - 320) / 2 = 800, with y fixed at 50.
        int x = (screenSize.width - frameSize.width) / 2;
        int y = 50;
        setLocation(x, y);

        RoundedPanel panel = new RoundedPanel(25);
        // A 5-pixel inset on each side: the 320x60 window less 10 in each direction gives 310x50.
        panel.setSize(310, 50);
        panel.setLocation(5, 5);
        panel.setLayout(null);
        panel.setBackground(new Color(21, 21, 21, 200));
        add(panel);


        JPanel line1 = new JPanel();
        line1.setSize(2, 30);
        line1.setLocation(95, 10);
        line1.setLayout(null);
        line1.setBackground(new Color(91, 91, 91, 70));
        panel.add(line1);
        // This second divider at x 177, together with the one at 95, bounds the middle column.
        JPanel line2 = new JPanel();
        line2.setSize(2, 30);
        line2.setLocation(177, 10);
        line2.setLayout(null);
        line2.setBackground(new Color(91, 91, 91, 70));
        panel.add(line2);
        FadeText fadeText = new FadeText();
        fadeText.setLocation(-25, 0);
        fadeText.setSize(150, 50);
        panel.add(fadeText);
        JLabel label2 = new JLabel("Alpha");
        label2.setFont(customFont2);
        label2.setForeground(new Color(195, 195, 195, 230)); // Цвет текста
        label2.setSize(150, 50);
        // Centred text in a 150-wide box starting at x 50 sits on x 125, and the next line's box
        // at 62 centres its text on x 137, both between the dividers at 95 and 177.
        label2.setLocation(50, -8);
        label2.setHorizontalAlignment(SwingConstants.CENTER);
        panel.add(label2);
        JLabel label3 = new JLabel("Glide v1.1");
        label3.setFont(customFont2);
        label3.setForeground(new Color(195, 195, 195, 160)); // Цвет текста
        label3.setSize(150, 50);
        label3.setLocation(62, 8);
        label3.setHorizontalAlignment(SwingConstants.CENTER);
        panel.add(label3);
        JLabel label4 = new JLabel("t.me/sample_channel");
        label4.setFont(customFont2);
        label4.setForeground(new Color(195, 195, 195, 240)); // Цвет текста
        label4.setSize(150, 50);
        // The right-column boxes centre their text on x 240 and 230, to the right of the divider
        // at 177.
        label4.setLocation(165, -8);
        label4.setHorizontalAlignment(SwingConstants.CENTER);
        panel.add(label4);
        label5 = new JLabel("Till: 31.12.36");
        label5.setFont(customFont2);
        label5.setForeground(new Color(195, 195, 195, 160)); // Цвет текста
        label5.setSize(150, 50);
        label5.setLocation(155, 8);
        label5.setHorizontalAlignment(SwingConstants.CENTER);
        panel.add(label5);



        addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                mouseX = e.getX();
                mouseY = e.getY();
            }
        });
        addMouseMotionListener(new MouseAdapter() {
            public void mouseDragged(MouseEvent e) {
                // Example: window at (400, 50), press at (20, 30) and a drag event at (25, 28)
                // give a new location of (405, 48).
                int newX = getX() + e.getX() - mouseX;
                int newY = getY() + e.getY() - mouseY;
                setLocation(newX, newY);
            }
        });
    }
}
