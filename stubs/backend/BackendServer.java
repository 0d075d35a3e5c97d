// Stands in for the Welsario REST server (ApiConstants' base URL): an HTTP server on 127.0.0.1 answering the app's Retrofit endpoints from a BackendState.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Routes each request ("METHOD path", query, JSON or form body, the "token" header that NetworkModule sends) to the
 * state and writes the BaseResponse envelope it returns; a refusal goes out with its HTTP status and
 * {"status": false, "message": ...}, which ApiRequest reads from the error body.
 * Start: java -cp CLASSPATH backend.BackendServer PORT SEED.json (then run the app with -Dwelsario.api.url=URL
 * -Dwelsario.connectivity.url=URL: its root answers the connection check with 200 and {}).
 */
public class BackendServer {

    public BackendState state = new BackendState();
    private HttpServer http;

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer();
        server.state.load(new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8));
        server.start(Integer.parseInt(args[0]));
        System.out.println("Welsario backend at " + server.url() + " (run the app with -Dwelsario.api.url=" + server.url()
                + " -Dwelsario.connectivity.url=" + server.url() + ")");
    }

    /** Starts on 127.0.0.1; port 0 takes a free one. */
    public BackendServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        state.baseUrl = url();
        return this;
    }

    /** Forgets all data, as a fresh start does: tests share one server (the app keeps its Retrofit for good). */
    public BackendState reset() {
        BackendState previous = state;
        state = new BackendState();
        state.baseUrl = url();
        state.keepGuests(previous);
        return state;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        JsonObject reply;
        try {
            String path = URLDecoder.decode(exchange.getRequestURI().getRawPath().substring(1), "UTF-8");
            reply = route(exchange.getRequestMethod(), path, query(exchange.getRequestURI().getRawQuery()), body(exchange),
                    exchange.getRequestHeaders().getFirst("token"));
        } catch (BackendState.Refused refused) {
            code = refused.code;
            reply = new JsonObject();
            reply.addProperty("status", false);
            reply.addProperty("message", refused.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            reply = new JsonObject();
            reply.addProperty("status", false);
            reply.addProperty("message", String.valueOf(e));
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw != null)
            for (String pair : raw.split("&"))
                if (!pair.isEmpty()) {
                    int equals = pair.indexOf('=');
                    query.put(URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), "UTF-8"),
                            equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
                }
        return query;
    }

    /** A JSON body, or a form body as an object of strings. */
    private static JsonObject body(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; )
                bytes.write(buffer, 0, n);
        }
        String text = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        JsonObject body = new JsonObject();
        if (type != null && type.contains("x-www-form-urlencoded"))
            for (Map.Entry<String, String> field : query(text).entrySet())
                body.addProperty(field.getKey(), field.getValue());
        else if (!text.trim().isEmpty())
            body = JsonParser.parseString(text).getAsJsonObject();
        return body;
    }

    private JsonObject route(String method, String path, Map<String, String> q, JsonObject body, String token) {
        BackendState s = state;
        switch (method + " " + path) {
            case "GET ": return new JsonObject();
            case "POST general/appInit": return s.appInit(token, body);
            case "PUT user-setting/settings": return s.updateSettings(token, body);
            case "GET user-setting/disabilitySettings": return s.disabilities(token);
            case "GET region/byCity": return s.neighborhoodsByCity(q.get("cityId"));
            case "GET region/bySlug": return s.neighborhoodBySlug(q.get("region_slug"));
            case "GET restaurant/searchInfo": return s.searchInfo(q.get("point"));
            case "GET restaurant/detail":
                return s.restaurantMenu(token, q.containsKey("restaurantId") ? q.get("restaurantId") : q.get("restaurantSlug"), q.get("lat"), q.get("lon"));
            case "GET restaurant/searchAll": return s.search(token, q);
            case "GET autocomplete/query": return s.autocomplete(q.get("city"), q.get("q"));
            case "GET tag/restaurantListTag": return s.restaurantTags();
            case "GET banner/banners": return s.banners(q.get("alias"));
            case "POST user/login": return s.signIn(token, body);
            case "POST user/register": return s.signUp(token, body);
            case "POST user/google": return s.signInWithGoogle();
            case "GET user/logout": return s.logout(token);
            case "GET user/current": return s.currentUser(token);
            case "PUT user/update": return s.updateUser(token, body);
            case "POST user/sendVerifyCode": return s.sendVerifyCode(token, body);
            case "POST user/verifyCode": return s.verifyCode(token, body);
            case "POST user/forgotPassword": return s.forgotPassword(body);
            case "POST user/changePassword": return s.changePassword(token, body);
            case "GET user/bankGetways": return s.bankGateways();
            case "POST otp/request": return s.requestOtp(body);
            case "POST otp/verify": return s.verifyOtp(token, body);
            case "POST otp/signup-with-token": return s.signUpWithOtp(token, body);
            case "POST otp/reset-password-with-token": return s.resetPasswordWithOtp(body);
            case "GET userAddress/": return s.addresses(token, q.get("restaurantId"));
            case "POST userAddress/saveAddress": return s.saveAddress(token, body);
            case "PUT userAddress/updateAddress": return s.updateAddress(token, body);
            case "POST userAddress/deleteAddress": return s.deleteAddress(token, BackendState.s(body, "id"));
            case "GET organizationAddress/list": return s.organizationAddresses(token);
            case "POST userOrganizationAddress/saveAddress": return s.saveOrgAddress(token, body);
            case "PUT userOrganizationAddress/updateAddress": return s.updateOrgAddress(token, body);
            case "POST userOrganizationAddress/deleteAddress": return s.deleteOrgAddress(token, body);
            case "GET order/basket": return s.getBasket(token, q.get("restaurant"));
            case "PUT order/basket": return s.updateBasket(token, body);
            case "GET campaign/checkCode": return s.checkCampaign(token, q);
            case "POST payment/action": return s.submitPayment(token, body);
            case "GET order": return s.orders(token, q.get("page"));
            case "GET order/reorder": return s.reorder(token, q.get("order_id"));
            case "POST order/reportDeliveryProblem": return s.reportDeliveryProblem(token, BackendState.s(body, "id"));
            case "POST comment/addComment": return s.addComment(token, body);
            case "GET comment/commentByUser": return s.userComments(token, q.get("page"));
            case "GET comment/commentForRestaurant": return s.restaurantComments(token, q.get("restaurantId"), "1");
            case "GET comment/commentPagination": return s.restaurantComments(token, q.get("restaurantId"), q.get("page"));
            case "GET comment/foodComments": return s.foodComments(q.get("foodId"), q.get("page"));
            case "POST contacts/addContact": return s.addContact(token, body);
            case "GET userWish/wishList": return s.wishList(token);
            case "GET userWish/userWishes": return s.userWishes(token, q.get("restaurantId"));
            case "POST userWish/set": return s.setWish(token, body, true);
            case "POST userWish/remove": return s.setWish(token, body, false);
            case "GET payment/paymentsList": return s.payments(token, q.get("page"));
            case "POST payment/increaseByGift": return s.increaseByGift(token, body);
            case "POST payment/increasePay": return s.increaseByAmount(token, body);
            case "GET package/list": return s.packages();
            case "GET package-user/currentActivePackage": return s.activePackage(token);
            case "GET package-user/packageForUser": return s.packagesForUser(token);
            case "GET package-user/packageHistory": return s.packageHistory(token, q.get("page"));
            case "GET orderPackage/orderPackageDetail": return s.packageOrderDetail(token, q.get("orderPackageId"));
            case "GET campaign/checkPackageCode": return s.checkPackageCode(token, q.get("campaignCode"), q.get("packageId"));
            case "GET package/checkPackage": return s.checkPackagePrice(token, q);
            case "POST payment/buyPackage": return s.buyPackage(token, body);
            default:
        }
        String[] parts = path.split("/");
        if (method.equals("GET") && parts.length == 3 && parts[0].equals("order")) {
            if (parts[1].equals("tracking"))
                return s.tracking(token, parts[2]);
            if (parts[1].equals("orderitems"))
                return s.orderItems(token, parts[2]);
            if (parts[1].equals("detail"))
                return s.orderDetail(token, parts[2]);
        }
        if (method.equals("GET") && parts.length == 2 && parts[0].equals("bank"))
            return s.bankPage(parts[1]);
        if (method.equals("GET") && parts.length > 3 && path.startsWith("comapi.svc/areaInfo/"))
            return s.reverseGeocode(Double.parseDouble(parts[2]), Double.parseDouble(parts[3]));
        throw BackendState.refuse(404, "No such endpoint: " + method + " " + path);
    }
}
