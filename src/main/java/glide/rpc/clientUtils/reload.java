package glide.rpc.clientUtils;

import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class reload {
    /**
     * Starts the program again in a new process, with the same java, JVM options, class path, main
     * class and working folder, and ends this one.
     */
    public static void restart() {
        List<String> command = new ArrayList<>();
        command.add(Path.of(System.getProperty("java.home"), "bin", "java").toString());
        // JVM options such as -D and -agentlib are passed on, so the new process runs with the
        // same settings.
        command.addAll(ManagementFactory.getRuntimeMXBean().getInputArguments());
        command.add("-cp");
        command.add(System.getProperty("java.class.path"));
        // The launcher's own record of what it started: the main class, or the jar after -jar.
        String main = System.getProperty("sun.java.command").split(" ")[0];
        // A name ending in .jar must follow -jar; any other name is a main class found on the
        // class path given above.
        if (main.endsWith(".jar")) {
            command.add("-jar");
        }
        command.add(main);
        try {
            new ProcessBuilder(command).inheritIO().start();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // This process exits only once the new one has started. If the start fails, this one keeps
        // running.
        System.exit(0);
    }
}
