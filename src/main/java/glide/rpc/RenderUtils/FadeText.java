package glide.rpc.RenderUtils;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontFormatException;
import java.io.File;
import java.io.IOException;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.Timer;

/**
 * The "Glide" title that fades in and out. Callers set its size and location.
 */
public class FadeText extends JLabel {
    private int alpha = 230;
    private int step = -10;

    public FadeText() throws IOException, FontFormatException {
        super("Glide");
        // The font is read from a fixed path on every construction; a missing or bad file throws
        // out of the constructor.
        Font customFont = Font.createFont(Font.TRUETYPE_FONT, new File("C:\\glide\\fonts\\title.otf")).deriveFont(19f);
        setFont(customFont);
        setHorizontalAlignment(SwingConstants.CENTER);
        setForeground(new Color(195, 195, 195, alpha));
        // Steps the alpha between 60 and 230 and back, about two seconds each way.
        new Timer(120, e -> {
            // The step flips before alpha would leave 60..230, so alpha always stays a valid
            // colour component: 230, 220, ..., 60, 70, ...
            if (alpha + step < 60 || alpha + step > 230) {
                step = -step;
            }
            alpha += step;
            setForeground(new Color(195, 195, 195, alpha));
        }).start();
    }
}
