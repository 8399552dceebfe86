/*
 * Builds the main window of a Discord Rich Presence tool, but first hashes this machine's hardware
 * ID, compares it with a stored hash and exits on a mismatch. Entries in the left menu act by
 * mouse button: on Custom RPC a left click starts RPC, a middle click stops it and a right click
 * opens its settings panel, while the other menu entries open their panels on right click and the
 * bottom bar entries on left click. Opening a panel also shows the shared drag grid and the reset
 * and close controls, and dims the window; the close control hides all of them again. The Visual
 * entry shows the HUD and opens a small overlay whose RPC line is kept in static label4en, so the
 * start and stop handlers can update it. The static mouseX and mouseY anchor window dragging for
 * the main window and every overlay.
 */
package glide.rpc.main;

import glide.rpc.DiscordRPC.DiscordWH;
import glide.rpc.DiscordRPC.Rpc1;
import glide.rpc.Notify.NotifyInit;
import glide.rpc.RenderUtils.CheckMark;
import glide.rpc.RenderUtils.ClickRoundedPanel;
import glide.rpc.RenderUtils.DragPanelGrid;
import glide.rpc.RenderUtils.FadeText;
import glide.rpc.RenderUtils.RoundedPanel;
import glide.rpc.clientUtils.reload;
import glide.rpc.hud.Notify;
import glide.rpc.hud.StatusUI;
import glide.rpc.hud.WaterMark;
import glide.rpc.protection.debugger.Debugger;
import glide.rpc.protection.hwid.HwidProtection;
import glide.rpc.settings.CustomRPCSetting;
import glide.rpc.settings.IntegrationSetting;
import glide.rpc.settings.PresetsSetting;
import glide.rpc.settings.Setting;
import glide.rpc.settings.StopSetting;
import glide.rpc.settings.controlsUI;
import glide.rpc.settings.userUI;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.RoundRectangle2D;
import java.io.File;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * With a null layout, children are placed by absolute coordinates, and a child added earlier gets
 * a lower index and is painted on top of later siblings, which is why backgrounds such as panel2,
 * dragPanel and menuPanel are added after the controls that sit over them.
 */
public class gui extends JFrame {
    /**
     * Field initializers run before the constructor body, so a missing or unreadable font file
     * throws IOException or FontFormatException out of the constructor before the hardware ID
     * check runs; 19pt is used for the title and 15pt for every other label.
     */
    Font customFont = Font.createFont(Font.TRUETYPE_FONT, new File("C:\\glide\\fonts\\title.otf")).deriveFont(19f);
    Font customFont2 = Font.createFont(Font.TRUETYPE_FONT, new File("C:\\glide\\fonts\\text.otf")).deriveFont(15f);

    /**
     * Used once in the constructor to register both fonts.
     */
    GraphicsEnvironment ge =
            GraphicsEnvironment.getLocalGraphicsEnvironment();
    /**
     * Null until the Visual entry has been clicked at least once, so the RPC start and stop
     * handlers null-check it before writing the status text.
     */
    static JLabel label4en;
    /**
     * These statics are reassigned on each construction and are read by the listeners, which
     * toggle the grid and exactly one of the panels at a time.
     */
    static DragPanelGrid grid;
    static CustomRPCSetting setting1;
    static IntegrationSetting setting2;
    static PresetsSetting setting3;
    static Setting setting4;
    static StopSetting setting5;
    static userUI userGUI;
    static controlsUI controlsGUI;

    /**
     * Press offset inside whichever window was pressed last; the main window and each overlay
     * write the same pair, which is consistent as long as a press on a window precedes the drags
     * on that window.
     */
    private static int mouseX;
    private static int mouseY;

