package glide.rpc.protection.debugger;

import java.lang.management.ManagementFactory;

import javax.swing.JOptionPane;

public class Debugger {
    /**
     * Refuses to go on when the JVM runs with a debugger agent (jdwp); otherwise returns.
     */
    public static void debug() {
        for (String argument : ManagementFactory.getRuntimeMXBean().getInputArguments()) {
            // Any option naming jdwp counts, e.g. -agentlib:jdwp=... The dialog is modal, so the
            // exit comes once it is closed.
            if (argument.contains("jdwp")) {
                JOptionPane.showMessageDialog(null, "Fatal error: Debugger detected. Contact to developers. Exit code: 04", "Fatal error.", JOptionPane.ERROR_MESSAGE);
                System.exit(1);
            }
        }
    }
}
