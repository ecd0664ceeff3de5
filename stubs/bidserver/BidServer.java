/* Stand-in for the ad exchange's bid server: answers each posted OpenRTB-style request from its
   content (a bid at the impression's floor, or 204) and records the win, loss and billing hits. */
package bidserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;

public final class BidServer {
    /** Each hit in order: "/bid" (" gzip" when so sent) and each notice's path with its query. */
    public final List<String> hits = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public BidServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/bid", this::bid);
        for (String notice : new String[] {"/win", "/loss", "/bill"}) {
            server.createContext(notice, exchange -> {
                hits.add(exchange.getRequestURI().toString());
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
            });
        }
        server.start();
    }

    public String endpoint() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/bid";
    }

    public void stop() {
        server.stop(0);
    }

    /** Bids on the first impression at its floor (at least a cent); 204 without a tag id, 400 on bad JSON. */
    private void bid(HttpExchange exchange) throws IOException {
        boolean gzip = "gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"));
        hits.add("/bid" + (gzip ? " gzip" : ""));
        byte[] body;
        try (InputStream in = gzip ? new GZIPInputStream(exchange.getRequestBody()) : exchange.getRequestBody()) {
            JSONObject request = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            // Only the first impression is read and bid on; under OpenRTB a request may carry
            // several impressions, each of which a bidder may bid on.
            JSONObject imp = request.getJSONArray("imp").getJSONObject(0);
            String tag = imp.optString("tagid");
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            body = tag.isEmpty() ? null : new JSONObject().put("id", request.optString("id")).put("cur", "USD")
                    .put("seatbid", new JSONArray().put(new JSONObject().put("bid", new JSONArray().put(new JSONObject()
                            .put("id", "1").put("impid", imp.optString("id")).put("crid", "crid-" + tag)
                            .put("price", Math.max(imp.optDouble("bidfloor", 0), 0.01))
                            .put("adm", "<div>Ad for " + tag + " at ${AUCTION_PRICE}</div>")
                            .put("nurl", base + "/win?imp=" + tag + "&price=${AUCTION_PRICE}")
                            .put("lurl", base + "/loss?imp=" + tag + "&reason=${AUCTION_LOSS}")
                            .put("burl", base + "/bill?imp=" + tag + "&price=${AUCTION_PRICE}")))))
                    .toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            body = new byte[0];
        }
        if (body == null || body.length == 0) {
            exchange.sendResponseHeaders(body == null ? 204 : 400, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
