// Part of the service stand-in: a small local replacement of the app's SOAP web service for the
// tests and the local start. It is not the real service.
package com.tellevia.stubs.service;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tellevia.stubs.service.ServiceState.Masjid;
import com.tellevia.stubs.service.ServiceState.Salah;

/**
 * The stand-in's HTTP server. The app keeps calling {@code http://soap-service.example/}; the JVM's
 * proxy setting ({@code -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT}, see
 * {@link #useAsHttpProxy()}) sends those requests here, with the absolute URI in the request line;
 * only the path counts:
 * <ul>
 * <li>POST (any path, the app uses "/"): a SOAP 1.1 call, dispatched on the local name of the Body's
 * first child (else on the SOAPAction header) to {@link Operations};</li>
 * <li>GET /logo/&lt;masjid id&gt;.png, /qr/&lt;registration id&gt;.png: the images it hands out;</li>
 * <li>GET /timetable/&lt;masjid id&gt;.html: the salah-table page it hands out.</li>
 * </ul>
 * In-process use (tests, the start):
 * <pre>
 * ServiceStandIn service = ServiceStandIn.start(0).useAsHttpProxy();   // fresh state, free port
 * int port = service.port();
 * ...
 * service.stop();
 * </pre>
 * Command line: {@code java -cp <classes>:<zxing core jar> com.tellevia.stubs.service.ServiceStandIn
 * PORT [SEED.xml]}.
 */
public final class ServiceStandIn implements AutoCloseable {

    static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    static final String TEMPURI = "http://tempuri.org/";

    private static final Pattern RESOURCE = Pattern.compile("/(logo|qr|timetable)/(\\d+)\\.(png|html)");

    private final HttpServer http;
    private final ExecutorService pool;
    private final ServiceState state;
    private final Operations operations;
    private volatile boolean verbose;

    private ServiceStandIn(HttpServer http, ExecutorService pool, ServiceState state) {
        this.http = http;
        this.pool = pool;
        this.state = state;
        this.operations = new Operations(state);
    }

    /** Starts on 127.0.0.1:{@code port} (0 = a free port) with a fresh state from the default seed. */
    public static ServiceStandIn start(int port) throws IOException {
        return start(port, ServiceState.loadDefault());
    }

