/*
 * Runs ThemeDownloadAsync against real HTTP servers on the loopback interface. A ThemeServer
 * serving a temporary folder covers the normal and not-found cases, and a hand-written socket
 * server that promises more bytes than it sends covers the cut-off case. Each test points
 * Themes.newFMThemes_folder at a fresh temporary folder and calls doInBackground directly on the
 * test thread. Failure cases then run onPostExecute inside NoExit.run. The preferences XML is read
 * before and after a failing download, so any change to the live settings shows up as a string
 * mismatch.
 */
package com.galnemex.youbasha.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.galnemex.core.shp;
import com.galnemex.youbasha.ui.YoSettings.Themes;
import com.galnemex.youbasha.NoExit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import themeserver.ThemeServer;

@RunWith(RobolectricTestRunner.class)
public class ThemeFilesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes text as UTF-8 to dir/name, creating absent parent folders first so nested names such
     * as xml/dark.xml work; Files.write truncates an existing file, so the text replaces any
     * earlier content.
     */
    private File file(File dir, String name, String text) throws Exception {
        File f = new File(dir, name);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    /**
     * Reads the whole file back as UTF-8, the same charset file() writes with, so string
     * comparisons are exact.
     */
    private static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    // A theme comes from the server into the themes folder; a missing one (404) writes nothing and applies nothing.
    // The three file suffixes are hidden, so all three downloads land on <folder>/<name> and the last one wins.
    @Test
    public void themeDownloadFromTheServer() throws Throwable {
        File site = tmp.newFolder("site");
        file(site, "xml/dark.xml", "<map/>");
        file(site, "walls/dark.jpg", "wall");
        file(site, "walls/dark_home.jpg", "home");
        ThemeServer server = new ThemeServer(site);
        // The folder is used as a string prefix, so File.separator is appended. A fresh temporary
        // folder per test keeps other tests' outputs from being counted.
        Themes.newFMThemes_folder = tmp.newFolder("themes") + File.separator;
        String base = server.baseUrl();
        // Calling doInBackground directly runs the download on the test thread, so the file is
        // complete when the call returns and no executor or looper is involved.
        new ThemeDownloadAsync("dark", base + "xml/dark.xml", base + "walls/dark.jpg", base + "walls/dark_home.jpg").doInBackground();
        assertEquals("home", read(new File(Themes.newFMThemes_folder, "dark")));

        // commit() writes synchronously, unlike apply(), so the preferences XML read on the next
        // line already holds the value and serves as the before-snapshot.
        shp.mainPrefs.edit().putString("chat_color", "blue").commit();
        String prefs = read(utils.getShpXML());
        // All three URLs name paths that the served folder does not hold.
        ThemeDownloadAsync missing = new ThemeDownloadAsync("gone", base + "xml/gone.xml", base + "gone", base + "gone");
        missing.doInBackground();
        NoExit.run(() -> missing.onPostExecute(null));
        assertFalse(new File(Themes.newFMThemes_folder, "gone").exists());
        assertEquals(prefs, read(utils.getShpXML()));
        server.stop();
    }

    // A connection that drops midway leaves no part of the theme file behind, so nothing is applied.
    @Test
    public void droppedDownloadLeavesNoPartialTheme() throws Throwable {
        // Port 0 lets the system choose a free port, read back later with getLocalPort(); the
        // backlog is 16 and only the loopback address is bound.
        ServerSocket socket = new ServerSocket(0, 16, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(() -> {
            // The loop ends once socket.close() at the end of the test makes accept() throw and
            // isClosed() true; the catch swallows that exception along with any per-connection
            // error.
            while (!socket.isClosed()) {
                try (Socket client = socket.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
                    // Reads request headers up to the blank line that ends them, so the client has
                    // finished sending before the reply goes out.
                    for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                    }
                    // The header promises 100 body bytes but only the 5 bytes of "<map>" follow.
                    // Closing the client at the end of the try block ends the stream 95 bytes
                    // short of the promised length.
                    client.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\n<map>".getBytes(StandardCharsets.UTF_8));
                } catch (Exception ignored) {
                }
            }
        });
        // As a daemon, the thread cannot keep the JVM running after the tests end.
        thread.setDaemon(true);
        thread.start();
        Themes.newFMThemes_folder = tmp.newFolder("themes") + File.separator;
        String url = "http://127.0.0.1:" + socket.getLocalPort() + "/dark";

        shp.mainPrefs.edit().putString("chat_color", "blue").commit();
        String prefs = read(utils.getShpXML());
        // The same cut-off URL is used for the XML and both pictures.
        ThemeDownloadAsync task = new ThemeDownloadAsync("dark", url, url, url);
        task.doInBackground();
        NoExit.run(() -> task.onPostExecute(null));
        assertFalse(new File(Themes.newFMThemes_folder, "dark").exists());
        assertEquals(prefs, read(utils.getShpXML()));
        socket.close();
    }
}
