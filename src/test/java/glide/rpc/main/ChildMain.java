package glide.rpc.main;

import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

/**
 * Starts the program as Main does, answering its dialogs with their text printed. The first process
 * in a folder then acts once as glide.test.act says: a key, or the text of a button to press.
 */
public class ChildMain {
    public static void main(String[] args) throws Exception {
        // Dialogs are answered by printing their text, so the parent test can find it in this
        // process's output.
        Harness.answerDialogs(System.out::println);
        Main.main(args);
        Path pids = Path.of("pids.txt");
        // Checked before the write, so only the process that creates pids.txt acts. A restarted
        // process appends its pid and does nothing more.
        boolean first = !Files.exists(pids);
        Files.writeString(pids, ProcessHandle.current().pid() + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        String act = System.getProperty("glide.test.act");
        if (first && act != null) {
            // A single character is taken as a key; anything longer is taken as the label of a
            // button to left-click.
            if (act.length() == 1) {
                Harness.key(Harness.window(), act.charAt(0));
            } else {
                Harness.press(Harness.window(), act, MouseEvent.BUTTON1);
            }
        }
    }
}
