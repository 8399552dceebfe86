/*
 * Runs the jobs that end or replace the JVM in a separate child process, where the test JVM
 * survives them. Each child runs ChildMain in a fresh temporary folder prepared by Harness.layOut,
 * with output merged into out.txt. The exit helper waits for the child, kills it if it hangs, and
 * checks its exit code with the output as the failure message.
 */
package glide.rpc.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The jobs that end or replace the process, each in a program of its own.
 */
class ChildRunTest {
    @TempDir
    Path dir;

    /**
     * The options go before -cp, so they reach the child JVM and not ChildMain's arguments. The
     * working folder is the temporary one, so pids.txt and out.txt land there.
     */
    private Process start(String... options) throws IOException {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString()));
        command.addAll(List.of(options));
        command.addAll(List.of("-cp", System.getProperty("java.class.path"), ChildMain.class.getName()));
        return new ProcessBuilder(command).directory(dir.toFile()).redirectErrorStream(true)
                .redirectOutput(dir.resolve("out.txt").toFile()).start();
    }

    private String output() {
        try {
            return Files.readString(dir.resolve("out.txt"));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static List<String> lines(Path file) {
        try {
            return Files.readAllLines(file);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private String exit(Process process, int code) throws InterruptedException {
        // A child still running after 60 s is killed before the assertion fails, so no process is
        // left behind.
        boolean ended = process.waitFor(60, TimeUnit.SECONDS);
        if (!ended) {
            process.destroyForcibly();
        }
        assertTrue(ended, "still running");
        // On a wrong exit code, the failure shows the child's whole output.
        assertEquals(code, process.exitValue(), output());
        return output();
    }

    @Test
    void anAlteredHwidHashIsRefused() throws Exception {
        Harness.layOut(dir);
        // 64 characters, the length of a SHA-256 written in hex, so the saved file differs only in
        // content from what hashHWID produces.
        Files.writeString(dir.resolve(Harness.HASH), "0".repeat(64));
        assertTrue(exit(start(), 1).contains("Fatal error: Your WHID has invalid."));
    }

    @Test
    void aDebuggerAgentIsRefused() throws Exception {
        Harness.layOut(dir);
        // suspend=n lets the child run without waiting for a debugger. The expected output shows
        // the HWID being saved before the debugger is refused.
        String out = exit(start("-agentlib:jdwp=transport=dt_socket,server=y,suspend=n,address=127.0.0.1:0"), 1);
        assertTrue(out.contains("new HWID file saved") && out.contains("Debugger detected"), out);
    }

    @Test
    void keyPStartsTheProgramAgainInANewProcess() throws Exception {
        Harness.layOut(dir);
        // ChildMain acts only in the first process of the folder, so the restarted process does
        // not press P again and loop.
        Process first = start("-Dglide.test.act=P");
        exit(first, 0);
        Path pids = dir.resolve("pids.txt");
        // The restart happens in a new process after the first exits, so the test waits until that
        // process has appended its pid as a second line.
        assertTrue(Harness.within(() -> lines(pids).size() == 2), output());
        assertTrue(output().contains("Hwid is valid."), output());
        List<String> started = lines(pids);
        long second = Long.parseLong(started.get(1));
        assertNotEquals(first.pid(), second);
        ProcessHandle again = ProcessHandle.of(second).orElseThrow();
        assertTrue(again.isAlive());
        // The restarted program keeps running on its own, so the test ends it.
        again.destroy();
    }

    @Test
    void quitEndsTheProgramWithZero() throws Exception {
        Harness.layOut(dir);
        // The Quit button must end the program with exit code 0.
        exit(start("-Dglide.test.act=Quit"), 0);
    }
}
