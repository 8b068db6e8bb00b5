/*
 * Stand-in for the outside weather API that BlueToothVariable.weatherRealTimeCnUrl points at.
 * It serves, on 127.0.0.1, the JSON held in a weather data file it is given; set the system
 * property hotfit.weather.url to url() to point the app at it.
 */
package weather;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * 天气接口的替身服务
 */
public class WeatherServer {
    /** The path of the app's weather URL. */
    public static final String PATH = "/api";

    private final HttpServer server;

    private WeatherServer(HttpServer server) {
        this.server = server;
    }

    /**
     * Starts on any free port.
     */
    public static WeatherServer start(File dataFile) throws IOException {
        return start(0, dataFile);
    }

    /**
     * Starts on the given port (0 = any). The file is read again on every request.
     */
    public static WeatherServer start(int port, final File dataFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PATH, exchange -> {
            byte[] body = readOneLine(dataFile).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        });
        server.start();
        return new WeatherServer(server);
    }

    /** The URL to put in hotfit.weather.url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The app reads only the first line of the response, so the file's lines are joined. JSON
     * strings cannot hold line breaks, so trimming each line leaves the values as they are.
     */
    private static String readOneLine(File dataFile) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (String line : Files.readAllLines(dataFile.toPath(), StandardCharsets.UTF_8)) {
            sb.append(line.trim());
        }
        return sb.toString();
    }

    /**
     * Usage: WeatherServer PORT DATA_FILE. Prints the URL and serves until stopped.
     */
    public static void main(String[] args) throws IOException {
        WeatherServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println(server.url());
    }
}