    /** Starts on 127.0.0.1:{@code port} (0 = a free port) with the given state. */
    public static ServiceStandIn start(int port, ServiceState state) throws IOException {
        HttpServer http = HttpServer.create(
                new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "service-stand-in");
            t.setDaemon(true);
            return t;
        });
        ServiceStandIn s = new ServiceStandIn(http, pool, state);
        http.createContext("/", s::handle);
        http.setExecutor(pool);
        http.start();
        return s;
    }

    /** The port it listens on. */
    public int port() {
        return http.getAddress().getPort();
    }

    /** Its state (for tests that want to look at what the calls did). */
    public ServiceState state() {
        return state;
    }

    /** Points this JVM's HTTP proxy (http.proxyHost / http.proxyPort) at this server. */
    public ServiceStandIn useAsHttpProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", Integer.toString(port()));
        return this;
    }

    /** Prints one line per request on stderr. */
    public ServiceStandIn verbose(boolean on) {
        verbose = on;
        return this;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    @Override
    public void close() {
        stop();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        ServiceState st = args.length > 1 ? ServiceState.load(Path.of(args[1])) : ServiceState.loadDefault();
        ServiceStandIn s = start(port, st).verbose(true);
        System.out.println("Service stand-in listening on 127.0.0.1:" + s.port()
                + " (use it as the HTTP proxy for " + ServiceState.BASE_URL + ")");
    }

    // ---------------------------------------------------------------------------------------------
    // HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
            if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
                soap(ex);
                return;
            }
            Matcher r = RESOURCE.matcher(path);
            if (!"GET".equalsIgnoreCase(ex.getRequestMethod()) || !r.matches()) {
                log("%s %s -> 404", ex.getRequestMethod(), path);
                send(ex, 404, "text/plain; charset=utf-8", bytes("Not found: " + path));
                return;
            }
            int id = Integer.parseInt(r.group(2));
            byte[] body = null;
            String type = "image/png";
            synchronized (state) {
                if (r.group(1).equals("logo") && r.group(3).equals("png") && state.masjid(id) != null) {
                    body = Images.logo(id);
                } else if (r.group(1).equals("qr") && r.group(3).equals("png") && state.member(id) != null) {
                    body = Images.qr(Integer.toString(id));
                } else if (r.group(1).equals("timetable") && r.group(3).equals("html") && state.masjid(id) != null) {
                    body = bytes(timetablePage(state.masjid(id)));
                    type = "text/html; charset=utf-8";
                }
            }
            log("GET %s -> %s", path, body == null ? "404" : "200");
            if (body == null) {
                send(ex, 404, "text/plain; charset=utf-8", bytes("Not found: " + path));
            } else {
                send(ex, 200, type, body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", bytes("Internal error: " + e));
        } finally {
            ex.close();
        }
    }

    private void soap(HttpExchange ex) throws IOException {
        byte[] request = ex.getRequestBody().readAllBytes();
        String operation;
        Params params;
        try {
            Document doc = xmlParser().parse(new ByteArrayInputStream(request));
            Element body = firstChild(doc.getDocumentElement(), "Body");
            Element op = body == null ? null : firstChild(body, null);
            Map<String, String> values = new LinkedHashMap<>();
            if (op != null) {
                operation = op.getLocalName();
                for (Node n = op.getFirstChild(); n != null; n = n.getNextSibling()) {
                    if (n instanceof Element) {
                        Element p = (Element) n;
                        String nil = p.getAttributeNS(XSI, "nil").trim();
                        boolean isNil = nil.equals("true") || nil.equals("1");
                        values.putIfAbsent(p.getLocalName(), isNil ? "" : p.getTextContent());
                    }
                }
            } else {
                String action = ex.getRequestHeaders().getFirst("SOAPAction");
                action = action == null ? "" : action.replace("\"", "").trim();
                operation = action.substring(action.lastIndexOf('/') + 1);
            }
            params = new Params(values);
        } catch (Exception e) {
            log("SOAP bad request: %s", e);
            fault(ex, "soap:Client", "Bad request: " + e.getMessage());
            return;
        }
        if (!Operations.exists(operation)) {
            log("SOAP %s -> fault (unknown operation)", operation);
            fault(ex, "soap:Client", "Unknown operation " + operation);
            return;
        }
        String result;
        try {
            synchronized (state) {
                result = operations.call(operation, params);
            }
        } catch (Exception e) {
            log("SOAP %s %s -> fault %s", operation, params, e);
            fault(ex, "soap:Server", operation + " failed: " + e);
            return;
        }
        log("SOAP %s %s -> %s", operation, params, result);
        String envelope = "<soap:Envelope xmlns:soap=\"" + SOAP_ENV + "\"><soap:Body>"
                + "<" + operation + "Response xmlns=\"" + TEMPURI + "\">"
                + "<" + operation + "Result>" + DataSet.escape(result) + "</" + operation + "Result>"
                + "</" + operation + "Response></soap:Body></soap:Envelope>";
        send(ex, 200, "text/xml; charset=utf-8", bytes(envelope));
    }

    /** A SOAP 1.1 Fault with HTTP 500. */
    private static void fault(HttpExchange ex, String code, String message) throws IOException {
        String envelope = "<soap:Envelope xmlns:soap=\"" + SOAP_ENV + "\"><soap:Body><soap:Fault>"
                + "<faultcode>" + code + "</faultcode><faultstring>" + DataSet.escape(message)
                + "</faultstring></soap:Fault></soap:Body></soap:Envelope>";
        send(ex, 500, "text/xml; charset=utf-8", bytes(envelope));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            ex.getResponseBody().write(body);
        }
    }

    private static javax.xml.parsers.DocumentBuilder xmlParser() throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newDefaultInstance();
        f.setNamespaceAware(true);
        f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        return f.newDocumentBuilder();
    }

    /** The first element child, with that local name (any namespace) or any when null. */
    private static Element firstChild(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (localName == null || localName.equals(n.getLocalName()))) {
                return (Element) n;
            }
        }
        return null;
    }

    /** A plain page with the masjid's weekly timetable. */
    private static String timetablePage(Masjid m) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(DataSet.escape(m.name)).append(" - Salah Table</title></head><body><h1>")
                .append(DataSet.escape(m.name)).append("</h1><table border=\"1\">")
                .append("<tr><th>Salah</th><th>Adhan</th><th>Jamaat</th><th>Days</th></tr>");
        for (Salah s : m.timetable) {
            String days = s.days.size() == 7 ? "Daily" : s.days.toString().replaceAll("[\\[\\]]", "");
            b.append("<tr><td>").append(DataSet.escape(s.name.replace("$", " - "))).append("</td><td>")
                    .append(DataSet.escape(s.adhan)).append("</td><td>").append(DataSet.escape(s.jamat))
                    .append("</td><td>").append(days).append("</td></tr>");
        }
        return b.append("</table></body></html>").toString();
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private void log(String format, Object... args) {
        if (verbose) {
            System.err.println("[service] " + String.format(format, args));
        }
    }
}
