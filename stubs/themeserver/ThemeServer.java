// Stands in for the online theme server: serves the theme list XML, images and theme files from a folder on 127.0.0.1.
package themeserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public final class ThemeServer implements Runnable {
    private final File root;
    private final ServerSocket socket;

    public ThemeServer(File root) throws IOException {
        this.root = root.getCanonicalFile();
        this.socket = new ServerSocket(0, 16, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(this, "theme-server");
        thread.setDaemon(true);
        thread.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + socket.getLocalPort() + "/";
    }

    public void stop() throws IOException {
        socket.close();
    }

    @Override
    public void run() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                serve(client);
            } catch (IOException ignored) {
            }
        }
    }

    private void serve(Socket client) throws IOException {
        InputStream in = client.getInputStream();
        StringBuilder head = new StringBuilder();
        int c;
        while (!head.toString().endsWith("\r\n\r\n") && (c = in.read()) != -1)
            head.append((char) c);
        String[] request = head.toString().split(" ");
        OutputStream out = client.getOutputStream();
        File file = request.length > 1 ? resolve(request[1]) : null;
        if (file == null || !file.isFile()) {
            byte[] body = "not found".getBytes(StandardCharsets.UTF_8);
            out.write(("HTTP/1.1 404 Not Found\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(body);
        } else {
            out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + file.length() + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            try (InputStream data = new FileInputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = data.read(buf)) > 0)
                    out.write(buf, 0, n);
            }
        }
        out.flush();
    }

    private File resolve(String path) throws IOException {
        String clean = URLDecoder.decode(path.split("\\?")[0], "UTF-8");
        File file = new File(root, clean).getCanonicalFile();
        return file.getPath().startsWith(root.getPath() + File.separator) ? file : null;
    }
}
