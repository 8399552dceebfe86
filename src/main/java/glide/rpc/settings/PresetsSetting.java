/*
 * Builds a draggable Swing panel of preset buttons; a left press on any preset rewrites three
 * fields of the shared rich-presence object in Rpc1 and pushes it at once through Rpc1.discordRPC.
 * Everything is built in the constructor with absolute positions: a title row with a two-colour
 * shadow, then a nested panel holding a caption and ten buttons stacked 50 pixels apart. Fonts are
 * loaded from fixed files before any component is made, so a missing or bad font file stops
 * construction. A middle press on the outer panel hides it. The static mouseX/mouseY pair links
 * the press listener to the drag listener that moves the panel.
 */
package glide.rpc.settings;

import glide.rpc.DiscordRPC.Rpc1;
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

public class PresetsSetting extends RoundedPanel {
    /**
     * Both checked exceptions come only from Font.createFont below and are passed to the caller,
     * so no half-built panel is returned when a font file cannot be read or parsed.
     */
    public PresetsSetting() throws IOException, FontFormatException {
        super(15);

        // The paths are absolute Windows paths, so the fonts must exist at exactly these
        // locations. deriveFont sets the point size: 19 for titles and 15 for body text.
        Font fontTitle = Font.createFont(Font.TRUETYPE_FONT, new File("C:\\glide\\fonts\\title.otf")).deriveFont(19f);
        Font fontText = Font.createFont(Font.TRUETYPE_FONT, new File("C:\\glide\\fonts\\text.otf")).deriveFont(15f);
        GraphicsEnvironment graphicsEnv = GraphicsEnvironment.getLocalGraphicsEnvironment();
        // registerFont returns false and changes nothing when a font of the same name is already
        // registered, as on a second construction; the boolean is ignored, and the Font objects
        // are still applied directly to the labels.
        graphicsEnv.registerFont(fontTitle);
        graphicsEnv.registerFont(fontText);

        // With a null layout, nothing sizes or places children, so every component below needs its
        // own setSize and setLocation or it paints at zero size.
        setLayout(null);
        // The height is the 50-pixel title row plus the 545-pixel presets panel placed at y = 50,
        // so 50 + 545 = 595 fills the panel exactly.
        setSize(170, 595);
        setBackground(new Color(20, 20, 20));

        JLabel textLabel = new JLabel("Presets");
        textLabel.setFont(fontTitle);
        textLabel.setForeground(new Color(195, 195, 195, 230));
        textLabel.setSize(100, 50);
        textLabel.setLocation(15, 0);
        textLabel.setHorizontalAlignment(SwingConstants.CENTER);
        // The main title goes in first, at child index 0. Swing paints the lowest index last, so
        // the shadow copies added after it are drawn beneath it.
        this.add(textLabel);

        // Red and cyan copies shifted sideways give the title a glitch effect
        JLabel shadowLabel = new JLabel("Presets");
        shadowLabel.setFont(fontTitle);
        shadowLabel.setForeground(new Color(255, 0, 0, 120));
        shadowLabel.setSize(100, 50);
        // A 2-pixel shift to the right (17 against the title's 15); the cyan copy below shifts 2
        // pixels left to 13.
        shadowLabel.setLocation(17, 0);
        shadowLabel.setHorizontalAlignment(SwingConstants.CENTER);
        this.add(shadowLabel);
        shadowLabel = new JLabel("Presets");
        shadowLabel.setFont(fontTitle);
        shadowLabel.setForeground(new Color(0, 255, 255, 120));
        shadowLabel.setSize(100, 50);
        shadowLabel.setLocation(13, 0);
        shadowLabel.setHorizontalAlignment(SwingConstants.CENTER);
        this.add(shadowLabel);

        // Only a press of the middle button hides the panel. Nothing shown here makes it visible
        // again. The drag-anchor listener further down also gets this press.
        addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (e.getButton() == MouseEvent.BUTTON2){
                    setVisible(false);
                }
            }
        });

        // The inner panel starts under the 50-pixel title row and keeps its own null layout, so
        // the button coordinates below are relative to it, not to the outer panel.
        RoundedPanel presetsPanel = new RoundedPanel(15);
        presetsPanel.setLayout(null);
        presetsPanel.setSize(170, 545);
        presetsPanel.setLocation(0, 50);
        presetsPanel.setBackground(new Color(23, 23, 23));
        this.add(presetsPanel);

        JLabel textPresets = new JLabel("lazy to setup?");
        textPresets.setFont(fontText);
        textPresets.setForeground(new Color(195, 195, 195, 230));
        textPresets.setSize(150, 50);
        // A negative y lifts the 50-pixel-high caption box so its centred text sits in the gap
        // above the first button at y = 40.
        textPresets.setLocation(10, -5);
        textPresets.setHorizontalAlignment(SwingConstants.CENTER);
        presetsPanel.add(textPresets);

        // Each button is 150 wide and sits 10 pixels from the inner panel's left edge, leaving 10
        // on each side of the 170-pixel width. Buttons step down by 50 (40, 90, … 490), so the
        // tenth ends at 530, inside the 545-pixel panel.
        ClickRoundedPanel intelliJ = new ClickRoundedPanel(15);
        intelliJ.setLayout(null);
        intelliJ.setSize(150, 40);
        intelliJ.setLocation(10, 40);
        intelliJ.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        presetsPanel.add(intelliJ);

        JLabel label2 = new JLabel("Idea preset");
        label2.setFont(fontText);
        label2.setForeground(new Color(195, 195, 195, 255));
        label2.setSize(100, 20);
        label2.setLocation(33, 10);
        // Adding at index 0 puts the label on top of anything else the button holds. Its x offset
        // (33 here, 28 on the others) sets the text position by hand, because nothing centres it.
        intelliJ.add(label2, 0);

        // Only left presses apply the preset. A press on a button goes to the button alone, not to
        // the panel's own listeners.
        intelliJ.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (e.getButton() == MouseEvent.BUTTON1){
                    // The shared presence object is changed in place, so fields this handler does
                    // not set keep whatever values they held before. All three assignments must
                    // come before the update call, or the old values would be sent.
                    Rpc1.discordRichPresence.largeImageKey = "https://media.tenor.com/HHkcFEjOYs8AAAAj/intellij.gif";
                    Rpc1.discordRichPresence.largeImageText = "Creating a new GTP project.";
                    Rpc1.discordRichPresence.details = "ChatGPT my beloved.";
                    // The update is sent on every left press, even when the same preset is pressed
                    // twice in a row.
                    Rpc1.discordRPC.Discord_UpdatePresence(Rpc1.discordRichPresence);
                }
            }
        });

        // Same pattern as the first button, one row lower at y = 90; only the three strings and
        // the label text differ.
        ClickRoundedPanel minecraft = new ClickRoundedPanel(15);
        minecraft.setLayout(null);
        minecraft.setSize(150, 40);
        minecraft.setLocation(10, 90);
        minecraft.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        presetsPanel.add(minecraft);

        JLabel label3 = new JLabel("Minecraft preset");
        label3.setFont(fontText);
        label3.setForeground(new Color(195, 195, 195, 255));
        label3.setSize(100, 20);
        label3.setLocation(28, 10);
        minecraft.add(label3, 0);

        minecraft.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                // Right and middle presses are ignored, so only a left press changes the presence.
                if (e.getButton() == MouseEvent.BUTTON1){
                    Rpc1.discordRichPresence.largeImageKey = "https://media.tenor.com/OLv8MnDqA-AAAAAi/minecraft.gif";
                    Rpc1.discordRichPresence.largeImageText = "Also try terraria.";
                    Rpc1.discordRichPresence.details = "I play cubes, but im not retard.";
                    Rpc1.discordRPC.Discord_UpdatePresence(Rpc1.discordRichPresence);
                }
            }
        });

        // From here the remaining buttons repeat the same steps at y = 140, 190, 240 and onward,
        // each sharing the label offset of 28.
        ClickRoundedPanel cs = new ClickRoundedPanel(15);
        cs.setLayout(null);
        cs.setSize(150, 40);
        cs.setLocation(10, 140);
        cs.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        presetsPanel.add(cs);

        JLabel label4 = new JLabel("CS:2 preset");
        label4.setFont(fontText);
        label4.setForeground(new Color(195, 195, 195, 255));
        label4.setSize(100, 20);
        label4.setLocation(28, 10);
        cs.add(label4, 0);

        cs.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (e.getButton() == MouseEvent.BUTTON1){
                    Rpc1.discordRichPresence.largeImageKey = "https://media1.tenor.com/m/LFH22Cxj40gAAAAC/twerk-cs2.gif";
                    Rpc1.discordRichPresence.largeImageText = "I open cases in cs :nerd:";
                    Rpc1.discordRichPresence.details = "Playing cs:2";
                    Rpc1.discordRPC.Discord_UpdatePresence(Rpc1.discordRichPresence);
                }
            }
        });

        ClickRoundedPanel openGl = new ClickRoundedPanel(15);
        openGl.setLayout(null);
        openGl.setSize(150, 40);
        openGl.setLocation(10, 190);
        openGl.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        presetsPanel.add(openGl);

        JLabel label5 = new JLabel("OpenGl preset");
        label5.setFont(fontText);
        label5.setForeground(new Color(195, 195, 195, 255));
        label5.setSize(100, 20);
        label5.setLocation(28, 10);
        openGl.add(label5, 0);

        openGl.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (e.getButton() == MouseEvent.BUTTON1){
                    Rpc1.discordRichPresence.largeImageKey = "https://media1.tenor.com/m/hMYru4_2cUAAAAAd/open-gl-baby.gif";
                    Rpc1.discordRichPresence.largeImageText = "I am genius";
                    Rpc1.discordRichPresence.details = "OpenGL ES 3.0";
                    Rpc1.discordRPC.Discord_UpdatePresence(Rpc1.discordRichPresence);
                }
            }
        });

        ClickRoundedPanel king = new ClickRoundedPanel(15);
        king.setLayout(null);
        king.setSize(150, 40);
        king.setLocation(10, 240);
        king.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        presetsPanel.add(king);

        JLabel label6 = new JLabel("King preset");
        label6.setFont(fontText);
        label6.setForeground(new Color(195, 195, 195, 255));
        label6.setSize(100, 20);
        label6.setLocation(28, 10);
        king.add(label6, 0);

        king.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (e.getButton() == MouseEvent.BUTTON1){
                    Rpc1.discordRichPresence.largeImageKey = "https://media.tenor.com/eWlaVceqZFIAAAAi/crown-black.gif";
                    Rpc1.discordRichPresence.largeImageText = "Im get a loser crown from R.E.P.O";
                    Rpc1.discordRichPresence.details = "Bow down before me!";
                    Rpc1.discordRPC.Discord_UpdatePresence(Rpc1.discordRichPresence);
                }
            }
        });

        ClickRoundedPanel yt = new ClickRoundedPanel(15);
        yt.setLayout(null);
        yt.setSize(150, 40);
        yt.setLocation(10, 290);
        yt.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        presetsPanel.add(yt);

        JLabel label7 = new JLabel("YouTube preset");
        label7.setFont(fontText);
        label7.setForeground(new Color(195, 195, 195, 255));
        label7.setSize(100, 20);
        label7.setLocation(28, 10);
        yt.add(label7, 0);

        yt.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (e.getButton() == MouseEvent.BUTTON1){
                    // This preset points largeImageKey at a plain icon URL rather than an animated
                    // image; it is otherwise handled the same way.
                    Rpc1.discordRichPresence.largeImageKey = "https://www.youtube.com/favicon.ico";
                    Rpc1.discordRichPresence.largeImageText = "YouTube";
                    Rpc1.discordRichPresence.details = "Watching YouTube";
                    Rpc1.discordRPC.Discord_UpdatePresence(Rpc1.discordRichPresence);
                }
            }
        });

        ClickRoundedPanel wtf = new ClickRoundedPanel(15);
        wtf.setLayout(null);
        wtf.setSize(150, 40);
        wtf.setLocation(10, 340);
        wtf.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        presetsPanel.add(wtf);

        JLabel label8 = new JLabel("Wtf preset");
        label8.setFont(fontText);
        label8.setForeground(new Color(195, 195, 195, 255));
        label8.setSize(100, 20);
        label8.setLocation(28, 10);
        wtf.add(label8, 0);

        wtf.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (e.getButton() == MouseEvent.BUTTON1){
                    Rpc1.discordRichPresence.largeImageKey = "https://media1.tenor.com/m/soqqHjfYMbAAAAAd/what-shock.gif";
                    Rpc1.discordRichPresence.largeImageText = "WTF";
                    Rpc1.discordRichPresence.details = "WTF";
                    Rpc1.discordRPC.Discord_UpdatePresence(Rpc1.discordRichPresence);
                }
            }
        });

        ClickRoundedPanel cpp = new ClickRoundedPanel(15);
        cpp.setLayout(null);
        cpp.setSize(150, 40);
        cpp.setLocation(10, 390);
        cpp.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        presetsPanel.add(cpp);

        JLabel label9 = new JLabel("C++ preset");
        label9.setFont(fontText);
        label9.setForeground(new Color(195, 195, 195, 255));
        label9.setSize(100, 20);
        label9.setLocation(28, 10);
        cpp.add(label9, 0);

        cpp.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (e.getButton() == MouseEvent.BUTTON1){
                    Rpc1.discordRichPresence.largeImageKey = "https://media.tenor.com/-BjTGPdDJNAAAAAi/cpp-cplusplus.gif";
                    Rpc1.discordRichPresence.largeImageText = "I get 1000$ on 1 day!";
                    Rpc1.discordRichPresence.details = "Cpp is my beloved.";
                    Rpc1.discordRPC.Discord_UpdatePresence(Rpc1.discordRichPresence);
                }
            }
        });

        // The ninth button, at y = 440; the browser button below at 490 is the last row that fits
        // the panel.
        ClickRoundedPanel discord = new ClickRoundedPanel(15);
        discord.setLayout(null);
        discord.setSize(150, 40);
        discord.setLocation(10, 440);
        discord.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        presetsPanel.add(discord);

        JLabel label10 = new JLabel("Discord preset");
        label10.setFont(fontText);
        label10.setForeground(new Color(195, 195, 195, 255));
        label10.setSize(100, 20);
        label10.setLocation(28, 10);
        discord.add(label10, 0);

        discord.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (e.getButton() == MouseEvent.BUTTON1){
                    Rpc1.discordRichPresence.largeImageKey = "https://media.tenor.com/MBNEFo7fItYAAAAi/discord-pet.gif";
                    Rpc1.discordRichPresence.largeImageText = "I DON'T WANT TO JOIN CALL DUMBASS";
                    Rpc1.discordRichPresence.details = "Chilling in Discord.";
                    Rpc1.discordRPC.Discord_UpdatePresence(Rpc1.discordRichPresence);
                }
            }
        });

        ClickRoundedPanel browser = new ClickRoundedPanel(15);
        browser.setLayout(null);
        browser.setSize(150, 40);
        browser.setLocation(10, 490);
        browser.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        presetsPanel.add(browser);

        JLabel label11 = new JLabel("Browser preset");
        label11.setFont(fontText);
        label11.setForeground(new Color(195, 195, 195, 255));
        label11.setSize(100, 20);
        label11.setLocation(28, 10);
        browser.add(label11, 0);

        browser.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (e.getButton() == MouseEvent.BUTTON1){
                    Rpc1.discordRichPresence.largeImageKey = "https://media.tenor.com/1MVqfuBPBlwAAAAi/globe-symbols.gif";
                    Rpc1.discordRichPresence.largeImageText = "I play browser, not google.";
                    Rpc1.discordRichPresence.details = "In browser...";
                    Rpc1.discordRPC.Discord_UpdatePresence(Rpc1.discordRichPresence);
                }
            }
        });

        // A key listener only receives events while this panel holds keyboard focus. Pressing R
        // then asks Swing to repaint the panel; other keys do nothing.
        addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_R) {
                    repaint();
                }
            }
        });

        // Every press on the outer panel, whatever the button, records where it landed in the
        // panel's own coordinates. Presses that land on child buttons never reach here, so a drag
        // has to start on the title row or on the bare panel area.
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
                // The drag position is also relative to the panel, so adding the offset from the
                // anchor to the current location moves the panel by the cursor's travel. For
                // example: panel at x = 100, press at local x = 20, drag to local x = 30 gives 100
                // + 30 − 20 = 110. After the move, the cursor is back at local 20, so the next
                // step starts fresh.
                int newX = getX() + e.getX() - mouseX;
                int newY = getY() + e.getY() - mouseY;
                setLocation(newX, newY);
            }
        });
    }
    /**
     * These are static, so every PresetsSetting instance shares one pair of drag anchors; Setting
     * keeps its own pair.
     */
    private static int mouseX,mouseY;
}
