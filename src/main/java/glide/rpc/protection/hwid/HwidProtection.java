package glide.rpc.protection.hwid;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

/**
 * The machine lock: the hash of this machine's HWID is kept in the program folder, beside the fonts.
 */
public class HwidProtection {
    private static final File HASH_FILE = new File("C:\\glide\\hwid.txt");

    /**
     * Built from properties of this machine and its user that stay the same from run to run.
     */
    public static String getHWID() throws IOException {
        // A change to the OS, user name, home folder or host name gives a different string, so the
        // saved hash no longer matches.
        return System.getProperty("os.name") + "|" + System.getProperty("os.arch") + "|"
                + System.getProperty("user.name") + "|" + System.getProperty("user.home") + "|"
                + InetAddress.getLocalHost().getHostName();
    }

    public static String hashHWID(String hwid) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // This is the lower-case hex of a SHA-256 digest, always 64 characters.
            return HexFormat.of().formatHex(digest.digest(hwid.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The saved hash, or null when none is saved yet.
     */
    public static String loadHWIDHash() throws IOException {
        // The text is trimmed so a trailing newline added to the file does not stop it matching.
        return HASH_FILE.exists() ? Files.readString(HASH_FILE.toPath()).trim() : null;
    }

    public static void saveHWIDHash(String hash) throws IOException {
        // This overwrites any hash already saved; the folder must exist already or this throws.
        Files.writeString(HASH_FILE.toPath(), hash);
    }
}
