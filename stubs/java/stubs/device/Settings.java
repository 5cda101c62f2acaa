package stubs.device;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Stands in for the settings that hosted services hold on their servers (mPaaS config switches,
 * the upgrade server's answer): a value is read from the system property {@code stubs.KEY}, else
 * from the properties file named by the system property {@code stubs.settings} (default
 * {@code stubs/settings.properties}); a test or the phone runner sets them. Unset gives null.
 */
public final class Settings {
    private Settings() {
    }

    public static String get(String key) {
        String v = System.getProperty("stubs." + key);
        if (v != null) return v;
        File f = new File(System.getProperty("stubs.settings", "stubs/settings.properties"));
        if (!f.isFile()) return null;
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(f)) {
            p.load(new java.io.InputStreamReader(in, "UTF-8"));
        } catch (IOException e) {
            return null;
        }
        return p.getProperty(key);
    }
}