    /**
     * Runs in this order: hardware ID check, font registration, Debugger.debug, HUD objects,
     * DiscordWH.st, then widgets and listeners. A mismatching ID exits before any of the later
     * steps.
     */
    public gui() throws IOException, FontFormatException {
        // First run stores the machine's hashed HWID; later runs must match it
        String hwid = HwidProtection.getHWID();
        String hashedHwid = HwidProtection.hashHWID(hwid);
        String savedHash = HwidProtection.loadHWIDHash();

        // A null saved hash is treated as a first run, so the current hash is written and startup
        // continues without any comparison.
        if (savedHash == null) {
            JOptionPane.showMessageDialog(null, "Notify: new HWID file saved.", "Notify", JOptionPane.INFORMATION_MESSAGE);
            HwidProtection.saveHWIDHash(hashedHwid);
        } else {
            if (hashedHwid.equals(savedHash)) {
                System.out.println("Hwid is valid.");
            } else {
                // System.exit(1) ends the JVM inside the constructor, so the caller never receives
                // a frame.
                JOptionPane.showMessageDialog(this, "Fatal error: Your WHID has invalid. Contact to developers. Exit code: 03", "Fatal error.", JOptionPane.ERROR_MESSAGE);
                System.exit(1);
            }
        }

        // Registering the fonts with the local graphics environment makes them available by family
        // name to other components, such as FadeText, which loads fonts itself.
        ge.registerFont(customFont);
        ge.registerFont(customFont2);
        // Called once for each construction, before any UI is built.
        Debugger.debug();
        // The watermark and status HUD are created here but only made visible by the Visual
        // handler; the Notify instance is not kept.
        WaterMark wm = new WaterMark();
        new Notify();
        StatusUI statusUI = new StatusUI();
        DiscordWH.st();
        // Bottom bar entries sit at y=375 inside panel2 (x 30..250, y 365..416); their x positions
        // 40, 100 and 185 with widths 50, 76 and 55 leave gaps of about 10px between them.
        ClickRoundedPanel UserPanel = new ClickRoundedPanel(15);
        UserPanel.setLayout(null);
        UserPanel.setSize(50, 30);
        UserPanel.setLocation(40, 375);
        UserPanel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        add(UserPanel);

        JLabel User = new JLabel("Info");
        User.setFont(customFont2);
        User.setForeground(new Color(195, 195, 195, 255));
        User.setSize(100, 20);
        User.setLocation(12, 5);
        UserPanel.add(User);

        ClickRoundedPanel ContPanel = new ClickRoundedPanel(15);
        ContPanel.setLayout(null);
        ContPanel.setSize(76, 30);
        ContPanel.setLocation(100, 375);
        ContPanel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        add(ContPanel);

        JLabel Cont = new JLabel("Controls");
        Cont.setFont(customFont2);
        Cont.setForeground(new Color(195, 195, 195, 255));
        Cont.setSize(60, 20);
        Cont.setLocation(8, 5);
        ContPanel.add(Cont);

        ClickRoundedPanel HudPanel = new ClickRoundedPanel(15);
        HudPanel.setLayout(null);
        HudPanel.setSize(55, 30);
        HudPanel.setLocation(185, 375);
        HudPanel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        add(HudPanel);

        JLabel Hud = new JLabel("Visual");
        Hud.setFont(customFont2);
        Hud.setForeground(new Color(195, 195, 195, 255));
        Hud.setSize(60, 20);
        Hud.setLocation(7, 5);
        HudPanel.add(Hud);

        // Added after the three bottom entries, so it paints beneath them as their shared
        // background strip.
        RoundedPanel panel2 = new RoundedPanel(15);
        panel2.setBackground(new Color(23, 23, 23));
        panel2.setLayout(null);
        panel2.setSize(220, 51);
        panel2.setLocation(30, 365);
        add(panel2);

        Image icon = Toolkit.getDefaultToolkit().getImage("c:/glide/ico.png");
        setIconImage(icon);
        // Shaped windows and a background colour with alpha below 255 both need an undecorated
        // frame, so this call must come before the setBackground and setShape calls below.
        setUndecorated(true);
        setSize(950, 500);
        // A fully transparent background lets only the children show; the panel-open handlers
        // later raise the alpha to 75 to dim the window and the close handler sets it back to 0.
        setBackground(new Color(0, 0, 0, 0));
        setLayout(null);
        // The shape is taken from getWidth and getHeight, so it has to follow setSize; 50x50 arcs
        // give 25px-radius rounded corners on the 950x500 window.
        setShape(new RoundRectangle2D.Double(0, 0, getWidth(), getHeight(), 50, 50));
        setTitle("Wassupp");
        // All seven editors start hidden at (290,60) and are added before menuPanel and the drag
        // controls, so they paint over the grid, which is added later.
        setting1 = new CustomRPCSetting();
        setting1.setLocation(290, 60);
        setting1.setVisible(false);
        add(setting1);
        setting2 = new IntegrationSetting();
        setting2.setLocation(290, 60);
        setting2.setVisible(false);
        add(setting2);
        setting3 = new PresetsSetting();
        setting3.setLocation(290, 60);
        setting3.setVisible(false);
        add(setting3);
        setting5 = new StopSetting();
        setting5.setLocation(290, 60);
        setting5.setVisible(false);
        add(setting5);
        setting4 = new Setting();
        setting4.setLocation(290, 60);
        setting4.setVisible(false);
        add(setting4);
        userGUI = new userUI();
        userGUI.setLocation(290, 60);
        userGUI.setVisible(false);
        add(userGUI);
        controlsGUI = new controlsUI();
        controlsGUI.setLocation(290, 60);
        controlsGUI.setVisible(false);
        add(controlsGUI);
        // Menu column 220x315 at (30,30); its entries are 200x40 at x=10, spaced 50px apart from
        // y=60 down to y=260.
        RoundedPanel menuPanel = new RoundedPanel(15);
        menuPanel.setSize(220, 315);
        menuPanel.setLocation(30, 30);
        menuPanel.setLayout(null);
        menuPanel.setBackground(new Color(20, 20, 20));
        add(menuPanel);

        ClickRoundedPanel resetDragPanel = new ClickRoundedPanel(15);
        resetDragPanel.setLayout(null);
        resetDragPanel.setSize(200, 40);
        resetDragPanel.setLocation(680, 40);
        resetDragPanel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        add(resetDragPanel);

        JLabel resetDrag = new JLabel("Reset all draggable");
        resetDrag.setFont(customFont2);
        resetDrag.setForeground(new Color(195, 195, 195, 255));
        resetDrag.setSize(300, 20);
        resetDrag.setLocation(15, 10);
        resetDragPanel.add(resetDrag);

        // The listener is on the label rather than its panel, so only presses on the label text
        // reset positions; it moves the five setting panels back to (290,60).
        resetDrag.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (e.getButton() == MouseEvent.BUTTON1) {
                    setting1.setLocation(290, 60);
                    setting2.setLocation(290, 60);
                    setting3.setLocation(290, 60);
                    setting4.setLocation(290, 60);
                    setting5.setLocation(290, 60);
                }
            }
        });

        ClickRoundedPanel closeDragPanel = new ClickRoundedPanel(15);
        closeDragPanel.setLayout(null);
        closeDragPanel.setSize(200, 40);
        closeDragPanel.setLocation(680, 90);
        closeDragPanel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        add(closeDragPanel);

        JLabel closeDrag = new JLabel("Close drag panel");
        closeDrag.setFont(customFont2);
        closeDrag.setForeground(new Color(195, 195, 195, 255));
        closeDrag.setSize(300, 20);
        closeDrag.setLocation(15, 10);
        closeDragPanel.add(closeDrag);

        // Added after the reset and close panels, so it paints behind both as their shared 210x100
        // backdrop.
        RoundedPanel dragPanel = new RoundedPanel(15);
        dragPanel.setLayout(null);
        dragPanel.setBackground(new Color(20, 20, 20, 255));
        dragPanel.setSize(210, 100);
        dragPanel.setLocation(675, 35);
        add(dragPanel);

        // The drag controls start hidden and are shown together by every panel-open handler.
        closeDrag.setVisible(false);
        closeDragPanel.setVisible(false);
        resetDrag.setVisible(false);
        resetDragPanel.setVisible(false);
        dragPanel.setVisible(false);

        // The grid is added after all the editors, so it is drawn underneath whichever editor is
        // visible.
        grid = new DragPanelGrid();
        add(grid);
        grid.setVisible(false);

        // Hides every editor, whichever one was opened, along with the grid and the drag controls,
        // then makes the window background transparent again.
        closeDragPanel.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (e.getButton() == MouseEvent.BUTTON1) {
                    grid.setVisible(false);
                    setting1.setVisible(false);
                    setting2.setVisible(false);
                    setting3.setVisible(false);
                    setting4.setVisible(false);
                    setting5.setVisible(false);
                    userGUI.setVisible(false);
                    controlsGUI.setVisible(false);
                    closeDrag.setVisible(false);
                    closeDragPanel.setVisible(false);
                    resetDrag.setVisible(false);
                    resetDragPanel.setVisible(false);
                    dragPanel.setVisible(false);
                    setBackground(new Color(0, 0, 0, 0));
                }
            }
        });

        // Three copies of the title are stacked 2px apart: the opaque grey one at x=16 is added
        // first and so paints on top, with the translucent red (x=18) and cyan (x=14) copies
        // behind it forming coloured fringes.
        JLabel label = new JLabel("Glide");
        label.setFont(customFont);
        label.setForeground(new Color(195, 195, 195, 230));
        label.setSize(150, 50);
        label.setLocation(16, 0);
        menuPanel.add(label);

        JLabel label2 = new JLabel("Glide");
        label2.setFont(customFont);
        label2.setForeground(new Color(255, 0, 0, 120));
        label2.setSize(150, 50);
        label2.setLocation(18, 0);
        menuPanel.add(label2);

        JLabel label3 = new JLabel("Glide");
        label3.setFont(customFont);
        label3.setForeground(new Color(0, 255, 255, 120));
        label3.setSize(150, 50);
        label3.setLocation(14, 0);
        menuPanel.add(label3);

        // This entry takes three separate listeners below; every press reaches all of them, and
        // each one acts only for its own mouse button.
        ClickRoundedPanel rpcPanel = new ClickRoundedPanel(15);
        rpcPanel.setLayout(null);
        rpcPanel.setSize(200, 40);
        rpcPanel.setLocation(10, 60);
        rpcPanel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        menuPanel.add(rpcPanel);

        JLabel rpc = new JLabel("Custom RPC");
        rpc.setFont(customFont2);
        rpc.setForeground(new Color(195, 195, 195, 255));
        rpc.setSize(100, 20);
        rpc.setLocation(15, 10);
        rpcPanel.add(rpc);

        // The check mark's background colour shows RPC state: green after a start, red after a
        // stop.
        CheckMark rpcCM = new CheckMark();
        rpcCM.setLocation(170, 15);
        rpcPanel.add(rpcCM);

        // Each left click shows the HUD and builds a new overlay frame; earlier overlays stay
        // open, and label4en is repointed to the newest one.
        HudPanel.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (e.getButton() == MouseEvent.BUTTON1) {
                    wm.setVisible(true);
                    statusUI.setVisible(true);

                    // The overlay is undecorated for the same reason as the main window: it uses a
                    // translucent background and a custom shape.
                    JFrame frame = new JFrame();
                    frame.setIconImage(icon);
                    frame.setUndecorated(true);
                    frame.setSize(220, 100);
                    frame.setBackground(new Color(21, 21, 21, 180));
                    frame.setLayout(null);
                    frame.setShape(new RoundRectangle2D.Double(0, 0, frame.getWidth(), frame.getHeight(), 25, 25));
                    frame.setTitle("Wassupp");
                    frame.setAlwaysOnTop(true);

                    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
                    Dimension frameSize = frame.getSize();

                    // Centres the overlay horizontally near the top of the screen; on a
                    // 1920px-wide screen x = (1920 - 220) / 2 = 850, y = 50.
                    int x = (screenSize.width - frameSize.width) / 2;
                    int y = 50;
                    frame.setLocation(x, y);
                    // The frame is shown before its children are added, so the repaint at the end
                    // of this handler is what draws them.
                    frame.setVisible(true);

                    RoundedPanel panel3 = new RoundedPanel(25);
                    panel3.setSize(210, 90);
                    panel3.setLocation(5, 5);
                    panel3.setLayout(null);
                    panel3.setBackground(new Color(21, 21, 21, 200));
                    frame.add(panel3);

                    JPanel line1 = new JPanel();
                    line1.setSize(2, 30);
                    line1.setLocation(95, 10);
                    line1.setLayout(null);
                    line1.setBackground(new Color(91, 91, 91, 70));
                    panel3.add(line1);

                    JPanel line2 = new JPanel();
                    line2.setSize(170, 2);
                    line2.setLocation(20, 50);
                    line2.setLayout(null);
                    line2.setBackground(new Color(91, 91, 91, 70));
                    panel3.add(line2);

                    // The constructor's checked font exceptions cannot leave a listener method, so
                    // they are rethrown unchecked on the event thread.
                    FadeText fade;
                    try {
                        fade = new FadeText();
                    } catch (IOException | FontFormatException ex) {
                        throw new RuntimeException(ex);
                    }
                    fade.setLocation(-25, 0);
                    fade.setSize(150, 50);
                    panel3.add(fade);

                    JLabel labelen = new JLabel("Enabled");
                    labelen.setFont(customFont2);
                    labelen.setForeground(new Color(195, 195, 195, 230));
                    labelen.setSize(150, 50);
                    labelen.setLocation(105, -8);
                    panel3.add(labelen);

                    JLabel label3en = new JLabel("Always-on");
                    label3en.setFont(customFont2);
                    label3en.setForeground(new Color(195, 195, 195, 160));
                    label3en.setSize(150, 50);
                    label3en.setLocation(105, 8);
                    panel3.add(label3en);

                    // label4en is static and is assigned only in this handler. The RPC start
                    // and stop handlers write its text, so it always points at the most recently
                    // created overlay.
                    label4en = new JLabel("RPC [None enabled]");
                    label4en.setFont(customFont2);
                    label4en.setForeground(new Color(195, 195, 195, 160));
                    label4en.setSize(150, 50);
                    label4en.setLocation(15, 45);
                    panel3.add(label4en);
                    // Uses the same anchor-then-offset drag logic as the main window, sharing the
                    // static mouseX and mouseY.
                    frame.addMouseListener(new MouseAdapter() {
                        @Override
                        public void mousePressed(MouseEvent e) {
                            mouseX = e.getX();
                            mouseY = e.getY();
                        }

                    });

                    frame.addMouseMotionListener(new MouseAdapter() {
                        @Override
                        public void mouseDragged(MouseEvent e) {
                            int newX = frame.getX() + e.getX() - mouseX;
                            int newY = frame.getY() + e.getY() - mouseY;
                            frame.setLocation(newX, newY);
                        }
                    });
                    // Needed because panel3 and its labels were added after setVisible(true).
                    frame.repaint();
                }
            }
        });

        // Right click opens the Custom RPC editor (setting1) together with the grid and the drag
        // controls.
        rpcPanel.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (e.getButton() == MouseEvent.BUTTON3) {
                    grid.setVisible(true);
                    setting1.setVisible(true);
                    closeDrag.setVisible(true);
                    closeDragPanel.setVisible(true);
                    resetDrag.setVisible(true);
                    resetDragPanel.setVisible(true);
                    dragPanel.setVisible(true);
                    setBackground(new Color(0, 0, 0, 75));
                }
            }
        });

        UserPanel.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (e.getButton() == MouseEvent.BUTTON1) {
                    grid.setVisible(true);
                    userGUI.setVisible(true);
                    closeDrag.setVisible(true);
                    closeDragPanel.setVisible(true);
                    resetDrag.setVisible(true);
                    resetDragPanel.setVisible(true);
                    dragPanel.setVisible(true);
                    setBackground(new Color(0, 0, 0, 75));
                }
            }
        });

        ContPanel.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (e.getButton() == MouseEvent.BUTTON1) {
                    grid.setVisible(true);
                    controlsGUI.setVisible(true);
                    closeDrag.setVisible(true);
                    closeDragPanel.setVisible(true);
                    resetDrag.setVisible(true);
                    resetDragPanel.setVisible(true);
                    dragPanel.setVisible(true);
                    setBackground(new Color(0, 0, 0, 75));
                }
            }
        });

        // Left click starts RPC and marks it green; NotifyInit.init is called on every start, not
        // only the first one.
        rpcPanel.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (e.getButton() == MouseEvent.BUTTON1) {
                    Rpc1.startRPC();
                    rpcCM.setBackground(new Color(206, 255, 185, 156));
                    if (label4en != null) label4en.setText("RPC [Always-on]");
                    try {
                        // Checked exceptions from init are rethrown unchecked because mousePressed
                        // cannot declare them.
                        NotifyInit.init();
                    } catch (IOException ex) {
                        throw new RuntimeException(ex);
                    } catch (FontFormatException ex) {
                        throw new RuntimeException(ex);
                    }
                }
            }
        });

        // Middle click is the only stop path on this entry.
        rpcPanel.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (e.getButton() == MouseEvent.BUTTON2) {
                    Rpc1.stopRPC();
                    // The red tint marks the stopped state, and an open overlay says so too.
                    rpcCM.setBackground(new Color(228, 135, 135, 156));
                    if (label4en != null) label4en.setText("RPC [None enabled]");
                }
            }
        });

        ClickRoundedPanel integrationsPanel = new ClickRoundedPanel(15);
        integrationsPanel.setLayout(null);
        integrationsPanel.setSize(200, 40);
        integrationsPanel.setLocation(10, 110);
        integrationsPanel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        menuPanel.add(integrationsPanel);

        JLabel integrations = new JLabel("Integrations");
        integrations.setFont(customFont2);
        integrations.setForeground(new Color(195, 195, 195, 255));
        integrations.setSize(100, 20);
        integrations.setLocation(15, 10);
        integrationsPanel.add(integrations);

        JLabel integrationsBeta = new JLabel("Beta");
        integrationsBeta.setFont(customFont2);
        integrationsBeta.setForeground(new Color(251, 255, 190, 205));
        integrationsBeta.setSize(100, 20);
        integrationsBeta.setLocation(105, 10);
        integrationsPanel.add(integrationsBeta);

        // Integrations, Presets, Stop all and Settings all follow the same pattern: a right click
        // shows the grid, the drag controls and their own editor, then dims the window.
        integrationsPanel.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (e.getButton() == MouseEvent.BUTTON3) {
                    grid.setVisible(true);
                    setting2.setVisible(true);
                    closeDrag.setVisible(true);
                    closeDragPanel.setVisible(true);
                    resetDrag.setVisible(true);
                    resetDragPanel.setVisible(true);
                    dragPanel.setVisible(true);
                    setBackground(new Color(0, 0, 0, 75));
                }
            }
        });

        ClickRoundedPanel presetsPanel = new ClickRoundedPanel(15);
        presetsPanel.setLayout(null);
        presetsPanel.setSize(200, 40);
        presetsPanel.setLocation(10, 160);
        presetsPanel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        menuPanel.add(presetsPanel);

        JLabel presets = new JLabel("Presets");
        presets.setFont(customFont2);
        presets.setForeground(new Color(195, 195, 195, 255));
        presets.setSize(100, 20);
        presets.setLocation(15, 10);
        presetsPanel.add(presets);

        presetsPanel.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (e.getButton() == MouseEvent.BUTTON3) {
                    grid.setVisible(true);
                    setting3.setVisible(true);
                    closeDrag.setVisible(true);
                    closeDragPanel.setVisible(true);
                    resetDrag.setVisible(true);
                    resetDragPanel.setVisible(true);
                    dragPanel.setVisible(true);
                    setBackground(new Color(0, 0, 0, 75));
                }
            }
        });

        ClickRoundedPanel stopPanel = new ClickRoundedPanel(15);
        stopPanel.setLayout(null);
        stopPanel.setSize(200, 40);
        stopPanel.setLocation(10, 210);
        stopPanel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        menuPanel.add(stopPanel);

        JLabel stop = new JLabel("Stop all");
        stop.setFont(customFont2);
        stop.setForeground(new Color(195, 195, 195, 255));
        stop.setSize(100, 20);
        stop.setLocation(15, 10);
        stopPanel.add(stop);

        stopPanel.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (e.getButton() == MouseEvent.BUTTON3) {
                    grid.setVisible(true);
                    setting5.setVisible(true);
                    closeDrag.setVisible(true);
                    closeDragPanel.setVisible(true);
                    resetDrag.setVisible(true);
                    resetDragPanel.setVisible(true);
                    dragPanel.setVisible(true);
                    setBackground(new Color(0, 0, 0, 75));
                }
            }
        });

        ClickRoundedPanel SettingsPanel = new ClickRoundedPanel(15);
        SettingsPanel.setLayout(null);
        SettingsPanel.setSize(200, 40);
        SettingsPanel.setLocation(10, 260);
        SettingsPanel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        menuPanel.add(SettingsPanel);

        JLabel Settings = new JLabel("Settings");
        Settings.setFont(customFont2);
        Settings.setForeground(new Color(195, 195, 195, 255));
        Settings.setSize(100, 20);
        Settings.setLocation(15, 10);
        SettingsPanel.add(Settings);

        SettingsPanel.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (e.getButton() == MouseEvent.BUTTON3) {
                    grid.setVisible(true);
                    setting4.setVisible(true);
                    closeDrag.setVisible(true);
                    closeDragPanel.setVisible(true);
                    resetDrag.setVisible(true);
                    resetDragPanel.setVisible(true);
                    dragPanel.setVisible(true);
                    setBackground(new Color(0, 0, 0, 75));
                }
            }
        });

        // Added last inside menuPanel, so this 220x261 plain backdrop below the title band paints
        // beneath every menu entry.
        JPanel panel = new JPanel();
        panel.setBackground(new Color(23, 23, 23));
        panel.setLayout(null);
        panel.setSize(220, 261);
        panel.setLocation(0, 50);
        menuPanel.add(panel);

        // Key listeners on the frame fire only while it has keyboard focus; C opens the controls
        // editor in the same way as the Controls entry.
        addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_C) {
                    grid.setVisible(true);
                    controlsGUI.setVisible(true);
                    closeDrag.setVisible(true);
                    closeDragPanel.setVisible(true);
                    resetDrag.setVisible(true);
                    resetDragPanel.setVisible(true);
                    dragPanel.setVisible(true);
                    setBackground(new Color(0, 0, 0, 75));
                }
            }
        });
        // R only repaints the main window; it changes no state.
        addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_R) {
                    gui.this.repaint();
                }
            }
        });
        // U hides the bottom bar and its three entries.
        addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_U) {
                    UserPanel.setVisible(false);
                    ContPanel.setVisible(false);
                    HudPanel.setVisible(false);
                    panel2.setVisible(false);
                }
            }
        });
        // Stores the press point relative to the window as the drag anchor.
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
                // Moves the window by the pointer's movement from its anchor; at x=100 with a
                // press at 30 and a drag event at 45, newX = 100 + 45 - 30 = 115, so the grabbed
                // point stays under the cursor.
                int newX = getX() + e.getX() - mouseX;
                int newY = getY() + e.getY() - mouseY;
                setLocation(newX, newY);
            }
        });

        // P calls reload.restart.
        addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_P)
                    reload.restart();
            }
        });
    }
}
