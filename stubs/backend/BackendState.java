// Stands in for the Welsario REST server's data and rules (the app's ApiService and Retrofit interfaces talk to it through BackendServer).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * The server's state, kept in the JSON names of the app's own data classes (plus a few server-only keys: a user's
 * "password", a neighborhood's "area" polygon, a restaurant's "neighborhoodId" and "tagIds", a delivery zone's
 * "neighborhoods"). It starts empty; {@link #load} adds a seed. Codes the server sends by SMS or e-mail are read with
 * {@link #lastCodeSentTo}; bank gateway payments stay unpaid until {@link #markPaid}.
 */
public class BackendState {

    /** A refused request: the HTTP status and the message the app shows. */
    public static class Refused extends RuntimeException {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final int PAGE_SIZE = 10;
    static final int CODE_LENGTH = 5;
    /** The mobile verification screen takes four digits. */
    static final int VERIFY_CODE_LENGTH = 4;
    static final int DELIVERED = 8, CANCELLED = 5, RESTAURANT_REJECTED = 9, OPERATOR_REJECTED = 10, PROBLEM = 12;
    /** The name the server gives each order status (by its id, 1 to 13). */
    static final String[] STATUS_NAMES = {"", "New order", "Waiting for a courier", "Waiting for the restaurant", "Approved", "Cancelled",
            "Ready to send", "Sent", "Delivered", "Rejected by the restaurant", "Rejected by the operator", "Not approved by the restaurant",
            "Delivery problem reported", "Waiting for payment"};

    private final Gson gson = new Gson();
    private final Random random = new Random();
    String baseUrl = "";
    private int nextId = 1000;

    private JsonObject appInit = new JsonObject();
    private JsonObject tags = new JsonObject();
    private final Map<String, List<JsonObject>> lists = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> sentCodes = new HashMap<>();
    private final Map<String, JsonObject> otps = new HashMap<>();
    private final Map<String, JsonObject> verifications = new HashMap<>();

    public BackendState() {
        for (String name : new String[]{"cities", "neighborhoods", "restaurants", "banners", "bankGateways", "campaigns",
                "giftCodes", "packages", "organizations", "disabilities", "users", "addresses", "orgAddresses", "orders",
                "comments", "wishes", "transactions", "payments", "packageOrders", "contacts"})
            lists.put(name, new ArrayList<JsonObject>());
    }

    private List<JsonObject> list(String name) {
        return lists.get(name);
    }

    // ---------------------------------------------------------------- caller's side

    /** Adds the data of a seed: {"appInit":{...}, "tags":{...}, "cities":[...], "restaurants":[...], "users":[...], ...}. */
    public synchronized void load(String seedJson) {
        JsonObject seed = JsonParser.parseString(seedJson).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            if (entry.getKey().equals("appInit"))
                appInit = entry.getValue().getAsJsonObject();
            else if (entry.getKey().equals("tags"))
                tags = entry.getValue().getAsJsonObject();
            else if (lists.containsKey(entry.getKey()))
                for (JsonElement item : entry.getValue().getAsJsonArray())
                    list(entry.getKey()).add(item.getAsJsonObject());
            else
                throw new IllegalArgumentException("seed: unknown section " + entry.getKey());
        }
    }

    /** Keeps the tokens an earlier state gave out, as guests' sessions: the app sends the token it first had for good. */
    synchronized void keepGuests(BackendState previous) {
        for (String token : previous.sessions.keySet())
            sessions.put(token, "");
    }

    /** The last code (OTP, verification code or new password) the server sent to a mobile number or e-mail address. */
    public synchronized String lastCodeSentTo(String recipient) {
        return sentCodes.get(recipient);
    }

    /** The records of one list as the server keeps them (users, contacts, ...). */
    public synchronized List<JsonObject> records(String name) {
        return new ArrayList<>(list(name));
    }

    /** The bank reports a gateway payment (its id, or the url the server gave for it) as paid. */
    public synchronized void markPaid(String paymentIdOrUrl) {
        JsonObject payment = find(list("payments"), "id", paymentIdOrUrl.substring(paymentIdOrUrl.lastIndexOf('/') + 1));
        if (payment == null)
            throw new IllegalArgumentException("no such payment: " + paymentIdOrUrl);
        if (b(payment, "paid"))
            return;
        payment.addProperty("paid", true);
        JsonObject user = find(list("users"), "id", s(payment, "userId"));
        if (s(payment, "kind").equals("wallet")) {
            user.addProperty("cacheBalance", i(user, "cacheBalance") + i(payment, "amount"));
            transaction(user, i(payment, "amount"), true, "Wallet top-up");
        } else if (s(payment, "kind").equals("order")) {
            placeOrder(user, find(list("orders"), "id", s(payment, "orderId")), i(payment, "wallet"));
        } else {
            activatePackage(user, find(list("packageOrders"), "orderPackageId", s(payment, "orderPackageId")), i(payment, "wallet"));
        }
    }

    /** The bank page of a gateway payment: unpaid until {@link #markPaid}. */
    synchronized JsonObject bankPage(String id) {
        JsonObject payment = found(find(list("payments"), "id", id), "The payment was not found");
        if (!b(payment, "paid"))
            throw refuse(402, "The payment is not made");
        return ok(o("id", id, "amount", i(payment, "amount")), "The payment is made");
    }

    // ---------------------------------------------------------------- helpers

    static Refused refuse(int code, String message) {
        return new Refused(code, message);
    }

    static JsonObject ok(JsonElement result, String message) {
        JsonObject response = new JsonObject();
        response.addProperty("status", true);
        if (message != null)
            response.addProperty("message", message);
        if (result != null)
            response.add("result", result);
        return response;
    }

    static JsonObject ok(JsonElement result) {
        return ok(result, null);
    }

    JsonObject o(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int k = 0; k < pairs.length; k += 2)
            if (pairs[k + 1] != null)
                object.add((String) pairs[k], pairs[k + 1] instanceof JsonElement ? (JsonElement) pairs[k + 1] : gson.toJsonTree(pairs[k + 1]));
        return object;
    }

    static String s(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static int i(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? 0 : Math.round(value.getAsFloat());
    }

    static boolean b(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value != null && !value.isJsonNull() && (value.getAsString().equals("true") || value.getAsString().equals("1"));
    }

    static JsonArray a(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || !value.isJsonArray() ? new JsonArray() : value.getAsJsonArray();
    }

    static JsonObject obj(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || !value.isJsonObject() ? new JsonObject() : value.getAsJsonObject();
    }

    static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }

    static JsonObject find(List<JsonObject> items, String key, String value) {
        for (JsonObject item : items)
            if (value != null && value.equals(s(item, key)))
                return item;
        return null;
    }

    static JsonObject found(JsonObject item, String message) {
        if (item == null)
            throw refuse(404, message);
        return item;
    }

    static JsonObject without(JsonObject object, String... keys) {
        JsonObject copy = object.deepCopy();
        for (String key : keys)
            copy.remove(key);
        return copy;
    }

    static <T> List<T> page(List<T> items, String page) {
        int number = blank(page) ? 1 : Math.max(1, Integer.parseInt(page));
        int from = Math.min(items.size(), (number - 1) * PAGE_SIZE);
        return items.subList(from, Math.min(items.size(), from + PAGE_SIZE));
    }

    JsonArray array(List<? extends JsonElement> items) {
        JsonArray array = new JsonArray();
        for (JsonElement item : items)
            array.add(item);
        return array;
    }

    private String id() {
        return String.valueOf(nextId++);
    }

    private String code(String recipient, int length) {
        StringBuilder code = new StringBuilder();
        for (int k = 0; k < length; k++)
            code.append(random.nextInt(10));
        sentCodes.put(recipient, code.toString());
        return code.toString();
    }

    private static LocalDateTime now() {
        return LocalDateTime.now();
    }

    private static long millis(LocalDateTime time) {
        return time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static LocalDateTime time(long millis) {
        return LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(millis), ZoneId.systemDefault());
    }

    private static String date(long millis) {
        return time(millis).format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
    }

    private static String clock(long millis) {
        return time(millis).format(DateTimeFormatter.ofPattern("HH:mm"));
    }

    // ---------------------------------------------------------------- sessions and users

    JsonObject user(String token) {
        String userId = token == null ? null : sessions.get(token);
        return blank(userId) ? null : find(list("users"), "id", userId);
    }

    JsonObject signedIn(String token) {
        JsonObject user = user(token);
        if (user == null)
            throw refuse(401, "Sign in first");
        return user;
    }

    private String owner(String token) {
        JsonObject user = user(token);
        if (user != null)
            return s(user, "id");
        if (token == null || !sessions.containsKey(token))
            throw refuse(401, "Sign in first");
        return "guest:" + token;
    }

    JsonObject userJson(JsonObject user) {
        JsonObject json = without(user, "password", "settings", "organizationCode", "usedGifts");
        json.addProperty("isSetPassword", !blank(s(user, "password")));
        JsonObject organization = find(list("organizations"), "registerCode", s(user, "organizationCode"));
        if (organization != null)
            json.add("organization", without(organization, "addresses"));
        return json;
    }

    private JsonObject session(String token, JsonObject user) {
        return o("token", token, "user", user == null ? null : userJson(user));
    }

    /** Signs the user in on the caller's session when the server knows it (NetworkModule sends one token for the app's whole run), else on a new one. */
    private JsonObject newSession(String token, JsonObject user) {
        if (token == null || !sessions.containsKey(token))
            token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user == null ? "" : s(user, "id"));
        return session(token, user);
    }

    private JsonObject userBy(String mobileOrEmail) {
        for (JsonObject user : list("users"))
            if (mobileOrEmail != null && (mobileOrEmail.equals(s(user, "mobileNumber")) || mobileOrEmail.equalsIgnoreCase(s(user, "email"))))
                return user;
        return null;
    }

    private JsonObject newUser(String name, String mobile, String email, String password, boolean verified) {
        if (blank(name) || blank(mobile) || blank(password) && !verified)
            throw refuse(400, "Enter the name, mobile number and password");
        if (password != null && password.length() < 6)
            throw refuse(400, "The password must be at least 6 characters");
        if (userBy(mobile) != null)
            throw refuse(400, "A user with this mobile number already exists");
        if (!blank(email) && userBy(email) != null)
            throw refuse(400, "A user with this email already exists");
        JsonObject user = o("id", id(), "fullName", name, "mobileNumber", mobile, "email", blank(email) ? null : email,
                "password", password, "mobileVerified", verified, "cacheBalance", 0);
        list("users").add(user);
        return user;
    }

    synchronized JsonObject appInit(String token, JsonObject body) {
        JsonObject session = token != null && sessions.containsKey(token) ? session(token, user(token)) : newSession(null, null);
        JsonObject user = user(s(session, "token"));
        JsonObject response = o("session", session, "cityResponse", o("cityList", array(list("cities"))),
                "background", appInit.get("background"), "mapApiKey", s(appInit, "mapApiKey"));
        if (user != null)
            for (JsonObject order : ordersOf(s(user, "id")))
                if (canComment(order)) {
                    response.add("uncommentedOrder", o("orderId", s(order, "id")));
                    break;
                }
        int build = i(body, "build");
        if (build > 0 && build < i(appInit, "version")) {
            JsonObject update = obj(appInit, "update").deepCopy();
            update.addProperty("force", build < i(appInit, "minVersion"));
            response.add("update", update);
        }
        return ok(response);
    }

    synchronized JsonObject signUp(String token, JsonObject body) {
        JsonObject user = newUser(s(body, "fullName"), s(body, "mobileNumber"), s(body, "userEmail"), s(body, "password"), false);
        code(s(user, "mobileNumber"), VERIFY_CODE_LENGTH);
        return next(ok(o("session", newSession(token, user)), "Signed up"), user);
    }

    /** Where the app goes after signing in: "verify_mobile" while the mobile number is not verified, else "home". */
    private static JsonObject next(JsonObject response, JsonObject user) {
        response.addProperty("go_to", b(user, "mobileVerified") ? "home" : "verify_mobile");
        return response;
    }

    synchronized JsonObject signIn(String token, JsonObject body) {
        JsonObject user = userBy(s(body, "username"));
        if (user == null || blank(s(body, "password")) || !s(body, "password").equals(s(user, "password")))
            throw refuse(401, "The username or password is wrong");
        return next(ok(o("session", newSession(token, user)), "Signed in"), user);
    }

    synchronized JsonObject signInWithGoogle() {
        throw refuse(403, "Google sign-in is not available");
    }

    synchronized JsonObject logout(String token) {
        signedIn(token);
        sessions.put(token, "");
        return ok(null, "Signed out");
    }

    /** The signed-in user, or for a guest's session no user; both with the basket the session has open. */
    synchronized JsonObject currentUser(String token) {
        String owner = owner(token);
        JsonObject user = user(token);
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject order : list("orders"))
            if (owner.equals(s(order, "owner")) && !b(order, "placed") && obj(order, "items").size() > 0) {
                JsonObject restaurant = find(list("restaurants"), "id", s(order, "restaurantId"));
                open.add(o("orderItemCount", String.valueOf(amounts(order, null).get("count")),
                        "restaurantId", s(restaurant, "id"), "restaurantSlug", s(restaurant, "slug")));
            }
        JsonObject json = user == null ? null : userJson(user);
        if (json != null)
            json.add("order", array(open));
        return ok(o("user", json, "order", array(open)));
    }

    synchronized JsonObject updateUser(String token, JsonObject body) {
        JsonObject user = signedIn(token);
        String email = s(body, "email"), mobile = s(body, "mobileNumber"), registerCode = s(body, "registerCode");
        JsonObject other = userBy(email);
        if (!blank(email) && other != null && other != user)
            throw refuse(400, "A user with this email already exists");
        other = userBy(mobile);
        if (!blank(mobile) && other != null && other != user)
            throw refuse(400, "A user with this mobile number already exists");
        if (!blank(registerCode) && find(list("organizations"), "registerCode", registerCode) == null)
            throw refuse(400, "The organization code is not valid");
        if (!blank(s(body, "fullName")))
            user.addProperty("fullName", s(body, "fullName"));
        if (!blank(email))
            user.addProperty("email", email);
        if (!blank(mobile) && !mobile.equals(s(user, "mobileNumber"))) {
            user.addProperty("mobileNumber", mobile);
            user.addProperty("mobileVerified", false);
            code(mobile, VERIFY_CODE_LENGTH);
        }
        if (!blank(registerCode))
            user.addProperty("organizationCode", registerCode);
        return currentUser(token);
    }

    synchronized JsonObject sendVerifyCode(String token, JsonObject body) {
        JsonObject user = user(token);
        String mobile = blank(s(body, "mobileNumber")) ? s(user, "mobileNumber") : s(body, "mobileNumber");
        if (blank(mobile))
            throw refuse(400, "Enter the mobile number");
        code(mobile, VERIFY_CODE_LENGTH);
        return ok(null, "The code was sent to " + mobile);
    }

    synchronized JsonObject verifyCode(String token, JsonObject body) {
        String mobile = s(body, "userMobileNumber");
        if (blank(mobile) || sentCodes.get(mobile) == null || !sentCodes.get(mobile).equals(s(body, "verificationCode")))
            throw refuse(400, "The code is wrong");
        JsonObject user = user(token) != null ? user(token) : found(userBy(mobile), "No account was found with this information.");
        sentCodes.remove(mobile);
        user.addProperty("mobileNumber", mobile);
        user.addProperty("mobileVerified", true);
        return ok(null, "The mobile number is verified");
    }

    synchronized JsonObject forgotPassword(JsonObject body) {
        String identification = s(body, "identification");
        JsonObject user = found(userBy(identification), "No account was found with this information.");
        user.addProperty("password", code(identification, 6));
        return ok(null, "A new password has been sent to you.");
    }

    synchronized JsonObject changePassword(String token, JsonObject body) {
        JsonObject user = signedIn(token);
        if (!blank(s(user, "password")) && !s(user, "password").equals(s(body, "currentPassword")))
            throw refuse(400, "The current password is wrong");
        setPassword(user, s(body, "password"), s(body, "confirmPassword"));
        return ok(null, "Your password has been changed");
    }

    private void setPassword(JsonObject user, String password, String confirmation) {
        if (blank(password) || password.length() < 6)
            throw refuse(400, "The password must be at least 6 characters");
        if (!password.equals(confirmation))
            throw refuse(400, "The passwords do not match");
        user.addProperty("password", password);
    }

    synchronized JsonObject requestOtp(JsonObject body) {
        String recipient = s(body, "recipient");
        if (blank(recipient))
            throw refuse(400, "Enter the mobile number");
        String secret = UUID.randomUUID().toString();
        otps.put(secret, o("recipient", recipient, "code", code(recipient, CODE_LENGTH)));
        return ok(o("recipient", recipient, "secret", secret, "otpLength", CODE_LENGTH), "The code was sent to " + recipient);
    }

    synchronized JsonObject verifyOtp(String callerToken, JsonObject body) {
        JsonObject otp = otps.get(s(body, "secret"));
        if (otp == null || !s(otp, "recipient").equals(s(body, "recipient")) || !s(otp, "code").equals(s(body, "otp")))
            throw refuse(400, "The code is wrong");
        otps.remove(s(body, "secret"));
        String token = UUID.randomUUID().toString();
        long expiresAt = System.currentTimeMillis() / 1000 + 600;
        verifications.put(token, o("recipient", s(otp, "recipient"), "expires_at", expiresAt));
        JsonObject user = userBy(s(otp, "recipient"));
        if (user != null)
            user.addProperty("mobileVerified", true);
        return ok(o("session", user == null ? null : newSession(callerToken, user), "recipient", s(otp, "recipient"),
                "verification_token", token, "expires_at", expiresAt));
    }

    private String verified(JsonObject body) {
        JsonObject verification = verifications.get(s(body, "verification_token"));
        if (verification == null || !s(verification, "recipient").equals(s(body, "recipient"))
                || i(verification, "expires_at") < System.currentTimeMillis() / 1000)
            throw refuse(400, "The verification has expired, ask for a new code");
        verifications.remove(s(body, "verification_token"));
        return s(verification, "recipient");
    }

    synchronized JsonObject signUpWithOtp(String token, JsonObject body) {
        if (userBy(s(body, "recipient")) != null)
            throw refuse(400, "A user with this mobile number already exists");
        String mobile = verified(body);
        return ok(o("session", newSession(token, newUser(s(body, "name"), mobile, s(body, "email"), s(body, "password"), true))), "Signed up");
    }

    synchronized JsonObject resetPasswordWithOtp(JsonObject body) {
        JsonObject user = found(userBy(s(body, "recipient")), "No account was found with this information.");
        verified(body);
        setPassword(user, s(body, "password"), s(body, "password_confirmation"));
        return ok(null, "Your password has been changed");
    }

    synchronized JsonObject disabilities(String token) {
        JsonObject settings = obj(signedIn(token), "settings");
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject disability : list("disabilities")) {
            JsonObject json = disability.deepCopy();
            if (settings.has(s(disability, "key")))
                json.add("value", settings.get(s(disability, "key")));
            result.add(json);
        }
        return ok(array(result));
    }

    synchronized JsonObject updateSettings(String token, JsonObject body) {
        JsonObject user = signedIn(token);
        JsonObject settings = obj(user, "settings");
        for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
            if (find(list("disabilities"), "key", entry.getKey()) == null)
                throw refuse(400, "Unknown setting " + entry.getKey());
            settings.addProperty(entry.getKey(), b(body, entry.getKey()));
        }
        user.add("settings", settings);
        return ok(null, "The settings are saved");
    }

    synchronized JsonObject bankGateways() {
        return ok(array(list("bankGateways")));
    }

    synchronized JsonObject addContact(String token, JsonObject body) {
        if (blank(s(body, "text")))
            throw refuse(400, "Write your message");
        JsonObject user = user(token);
        JsonObject contact = body.deepCopy();
        contact.addProperty("userId", s(user, "id"));
        list("contacts").add(contact);
        return ok(null, "Your message has been sent");
    }

    // ---------------------------------------------------------------- regions

    private JsonObject city(String idOrSlug) {
        JsonObject city = find(list("cities"), "id", idOrSlug);
        return city != null ? city : find(list("cities"), "slug", idOrSlug);
    }

    private static double[] point(String text) {
        String[] parts = text.trim().split("[ ,]+");
        return new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1])};
    }

    /** The neighborhood whose "area" polygon ([[lat, lon], ...]) holds the point, or null. */
    JsonObject neighborhoodAt(double lat, double lon) {
        for (JsonObject neighborhood : list("neighborhoods")) {
            JsonArray area = a(neighborhood, "area");
            boolean inside = false;
            for (int k = 0, j = area.size() - 1; k < area.size(); j = k++) {
                double latK = area.get(k).getAsJsonArray().get(0).getAsDouble(), lonK = area.get(k).getAsJsonArray().get(1).getAsDouble();
                double latJ = area.get(j).getAsJsonArray().get(0).getAsDouble(), lonJ = area.get(j).getAsJsonArray().get(1).getAsDouble();
                if ((lonK > lon) != (lonJ > lon) && lat < (latJ - latK) * (lon - lonK) / (lonJ - lonK) + latK)
                    inside = !inside;
            }
            if (inside)
                return neighborhood;
        }
        return null;
    }

    private JsonObject neighborhoodAt(String point) {
        double[] latLon = point(point);
        return neighborhoodAt(latLon[0], latLon[1]);
    }

    private List<JsonObject> deliveringTo(String neighborhoodId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject restaurant : list("restaurants"))
            if (zone(restaurant, neighborhoodId) != null)
                result.add(restaurant);
        return result;
    }

    JsonObject neighborhoodJson(JsonObject neighborhood) {
        if (neighborhood == null)
            return null;
        JsonObject city = city(s(neighborhood, "cityId"));
        JsonObject json = without(neighborhood, "area");
        json.addProperty("cityName", s(city, "name"));
        json.addProperty("citySlug", s(city, "slug"));
        json.addProperty("count", deliveringTo(s(neighborhood, "id")).size());
        return json;
    }

    synchronized JsonObject neighborhoodsByCity(String cityId) {
        JsonObject city = found(city(cityId), "The city was not found");
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject neighborhood : list("neighborhoods"))
            if (s(city, "id").equals(s(neighborhood, "cityId")))
                result.add(neighborhoodJson(neighborhood));
        return ok(array(result));
    }

    synchronized JsonObject neighborhoodBySlug(String slug) {
        return ok(neighborhoodJson(found(find(list("neighborhoods"), "slug", slug), "The neighborhood was not found")));
    }

    synchronized JsonObject searchInfo(String point) {
        JsonObject neighborhood = found(neighborhoodAt(point), "We do not serve this area yet");
        return ok(o("count", deliveringTo(s(neighborhood, "id")).size(), "neighbourhood", neighborhoodJson(neighborhood)));
    }

    /** Parsimap's reverse geocoding: not in the BaseResponse envelope. */
    synchronized JsonObject reverseGeocode(double lat, double lon) {
        JsonObject neighborhood = neighborhoodAt(lat, lon);
        return o("localAddress", neighborhood == null ? null : s(neighborhood, "name") + "، " + s(city(s(neighborhood, "cityId")), "name"));
    }

    // ---------------------------------------------------------------- restaurants

    JsonObject restaurant(String idOrSlug) {
        JsonObject restaurant = find(list("restaurants"), "id", idOrSlug);
        return found(restaurant != null ? restaurant : find(list("restaurants"), "slug", idOrSlug), "The restaurant was not found");
    }

    private String cityOf(JsonObject restaurant) {
        return s(find(list("neighborhoods"), "id", s(restaurant, "neighborhoodId")), "cityId");
    }

    /** The restaurant's delivery zone ("deliveryZoneList": {id: {price, minTime, maxTime, neighborhoods}}) that holds the neighborhood. */
    JsonObject zone(JsonObject restaurant, String neighborhoodId) {
        for (Map.Entry<String, JsonElement> entry : obj(restaurant, "deliveryZoneList").entrySet())
            for (JsonElement id : a(entry.getValue().getAsJsonObject(), "neighborhoods"))
                if (id.getAsString().equals(neighborhoodId)) {
                    JsonObject zone = entry.getValue().getAsJsonObject().deepCopy();
                    zone.addProperty("id", entry.getKey());
                    return zone;
                }
        return null;
    }

    private List<JsonObject> foods(JsonObject restaurant) {
        List<JsonObject> foods = new ArrayList<>();
        for (JsonElement section : a(restaurant, "menuSections"))
            for (JsonElement food : a(section.getAsJsonObject(), "foods"))
                foods.add(food.getAsJsonObject());
        return foods;
    }

    private JsonObject food(String foodId) {
        for (JsonObject restaurant : list("restaurants")) {
            JsonObject food = find(foods(restaurant), "id", foodId);
            if (food != null)
                return food;
        }
        return null;
    }

    private static int minutes(String clock) {
        String[] parts = clock.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    /** Minutes until the restaurant opens: 0 when open now, -1 when it opens no more today. "openingInfo" is keyed "1" (Saturday) to "7". */
    int minutesToOpen(JsonObject restaurant) {
        JsonObject opening = obj(restaurant, "openingInfo");
        if (opening.size() == 0)
            return 0;
        LocalDateTime now = now();
        int day = now.getDayOfWeek().getValue() % 7 + 2;
        day = day > 7 ? day - 7 : day;
        int minute = now.getHour() * 60 + now.getMinute(), next = -1;
        for (JsonElement slot : a(opening, String.valueOf(day))) {
            int start = minutes(s(slot.getAsJsonObject(), "start")), end = minutes(s(slot.getAsJsonObject(), "end"));
            if (start <= end ? minute >= start && minute < end : minute >= start || minute < end)
                return 0;
            if (start > minute && (next < 0 || start - minute < next))
                next = start - minute;
        }
        return next;
    }

    private JsonObject tag(String id) {
        for (String kind : new String[]{"restaurantTypes", "foodTypes"}) {
            JsonObject tag = find(jsonObjects(a(tags, kind)), "id", id);
            if (tag != null)
                return tag;
        }
        return null;
    }

    private static List<JsonObject> jsonObjects(JsonArray array) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement item : array)
            items.add(item.getAsJsonObject());
        return items;
    }

    private JsonArray restaurantTags(JsonObject restaurant, String kind) {
        JsonArray result = new JsonArray();
        for (JsonElement id : a(restaurant, "tagIds"))
            if (find(jsonObjects(a(tags, kind)), "id", id.getAsString()) != null)
                result.add(tag(id.getAsString()));
        return result;
    }

    private boolean wished(JsonObject user, String model, String id) {
        for (JsonObject wish : list("wishes"))
            if (user != null && s(user, "id").equals(s(wish, "userId")) && model.equals(s(wish, "model")) && id.equals(s(wish, "id")))
                return true;
        return false;
    }

    private List<JsonObject> commentsOf(JsonObject restaurant) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject comment : list("comments"))
            if (s(restaurant, "id").equals(s(comment, "restaurantId")))
                result.add(0, comment);
        return result;
    }

    /** The RestaurantBase fields, computed: opening state, rating, wish. */
    private JsonObject restaurantBase(JsonObject restaurant, JsonObject user) {
        JsonObject json = new JsonObject();
        for (String key : new String[]{"id", "name", "slug", "point", "profile", "cover", "coverSmall", "deliveryName",
                "deliveryIcon", "isNew", "isRecommended", "financialLevel", "labels"})
            if (restaurant.has(key))
                json.add(key, restaurant.get(key));
        List<JsonObject> comments = commentsOf(restaurant);
        float rate = 0;
        for (JsonObject comment : comments)
            rate += i(comment, "overall");
        json.addProperty("commentCount", comments.size());
        json.addProperty("rateAverage", comments.isEmpty() ? 0 : rate / comments.size());
        int toOpen = minutesToOpen(restaurant);
        json.addProperty("isOpen", toOpen == 0);
        if (toOpen > 0)
            json.add("nextActivationTime", toOpen < 60 ? o("time", toOpen, "unit", "m") : o("time", (toOpen + 59) / 60, "unit", "h"));
        json.addProperty("isWish", wished(user, "restaurant", s(restaurant, "id")));
        return json;
    }

    /** A restaurant of a list (Restaurant): with the delivery price to the neighborhood and the best food sale. */
    private JsonObject restaurantJson(JsonObject restaurant, JsonObject user, String neighborhoodId) {
        JsonObject json = restaurantBase(restaurant, user);
        JsonObject zone = zone(restaurant, neighborhoodId);
        int deliveryPrice = zone != null ? i(zone, "price") : -1, sale = 0;
        if (zone == null)
            for (Map.Entry<String, JsonElement> entry : obj(restaurant, "deliveryZoneList").entrySet())
                if (deliveryPrice < 0 || i(entry.getValue().getAsJsonObject(), "price") < deliveryPrice)
                    deliveryPrice = i(entry.getValue().getAsJsonObject(), "price");
        for (JsonObject food : foods(restaurant))
            if (i(food, "lastPrice") > i(food, "price"))
                sale = Math.max(sale, Math.round(100f * (i(food, "lastPrice") - i(food, "price")) / i(food, "lastPrice")));
        json.addProperty("deliveryPrice", Math.max(0, deliveryPrice));
        json.addProperty("salePercentage", sale);
        json.add("neighborhood", neighborhoodJson(find(list("neighborhoods"), "id", s(restaurant, "neighborhoodId"))));
        json.add("restaurantTypes", restaurantTags(restaurant, "restaurantTypes"));
        return json;
    }

    private JsonObject foodJson(JsonObject restaurant, JsonObject food, JsonObject user, boolean open) {
        JsonObject json = food.deepCopy();
        int votes = 0, sum = 0;
        for (JsonObject comment : list("comments")) {
            JsonElement quality = obj(comment, "foodQuality").get(s(food, "id"));
            if (quality != null) {
                votes++;
                sum += quality.getAsInt();
            }
        }
        json.addProperty("restaurantId", s(restaurant, "id"));
        json.addProperty("open", open && (!food.has("enabled") || b(food, "enabled")));
        json.addProperty("wish", wished(user, "food", s(food, "id")));
        json.addProperty("vote", votes == 0 ? 0 : (float) sum / votes);
        json.addProperty("voteCount", votes);
        return json;
    }

    synchronized JsonObject restaurantMenu(String token, String idOrSlug, String lat, String lon) {
        JsonObject restaurant = restaurant(idOrSlug), user = user(token);
        JsonObject json = without(restaurant, "tagIds", "neighborhoodId");
        for (Map.Entry<String, JsonElement> entry : restaurantBase(restaurant, user).entrySet())
            json.add(entry.getKey(), entry.getValue());
        boolean open = b(json, "isOpen");
        JsonArray sections = new JsonArray();
        for (JsonElement section : a(restaurant, "menuSections")) {
            JsonObject sectionJson = section.getAsJsonObject().deepCopy();
            JsonArray foods = new JsonArray();
            for (JsonElement food : a(section.getAsJsonObject(), "foods"))
                foods.add(foodJson(restaurant, food.getAsJsonObject(), user, open));
            sectionJson.add("foods", foods);
            sections.add(sectionJson);
        }
        json.add("menuSections", sections);
        for (String[] kind : new String[][]{{"type", "restaurantTypes"}, {"foodTypes", "foodTypes"}}) {
            JsonObject map = new JsonObject();
            for (JsonElement tag : restaurantTags(restaurant, kind[1]))
                map.add(s(tag.getAsJsonObject(), "id"), tag);
            json.add(kind[0], map);
        }
        json.add("neighborhood", neighborhoodJson(find(list("neighborhoods"), "id", s(restaurant, "neighborhoodId"))));
        json.addProperty("userSetLocation", !blank(lat) && !blank(lon));
        return ok(json);
    }

    synchronized JsonObject search(String token, Map<String, String> query) {
        JsonObject user = user(token);
        String cityId = query.get("cityId"), chainId = query.get("chainId"), point = query.get("point"), text = query.get("query");
        int sort = SORTS.indexOf(text); // the restaurant list sends its chosen sort where a search sends its text
        if (sort >= 0)
            text = null;
        String neighborhoodId = null;
        if (!blank(point)) {
            JsonObject neighborhood = neighborhoodAt(point);
            neighborhoodId = neighborhood == null ? "" : s(neighborhood, "id");
        }
        JsonObject city = blank(cityId) ? null : city(cityId);
        List<String> filters = new ArrayList<>();
        for (Map.Entry<String, String> entry : query.entrySet())
            if (!entry.getKey().matches("cityId|chainId|point|query|page") && "1".equals(entry.getValue()))
                filters.add(entry.getKey());
        List<JsonObject> restaurants = new ArrayList<>(), withFoods = new ArrayList<>();
        Map<String, Integer> tagsCount = new LinkedHashMap<>();
        int foodCount = 0;
        for (JsonObject restaurant : list("restaurants")) {
            List<String> tagIds = new ArrayList<>();
            for (JsonElement id : a(restaurant, "tagIds"))
                tagIds.add(id.getAsString());
            if (!blank(cityId) && (city == null || !s(city, "id").equals(cityOf(restaurant)))
                    || !blank(chainId) && !chainId.equals(s(obj(restaurant, "chainData"), "id"))
                    || neighborhoodId != null && zone(restaurant, neighborhoodId) == null || !tagIds.containsAll(filters))
                continue;
            if (blank(text) || s(restaurant, "name").toLowerCase().contains(text.toLowerCase())) {
                restaurants.add(restaurantJson(restaurant, user, neighborhoodId));
                for (String id : tagIds)
                    tagsCount.put(id, tagsCount.containsKey(id) ? tagsCount.get(id) + 1 : 1);
            }
            if (!blank(text)) {
                JsonArray foods = new JsonArray();
                for (JsonObject food : foods(restaurant))
                    if (s(food, "name").toLowerCase().contains(text.toLowerCase()))
                        foods.add(foodJson(restaurant, food, user, minutesToOpen(restaurant) == 0));
                if (foods.size() > 0) {
                    JsonObject json = restaurantJson(restaurant, user, neighborhoodId);
                    json.add("foods", foods);
                    withFoods.add(json);
                    foodCount += foods.size();
                }
            }
        }
        if (sort >= 0)
            restaurants.sort(order(sort, neighborhoodId));
        List<JsonObject> counts = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : tagsCount.entrySet())
            counts.add(o("key", Integer.valueOf(entry.getKey()), "doc_count", entry.getValue()));
        JsonObject restaurantData = o("count", restaurants.size(), "restaurantCount", restaurants.size(), // a list gets them all, a search pages
                "data", array(blank(text) ? restaurants : page(restaurants, query.get("page"))), "tagsCount", array(counts));
        JsonObject foodData = o("count", foodCount, "restaurantCount", withFoods.size(), "data", array(page(withFoods, query.get("page"))));
        int mustSelected = restaurants.isEmpty() && foodCount > 0 ? 0 : 1; // the app opens results tab 1 - mustSelected: 1 restaurants (tab 0), 0 foods (tab 1)
        return ok(o("restaurantData", restaurantData, "foodData", foodData, "itemCount", restaurants.size() + foodCount,
                "mustSelected", mustSelected), restaurants.isEmpty() && foodCount == 0 ? "No restaurant was found here" : null);
    }

    /** The app's sort tags (R.array.RestaurantSortingTags), in its order. */
    static final List<String> SORTS = java.util.Arrays.asList("Lowest price", "Best rated", "Fastest delivery", "Newest");

    /** The list's order for a sort: the lowest delivery price, the best rate, the shortest delivery time, the newest first. */
    private java.util.Comparator<JsonObject> order(int sort, String neighborhoodId) {
        if (sort == 0)
            return (x, y) -> i(x, "deliveryPrice") - i(y, "deliveryPrice");
        if (sort == 1)
            return (x, y) -> Float.compare(y.get("rateAverage").getAsFloat(), x.get("rateAverage").getAsFloat());
        if (sort == 2)
            return (x, y) -> i(zone(restaurant(s(x, "id")), neighborhoodId), "minTime") - i(zone(restaurant(s(y, "id")), neighborhoodId), "minTime");
        return (x, y) -> i(y, "id") - i(x, "id");
    }

    synchronized JsonObject autocomplete(String cityId, String text) {
        JsonObject city = blank(cityId) ? null : found(city(cityId), "The city was not found");
        List<JsonObject> restaurants = new ArrayList<>(), foods = new ArrayList<>();
        List<String> keywords = new ArrayList<>();
        String q = text == null ? "" : text.toLowerCase();
        for (JsonObject restaurant : list("restaurants")) {
            if (city != null && !s(city, "id").equals(cityOf(restaurant)))
                continue;
            if (s(restaurant, "name").toLowerCase().contains(q))
                restaurants.add(o("name", s(restaurant, "name"), "slug", s(restaurant, "slug")));
            for (JsonObject food : foods(restaurant))
                if (s(food, "name").toLowerCase().contains(q) && !keywords.contains(s(food, "name"))) {
                    keywords.add(s(food, "name"));
                    foods.add(o("keyword", s(food, "name")));
                }
        }
        return ok(o("restaurants", o("data", array(page(restaurants, "1"))), "foods", o("data", array(page(foods, "1")))));
    }

    synchronized JsonObject restaurantTags() {
        JsonObject result = new JsonObject();
        for (String kind : new String[]{"restaurantTypes", "foodTypes"}) {
            JsonArray items = new JsonArray();
            for (JsonObject tag : jsonObjects(a(tags, kind))) {
                int count = 0;
                for (JsonObject restaurant : list("restaurants"))
                    if (a(restaurant, "tagIds").contains(new JsonPrimitive(s(tag, "id"))))
                        count++;
                JsonObject json = tag.deepCopy();
                json.addProperty("count", count);
                items.add(json);
            }
            result.add(kind, items);
        }
        return ok(result);
    }

    synchronized JsonObject banners(String alias) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject banner : list("banners"))
            if (alias != null && alias.equals(s(banner, "alias")))
                result.add(without(banner, "alias"));
        return ok(o(Character.toLowerCase(alias.charAt(0)) + alias.substring(1), array(result)));
    }

    // ---------------------------------------------------------------- addresses

    private JsonObject addressJson(JsonObject address, JsonObject restaurant) {
        JsonObject neighborhood = find(list("neighborhoods"), "id", s(address, "neighborhoodId"));
        JsonObject json = without(address, "owner");
        json.addProperty("cityId", s(neighborhood, "cityId"));
        json.addProperty("cityName", s(city(s(neighborhood, "cityId")), "name"));
        json.addProperty("neighborhoodName", s(neighborhood, "name"));
        JsonObject zone = restaurant == null ? null : zone(restaurant, s(address, "neighborhoodId"));
        if (zone != null) {
            json.addProperty("deliveryZoneId", s(zone, "id"));
            json.addProperty("deliveryZonePrice", i(zone, "price"));
        }
        return json;
    }

    private JsonObject orgAddressJson(JsonObject userAddress, JsonObject restaurant) {
        JsonObject base = orgBaseAddress(s(userAddress, "organizationAddressId"));
        JsonObject json = addressJson(base, restaurant);
        json.addProperty("id", s(userAddress, "id"));
        json.addProperty("addressComplete", s(base, "complete"));
        json.addProperty("organizationAddressId", s(base, "id"));
        json.addProperty("addressDescription", s(userAddress, "addressDescription"));
        return json;
    }

    private JsonObject orgBaseAddress(String id) {
        for (JsonObject organization : list("organizations")) {
            JsonObject address = find(jsonObjects(a(organization, "addresses")), "id", id);
            if (address != null)
                return address;
        }
        return null;
    }

    private JsonObject owned(String listName, String id, JsonObject user, String message) {
        JsonObject item = find(list(listName), "id", id);
        if (item == null || !s(user, "id").equals(s(item, "owner")))
            throw refuse(404, message);
        return item;
    }

    synchronized JsonObject addresses(String token, String restaurantId) {
        JsonObject user = signedIn(token);
        JsonObject restaurant = blank(restaurantId) ? null : restaurant(restaurantId);
        List<JsonObject> addresses = new ArrayList<>(), orgAddresses = new ArrayList<>();
        for (JsonObject address : list("addresses"))
            if (s(user, "id").equals(s(address, "owner")))
                addresses.add(addressJson(address, restaurant));
        for (JsonObject address : list("orgAddresses"))
            if (s(user, "id").equals(s(address, "owner")))
                orgAddresses.add(orgAddressJson(address, restaurant));
        return ok(o("addressList", array(addresses), "userOrganizationAddressList", array(orgAddresses)));
    }

    private void fillAddress(JsonObject address, JsonObject body) {
        if (blank(s(body, "name")) || blank(s(body, "complete")))
            throw refuse(400, "Enter the name and the address");
        JsonObject point = obj(body, "point");
        JsonObject neighborhood = blank(s(body, "neighborhoodId")) ? point.size() == 0 ? null
                : neighborhoodAt(point.get("lat").getAsDouble(), point.get("lon").getAsDouble())
                : find(list("neighborhoods"), "id", s(body, "neighborhoodId"));
        if (neighborhood == null)
            throw refuse(400, "This address is outside the areas we serve");
        address.addProperty("name", s(body, "name"));
        address.addProperty("complete", s(body, "complete"));
        address.addProperty("neighborhoodId", s(neighborhood, "id"));
        address.add("point", point.size() == 0 ? o("lat", neighborhood.get("mapCenterLatitude"), "lon", neighborhood.get("mapCenterLongitude")) : point);
    }

    synchronized JsonObject saveAddress(String token, JsonObject body) {
        JsonObject user = signedIn(token);
        JsonObject address = o("id", id(), "owner", s(user, "id"));
        fillAddress(address, body);
        list("addresses").add(address);
        return ok(addressJson(address, null), "The address is saved");
    }

    synchronized JsonObject updateAddress(String token, JsonObject body) {
        JsonObject address = owned("addresses", s(body, "id"), signedIn(token), "The address was not found");
        fillAddress(address, body);
        return ok(addressJson(address, null), "The address is saved");
    }

    synchronized JsonObject deleteAddress(String token, String id) {
        list("addresses").remove(owned("addresses", id, signedIn(token), "The address was not found"));
        return ok(null, "The address is deleted");
    }

    private JsonObject organization(JsonObject user) {
        JsonObject organization = find(list("organizations"), "registerCode", s(user, "organizationCode"));
        if (organization == null)
            throw refuse(403, "You are not a member of an organization");
        return organization;
    }

    synchronized JsonObject organizationAddresses(String token) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject address : jsonObjects(a(organization(signedIn(token)), "addresses"))) {
            JsonObject json = addressJson(address, null);
            result.add(o("id", i(address, "id"), "name", s(json, "name"), "complete", s(json, "complete"),
                    "cityName", s(json, "cityName"), "neighborhoodName", s(json, "neighborhoodName")));
        }
        return ok(array(result));
    }

    synchronized JsonObject saveOrgAddress(String token, JsonObject body) {
        JsonObject user = signedIn(token);
        String baseId = s(body, "organ_address_id");
        if (find(jsonObjects(a(organization(user), "addresses")), "id", baseId) == null)
            throw refuse(404, "The organization address was not found");
        JsonObject address = o("id", id(), "owner", s(user, "id"), "organizationAddressId", baseId, "addressDescription", s(body, "description"));
        list("orgAddresses").add(address);
        return ok(orgAddressJson(address, null), "The address is saved");
    }

    synchronized JsonObject updateOrgAddress(String token, JsonObject body) {
        JsonObject address = owned("orgAddresses", s(body, "id"), signedIn(token), "The address was not found");
        address.addProperty("addressDescription", s(body, "description"));
        return ok(orgAddressJson(address, null), "The address is saved");
    }

    synchronized JsonObject deleteOrgAddress(String token, JsonObject body) {
        list("orgAddresses").remove(owned("orgAddresses", s(body, "id"), signedIn(token), "The address was not found"));
        return ok(null, "The address is deleted");
    }

    /** The zone of the restaurant that holds a user's address ("user") or organization address ("organ"). */
    private JsonObject deliveryZone(JsonObject user, JsonObject restaurant, String addressId, String model) {
        JsonObject address = "organ".equals(model)
                ? orgBaseAddress(s(owned("orgAddresses", addressId, user, "The address was not found"), "organizationAddressId"))
                : owned("addresses", addressId, user, "The address was not found");
        JsonObject zone = zone(restaurant, s(address, "neighborhoodId"));
        if (zone == null)
            throw refuse(400, "The restaurant does not deliver to this address");
        zone.addProperty("addressId", addressId);
        return zone;
    }

    // ---------------------------------------------------------------- baskets and prices

    private JsonObject basket(String owner, JsonObject restaurant) {
        for (JsonObject order : list("orders"))
            if (owner.equals(s(order, "owner")) && s(restaurant, "id").equals(s(order, "restaurantId")) && !b(order, "placed"))
                return order;
        JsonObject basket = o("id", id(), "owner", owner, "restaurantId", s(restaurant, "id"), "items", new JsonObject(), "deliveryType", false);
        list("orders").add(basket);
        return basket;
    }

    /** A basket item priced from the menu: the food must be on it and enabled, the options from its groups, within their limits. */
    private JsonObject basketItem(JsonObject restaurant, String foodId, int count, JsonArray options) {
        JsonObject food = find(foods(restaurant), "id", foodId);
        if (food == null)
            throw refuse(400, "The food is not on the menu");
        if (food.has("enabled") && !b(food, "enabled"))
            throw refuse(400, s(food, "name") + " is not available now");
        List<String> chosen = new ArrayList<>();
        for (JsonElement option : options)
            chosen.add(s(option.getAsJsonObject(), "foodOptionId"));
        List<JsonObject> picked = new ArrayList<>();
        int price = i(food, "price");
        for (JsonElement group : a(food, "options")) {
            int inGroup = 0;
            for (JsonElement option : a(group.getAsJsonObject(), "options"))
                if (chosen.contains(s(option.getAsJsonObject(), "foodOptionId"))) {
                    inGroup++;
                    picked.add(option.getAsJsonObject());
                    price += i(option.getAsJsonObject(), "foodOptionPrice");
                }
            if (i(group.getAsJsonObject(), "groupRequired") > 0 && inGroup == 0)
                throw refuse(400, "Choose " + s(group.getAsJsonObject(), "groupName"));
            int limit = i(group.getAsJsonObject(), "groupMaxSelectionLimit");
            if (limit > 0 && inGroup > limit)
                throw refuse(400, "Choose at most " + limit + " of " + s(group.getAsJsonObject(), "groupName"));
        }
        if (picked.size() != chosen.size())
            throw refuse(400, "The option is not on the menu");
        Collections.sort(picked, (x, y) -> Integer.parseInt(s(x, "foodOptionId")) - Integer.parseInt(s(y, "foodOptionId")));
        String key = foodId;
        for (JsonObject option : picked)
            key += "-" + s(option, "foodOptionId");
        return o("orderItemFoodId", foodId, "itemCount", count, "foodPrice", i(food, "price"), "foodName", s(food, "name"),
                "lastPrice", i(food, "lastPrice"), "image", s(food, "image"), "options", array(picked), "basketOrderItemKey", key,
                "unitPrice", price);
    }

    /** The sums of a basket: food (with options), VAT on the food, packaging, delivery to the zone (none for pickup), total. */
    JsonObject amounts(JsonObject basket, JsonObject zone) {
        JsonObject restaurant = find(list("restaurants"), "id", s(basket, "restaurantId"));
        int food = 0, count = 0;
        for (Map.Entry<String, JsonElement> item : obj(basket, "items").entrySet()) {
            count += i(item.getValue().getAsJsonObject(), "itemCount");
            food += i(item.getValue().getAsJsonObject(), "unitPrice") * i(item.getValue().getAsJsonObject(), "itemCount");
        }
        int vat = Math.round(i(obj(restaurant, "contract"), "foodVat") / 100f * food);
        int pack = count == 0 ? 0 : i(restaurant, "packagingPrice");
        int carry = b(basket, "deliveryType") || zone == null ? 0 : i(zone, "price");
        return o("food", food, "count", count, "vat", vat, "pack", pack, "carry", carry, "total", food + vat + pack + carry);
    }

    private JsonObject basketJson(JsonObject basket) {
        JsonObject restaurant = find(list("restaurants"), "id", s(basket, "restaurantId"));
        JsonObject zone = blank(s(basket, "deliveryZoneId")) ? null : o("id", s(basket, "deliveryZoneId"), "price", i(basket, "deliveryZonePrice"));
        JsonObject sums = amounts(basket, zone);
        JsonObject items = new JsonObject();
        for (Map.Entry<String, JsonElement> item : obj(basket, "items").entrySet())
            items.add(item.getKey(), without(item.getValue().getAsJsonObject(), "unitPrice"));
        return o("id", s(basket, "id"), "restaurantId", s(restaurant, "id"), "restaurantName", s(restaurant, "name"),
                "restaurantAddress", s(restaurant, "address"), "profile", s(restaurant, "profile"),
                "minPriceSendLimit", i(restaurant, "minPriceSendLimit"), "restaurantPackagingPrice", i(restaurant, "packagingPrice"),
                "contractFoodVat", i(obj(restaurant, "contract"), "foodVat"), "vat", i(sums, "vat"), "totalPrice", i(sums, "total"),
                "totalCount", i(sums, "count"), "deliveryType", b(basket, "deliveryType"), "deliveryZoneId", s(zone, "id"),
                "deliveryZonePrice", i(zone, "price"), "items", items);
    }

    synchronized JsonObject getBasket(String token, String restaurantIdOrSlug) {
        return ok(basketJson(basket(owner(token), restaurant(restaurantIdOrSlug))));
    }

    synchronized JsonObject updateBasket(String token, JsonObject body) {
        JsonObject restaurant = restaurant(s(body, "restaurantId"));
        JsonObject basket = basket(owner(token), restaurant);
        JsonObject items = new JsonObject();
        for (JsonElement element : a(body, "items")) {
            JsonObject wanted = element.getAsJsonObject();
            if (i(wanted, "count") <= 0)
                continue;
            JsonObject item = basketItem(restaurant, s(wanted, "foodId"), i(wanted, "count"), a(wanted, "options"));
            JsonObject same = obj(items, s(item, "basketOrderItemKey"));
            item.addProperty("itemCount", i(item, "itemCount") + i(same, "itemCount"));
            items.add(s(item, "basketOrderItemKey"), item);
        }
        basket.add("items", items);
        basket.addProperty("deliveryType", b(body, "deliveryType"));
        return ok(basketJson(basket), "The basket is saved");
    }

    private JsonObject ownedOrder(JsonObject user, String orderId) {
        JsonObject order = find(list("orders"), "id", orderId);
        if (order == null || !s(user, "id").equals(s(order, "owner")))
            throw refuse(404, "The order was not found");
        return order;
    }

    /** A campaign code's discount on a basket: a percent of the food (up to maxAmount) or a fixed amount; an organization's code only with one of its addresses. */
    private int campaignDiscount(JsonObject user, String code, JsonObject sums, String addressModel) {
        JsonObject campaign = find(list("campaigns"), "code", code);
        JsonObject organization = find(list("organizations"), "registerCode", s(user, "organizationCode"));
        if (campaign == null && organization != null && code != null && code.equals(s(obj(organization, "discount"), "code")) && "organ".equals(addressModel))
            campaign = obj(organization, "discount");
        if (campaign == null || blank(code))
            throw refuse(404, "The code is wrong");
        int discount = i(campaign, "percent") > 0 ? Math.round(i(sums, "food") * i(campaign, "percent") / 100f) : i(campaign, "amount");
        if (i(campaign, "maxAmount") > 0)
            discount = Math.min(discount, i(campaign, "maxAmount"));
        return Math.min(discount, i(sums, "total"));
    }

    synchronized JsonObject checkCampaign(String token, Map<String, String> query) {
        JsonObject user = signedIn(token);
        JsonObject basket = ownedOrder(user, query.get("orderId"));
        JsonObject restaurant = find(list("restaurants"), "id", s(basket, "restaurantId"));
        JsonObject zone = blank(query.get("userAddressId")) || b(basket, "deliveryType") ? null
                : deliveryZone(user, restaurant, query.get("userAddressId"), query.get("userAddressModel"));
        JsonObject sums = amounts(basket, zone);
        int discount = campaignDiscount(user, query.get("campaginCode"), sums, query.get("userAddressModel"));
        JsonObject campaign = find(list("campaigns"), "code", query.get("campaginCode"));
        return ok(o("campaignPercent", i(campaign != null ? campaign : obj(organization(user), "discount"), "percent"),
                "discountAmount", discount, "newTotalPrice", i(sums, "total") - discount), "The discount is applied");
    }

    // ---------------------------------------------------------------- VIP packages

    private JsonObject packageOrderJson(JsonObject packageOrder) {
        JsonObject pack = find(list("packages"), "id", s(packageOrder, "packageId"));
        JsonObject json = pack.deepCopy();
        json.addProperty("orderPackageId", s(packageOrder, "orderPackageId"));
        json.addProperty("price", i(packageOrder, "price"));
        json.addProperty("status", 0);
        json.addProperty("deactivateByAdmin", b(packageOrder, "deactivateByAdmin"));
        if (b(packageOrder, "paid")) {
            long paidAt = packageOrder.get("paidAt").getAsLong();
            long days = ("m".equals(s(pack, "durationUnit")) ? 30L : 1L) * i(pack, "duration")
                    - (System.currentTimeMillis() - paidAt) / 86400000L;
            json.addProperty("paidAtDate", date(paidAt));
            json.addProperty("paidAtTime", clock(paidAt));
            json.add("remaining", o("days", Math.max(0, days), "orders", Math.max(0, i(pack, "useCount") - i(packageOrder, "used"))));
            json.addProperty("status", days > 0 && (i(pack, "useCount") == 0 || i(packageOrder, "used") < i(pack, "useCount")) ? 1 : 0);
        }
        return json;
    }

    private JsonObject activePackage(JsonObject user) {
        for (JsonObject packageOrder : list("packageOrders"))
            if (s(user, "id").equals(s(packageOrder, "userId")) && b(packageOrder, "paid") && !b(packageOrder, "deactivateByAdmin")
                    && i(packageOrderJson(packageOrder), "status") == 1)
                return packageOrder;
        return null;
    }

    private List<JsonObject> paidPackageOrders(JsonObject user) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject packageOrder : list("packageOrders"))
            if (s(user, "id").equals(s(packageOrder, "userId")) && b(packageOrder, "paid"))
                result.add(0, packageOrderJson(packageOrder));
        return result;
    }

    synchronized JsonObject packages() {
        return ok(o("packages", array(list("packages"))));
    }

    synchronized JsonObject activePackage(String token) {
        JsonObject packageOrder = activePackage(signedIn(token));
        return ok(packageOrder == null ? null : packageOrderJson(packageOrder));
    }

    synchronized JsonObject packagesForUser(String token) {
        return ok(array(paidPackageOrders(signedIn(token))));
    }

    synchronized JsonObject packageHistory(String token, String page) {
        return ok(o("packages", array(page(paidPackageOrders(signedIn(token)), page))));
    }

    synchronized JsonObject packageOrderDetail(String token, String orderPackageId) {
        JsonObject packageOrder = find(list("packageOrders"), "orderPackageId", orderPackageId);
        if (packageOrder == null || !s(signedIn(token), "id").equals(s(packageOrder, "userId")))
            throw refuse(404, "The package order was not found");
        return ok(packageOrderJson(packageOrder));
    }

    private int packageCodeDiscount(String code, JsonObject pack) {
        JsonObject campaign = find(list("campaigns"), "code", code);
        if (campaign == null)
            throw refuse(404, "The code is wrong");
        int discount = i(campaign, "percent") > 0 ? Math.round(i(pack, "price") * i(campaign, "percent") / 100f) : i(campaign, "amount");
        return Math.min(i(pack, "price"), i(campaign, "maxAmount") > 0 ? Math.min(discount, i(campaign, "maxAmount")) : discount);
    }

    synchronized JsonObject checkPackageCode(String token, String code, String packageId) {
        signedIn(token);
        JsonObject pack = found(find(list("packages"), "id", packageId), "The package was not found");
        int discount = packageCodeDiscount(code, pack);
        return ok(o("campaignPercent", i(find(list("campaigns"), "code", code), "percent"), "discountAmount", discount,
                "newTotalPrice", i(pack, "price") - discount), "The discount is applied");
    }

    /** The active package's discounts on a basket: a percent of the order total and of the delivery, each up to its maximum. */
    private JsonObject vipPrice(JsonObject packageOrder, JsonObject sums) {
        JsonObject campaign = obj(find(list("packages"), "id", s(packageOrder, "packageId")), "campaign");
        int orderDiscount = Math.round(i(sums, "total") * i(campaign, "discountOrderPercent") / 100f);
        if (i(campaign, "maxDiscountOrder") > 0)
            orderDiscount = Math.min(orderDiscount, i(campaign, "maxDiscountOrder"));
        int deliveryDiscount = Math.round(i(sums, "carry") * i(campaign, "discountDeliveryPercent") / 100f);
        if (i(campaign, "maxDiscountDelivery") > 0)
            deliveryDiscount = Math.min(deliveryDiscount, i(campaign, "maxDiscountDelivery"));
        return o("orderTotalPrice", i(sums, "total"), "orderDiscount", orderDiscount, "discountPercent", i(campaign, "discountOrderPercent"),
                "deliveryPrice", i(sums, "carry"), "deliveryDiscount", deliveryDiscount, "newDeliveryPrice", i(sums, "carry") - deliveryDiscount,
                "newOrderTotalPrice", i(sums, "total") - orderDiscount - deliveryDiscount);
    }

    synchronized JsonObject checkPackagePrice(String token, Map<String, String> query) {
        JsonObject user = signedIn(token);
        JsonObject basket = ownedOrder(user, query.get("orderId"));
        JsonObject packageOrder = activePackage(user);
        if (packageOrder == null)
            throw refuse(400, "You have no active VIP package");
        JsonObject zone = blank(query.get("userAddressId")) || b(basket, "deliveryType") ? null
                : deliveryZone(user, find(list("restaurants"), "id", s(basket, "restaurantId")), query.get("userAddressId"), query.get("userAddressModel"));
        return ok(vipPrice(packageOrder, amounts(basket, zone)));
    }

    synchronized JsonObject buyPackage(String token, JsonObject body) {
        JsonObject user = signedIn(token);
        JsonObject pack = found(find(list("packages"), "id", s(body, "packageId")), "The package was not found");
        if (i(pack, "status") != 1)
            throw refuse(400, "The package is sold out");
        if (activePackage(user) != null)
            throw refuse(400, "You already have an active VIP package");
        int price = i(pack, "price") - (blank(s(body, "campaignCode")) ? 0 : packageCodeDiscount(s(body, "campaignCode"), pack));
        JsonObject packageOrder = o("orderPackageId", id(), "userId", s(user, "id"), "packageId", s(pack, "id"), "price", price, "paid", false);
        list("packageOrders").add(packageOrder);
        int wallet = b(body, "useCash") ? Math.min(price, i(user, "cacheBalance")) : 0;
        if (wallet == price) {
            activatePackage(user, packageOrder, wallet);
            return ok(o("url", s(body, "redirectUrl"), "orderPackageId", s(packageOrder, "orderPackageId")), "The package is active");
        }
        JsonObject payment = gatewayPayment(user, "package", price - wallet, wallet, s(body, "bankGatewayId"));
        payment.addProperty("orderPackageId", s(packageOrder, "orderPackageId"));
        return ok(o("url", s(payment, "url"), "orderPackageId", s(packageOrder, "orderPackageId")));
    }

    private void activatePackage(JsonObject user, JsonObject packageOrder, int wallet) {
        pay(user, wallet, "VIP package " + s(packageOrder, "orderPackageId"));
        packageOrder.addProperty("paid", true);
        packageOrder.addProperty("paidAt", System.currentTimeMillis());
    }

    // ---------------------------------------------------------------- payments and wallet

    private void transaction(JsonObject user, int amount, boolean deposit, String description) {
        list("transactions").add(o("userId", s(user, "id"), "amount", amount, "remaining", i(user, "cacheBalance"),
                "created", date(System.currentTimeMillis()) + " " + clock(System.currentTimeMillis()), "description", description, "isDeposit", deposit));
    }

    private void pay(JsonObject user, int wallet, String description) {
        if (wallet <= 0)
            return;
        user.addProperty("cacheBalance", i(user, "cacheBalance") - wallet);
        transaction(user, wallet, false, description);
    }

    private JsonObject gatewayPayment(JsonObject user, String kind, int amount, int wallet, String gatewayId) {
        if (blank(gatewayId) || find(list("bankGateways"), "id", gatewayId) == null)
            throw refuse(400, "Choose a bank gateway");
        String id = id();
        JsonObject payment = o("id", id, "kind", kind, "userId", s(user, "id"), "amount", amount, "wallet", wallet,
                "gateway", gatewayId, "paid", false, "url", baseUrl + "bank/" + id);
        list("payments").add(payment);
        return payment;
    }

    synchronized JsonObject orderItems(String token, String orderId) {
        JsonObject user = signedIn(token);
        JsonObject basket = ownedOrder(user, orderId);
        JsonObject restaurant = find(list("restaurants"), "id", s(basket, "restaurantId"));
        JsonObject sums = amounts(basket, null);
        JsonObject packageOrder = activePackage(user);
        return ok(o("amount", o("type", b(basket, "deliveryType") ? "pickup" : "delivery", "pack", i(sums, "pack"), "tax", i(sums, "vat"),
                "carry", i(sums, "carry"), "total", i(sums, "total"), "balance", i(user, "cacheBalance")),
                "bankgateways", array(list("bankGateways")), "packageData", packageOrder == null ? null : vipPrice(packageOrder, sums),
                "restaurant", restaurantBase(restaurant, user)));
    }

    /** Pays a basket: from the wallet when it holds the whole sum, else through a bank gateway (unpaid until the bank reports it). */
    synchronized JsonObject submitPayment(String token, JsonObject body) {
        JsonObject user = signedIn(token);
        JsonObject order = ownedOrder(user, s(body, "orderId"));
        if (b(order, "placed"))
            throw refuse(400, "The order is already paid");
        JsonObject restaurant = find(list("restaurants"), "id", s(order, "restaurantId"));
        if (minutesToOpen(restaurant) != 0)
            throw refuse(400, "The restaurant is closed now");
        order.addProperty("deliveryType", b(body, "orderDeliveryType"));
        JsonObject zone = b(body, "orderDeliveryType") ? null : deliveryZone(user, restaurant, s(body, "addressId"), s(body, "userAddressModel"));
        JsonObject sums = amounts(order, zone);
        if (i(sums, "count") == 0)
            throw refuse(400, "The basket is empty");
        if (i(sums, "food") < i(restaurant, "minPriceSendLimit"))
            throw refuse(400, "The order is below the restaurant's minimum");
        int discount = 0;
        JsonArray packageData = new JsonArray();
        JsonObject packageOrder = activePackage(user);
        if (i(body, "packageId") > 0 && packageOrder != null && i(body, "packageId") == i(packageOrder, "packageId")) {
            JsonObject vip = vipPrice(packageOrder, sums);
            discount = i(vip, "orderDiscount") + i(vip, "deliveryDiscount");
            packageData.add(o("price", i(vip, "orderDiscount"), "type", "BASKET"));
            packageData.add(o("price", i(vip, "deliveryDiscount"), "type", "DELIVERY"));
            order.addProperty("packageOrderId", s(packageOrder, "orderPackageId"));
        } else if (!blank(s(body, "campaginCode"))) {
            discount = campaignDiscount(user, s(body, "campaginCode"), sums, s(body, "userAddressModel"));
            order.add("campaign", o("code", s(body, "campaginCode"), "amount", discount));
        }
        int total = i(sums, "total") - discount;
        order.add("amount", o("type", zone == null ? "pickup" : "delivery", "pack", i(sums, "pack"), "tax", i(sums, "vat"),
                "carry", i(sums, "carry"), "total", i(sums, "total"), "balance", i(user, "cacheBalance")));
        order.add("packageData", packageData);
        order.addProperty("description", s(body, "orderDescription"));
        order.add("zone", zone);
        order.addProperty("addressModel", s(body, "userAddressModel"));
        int wallet = b(body, "accCharge") ? Math.min(total, i(user, "cacheBalance")) : 0;
        boolean firstOrder = ordersOf(s(user, "id")).isEmpty();
        if (wallet == total) {
            placeOrder(user, order, wallet);
            return ok(o("orderId", o("orderId", s(order, "id"), "paymentAmount", total, "userCacheBalance", i(user, "cacheBalance")),
                    "firstOrder", firstOrder), "The order is placed");
        }
        JsonObject payment = gatewayPayment(user, "order", total - wallet, wallet, s(body, "bankgate"));
        payment.addProperty("orderId", s(order, "id"));
        return ok(o("url", s(payment, "url"), "orderId", o("orderId", s(order, "id"), "paymentAmount", total - wallet,
                "userCacheBalance", i(user, "cacheBalance")), "firstOrder", firstOrder));
    }

    private void placeOrder(JsonObject user, JsonObject order, int wallet) {
        pay(user, wallet, "Order " + s(order, "id"));
        order.addProperty("placed", true);
        order.addProperty("statusId", 1);
        order.addProperty("paidAt", System.currentTimeMillis());
        order.addProperty("firstOrder", ordersOf(s(user, "id")).isEmpty());
        JsonObject packageOrder = find(list("packageOrders"), "orderPackageId", s(order, "packageOrderId"));
        if (packageOrder != null)
            packageOrder.addProperty("used", i(packageOrder, "used") + 1);
    }

    synchronized JsonObject increaseByAmount(String token, JsonObject body) {
        JsonObject user = signedIn(token);
        if (!b(body, "acceptConditions"))
            throw refuse(400, "Accept the terms first");
        if (blank(s(body, "payAmount")) || !s(body, "payAmount").matches("\\d+") || i(body, "payAmount") <= 0)
            throw refuse(400, "The amount is not valid");
        return ok(o("url", s(gatewayPayment(user, "wallet", i(body, "payAmount"), 0, s(body, "bankgate")), "url")));
    }

    synchronized JsonObject increaseByGift(String token, JsonObject body) {
        JsonObject user = signedIn(token);
        JsonObject gift = found(find(list("giftCodes"), "code", s(body, "campaignCode")), "The code is wrong");
        JsonArray used = a(user, "usedGifts");
        if (used.contains(new JsonPrimitive(s(gift, "code"))))
            throw refuse(400, "You have used this code");
        used.add(s(gift, "code"));
        user.add("usedGifts", used);
        user.addProperty("cacheBalance", i(user, "cacheBalance") + i(gift, "amount"));
        transaction(user, i(gift, "amount"), true, "Gift code " + s(gift, "code"));
        return ok(o("paymentAmount", i(gift, "amount"), "userCacheBalance", i(user, "cacheBalance")), "Your wallet is charged");
    }

    synchronized JsonObject payments(String token, String page) {
        JsonObject user = signedIn(token);
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject transaction : list("transactions"))
            if (s(user, "id").equals(s(transaction, "userId")))
                result.add(0, without(transaction, "userId"));
        return ok(o("data", array(page(result, page))));
    }

    // ---------------------------------------------------------------- orders

    private List<JsonObject> ordersOf(String userId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject order : list("orders"))
            if (userId.equals(s(order, "owner")) && b(order, "placed"))
                result.add(0, order);
        return result;
    }

    private boolean canComment(JsonObject order) {
        int status = i(order, "statusId");
        return b(order, "placed") && !b(order, "commented") && status != CANCELLED && status != RESTAURANT_REJECTED && status != OPERATOR_REJECTED;
    }

    private JsonObject orderJson(JsonObject order) {
        JsonObject restaurant = find(list("restaurants"), "id", s(order, "restaurantId"));
        List<JsonObject> items = new ArrayList<>();
        for (Map.Entry<String, JsonElement> entry : obj(order, "items").entrySet()) {
            JsonObject item = entry.getValue().getAsJsonObject();
            items.add(o("id", i(item, "orderItemFoodId"), "itemId", i(item, "orderItemFoodId"), "name", s(item, "foodName"),
                    "count", i(item, "itemCount"), "price", i(item, "foodPrice"), "image", s(item, "image"), "options", a(item, "options")));
        }
        String[] latLon = blank(s(restaurant, "point")) ? null : s(restaurant, "point").trim().split("[ ,]+");
        JsonObject json = o("id", s(order, "id"), "date", date(order.get("paidAt").getAsLong()), "time", clock(order.get("paidAt").getAsLong()),
                "statusId", i(order, "statusId"), "status", STATUS_NAMES[i(order, "statusId")], "items", array(items), "amount", order.get("amount"),
                "count", i(amounts(order, null), "count"), "canWriteComment", canComment(order),
                "restaurant", o("name", s(restaurant, "name"), "address", s(restaurant, "address"), "profile", s(restaurant, "profile"),
                        "cityId", cityOf(restaurant), "status", minutesToOpen(restaurant) == 0 ? 1 : 0, "slug", s(restaurant, "slug"),
                        "deliveryName", s(restaurant, "deliveryName"), "deliveryBy", i(restaurant, "deliverBy"),
                        "point", latLon == null ? null : o("lat", Double.parseDouble(latLon[0]), "lon", Double.parseDouble(latLon[1]))),
                "campaign", order.get("campaign"), "description", s(order, "description"),
                "deliveryType", obj(order, "zone").size() == 0 ? "pickup" : "delivery", "city", s(city(cityOf(restaurant)), "name"));
        JsonObject comment = find(list("comments"), "orderId", s(order, "id"));
        if (comment != null)
            json.addProperty("voteRate", i(comment, "overall"));
        return json;
    }

    synchronized JsonObject orders(String token, String page) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject order : page(ordersOf(s(signedIn(token), "id")), page))
            result.add(orderJson(order));
        return ok(o("orderList", array(result)));
    }

    private JsonObject placedOrder(JsonObject user, String orderId) {
        JsonObject order = ownedOrder(user, orderId);
        if (!b(order, "placed"))
            throw refuse(404, "The order was not found");
        return order;
    }

    synchronized JsonObject orderDetail(String token, String orderId) {
        JsonObject user = signedIn(token);
        JsonObject order = placedOrder(user, orderId);
        JsonObject json = orderJson(order);
        json.addProperty("orderId", s(order, "id"));
        json.addProperty("hashId", s(order, "id"));
        json.add("packageData", a(order, "packageData"));
        json.addProperty("delivery_type", s(json, "deliveryType"));
        JsonObject zone = obj(order, "zone");
        JsonObject address = zone.size() == 0 ? null : "organ".equals(s(order, "addressModel"))
                ? orgAddressJson(find(list("orgAddresses"), "id", s(zone, "addressId")), null)
                : addressJson(find(list("addresses"), "id", s(zone, "addressId")), null);
        json.add("user", o("id", Integer.valueOf(s(user, "id")), "name", s(user, "fullName"), "isFirstOrder", b(order, "firstOrder"),
                "address", s(address, "complete"), "addressName", s(address, "name"), "point", address == null ? null : address.get("point")));
        JsonObject comment = find(list("comments"), "orderId", s(order, "id"));
        if (comment != null)
            json.add("comment", userCommentJson(comment));
        return ok(json);
    }

    synchronized JsonObject tracking(String token, String orderId) {
        JsonObject order = placedOrder(signedIn(token), orderId);
        return ok(o("statusId", i(order, "statusId"), "maxDeliveryTime", i(obj(order, "zone"), "maxTime"),
                "elapsedTime", (System.currentTimeMillis() - order.get("paidAt").getAsLong()) / 60000, "crmIsActive", true));
    }

    synchronized JsonObject reportDeliveryProblem(String token, String orderId) {
        JsonObject order = placedOrder(signedIn(token), orderId);
        int status = i(order, "statusId");
        if (status == DELIVERED || status == CANCELLED || status == RESTAURANT_REJECTED || status == OPERATOR_REJECTED)
            throw refuse(400, "This order cannot be reported");
        order.addProperty("statusId", PROBLEM);
        return ok(null, "Your report has been sent");
    }

    synchronized JsonObject reorder(String token, String orderId) {
        JsonObject user = signedIn(token);
        JsonObject order = placedOrder(user, orderId);
        JsonObject restaurant = find(list("restaurants"), "id", s(order, "restaurantId"));
        JsonObject basket = basket(s(user, "id"), restaurant);
        JsonObject items = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : obj(order, "items").entrySet()) {
            JsonObject item = entry.getValue().getAsJsonObject();
            try {
                items.add(entry.getKey(), basketItem(restaurant, s(item, "orderItemFoodId"), i(item, "itemCount"), a(item, "options")));
            } catch (Refused notOnMenuNow) {
                // a food that left the menu, or an option, is not ordered again
            }
        }
        basket.add("items", items);
        return ok(o("restaurantId", s(restaurant, "id"), "restaurantSlug", s(restaurant, "slug")));
    }

    // ---------------------------------------------------------------- comments

    private JsonObject commentJson(JsonObject comment) {
        JsonArray foods = new JsonArray();
        for (Map.Entry<String, JsonElement> entry : obj(comment, "foodQuality").entrySet())
            foods.add(o("id", Integer.valueOf(entry.getKey()), "name", s(food(entry.getKey()), "name"), "quality", entry.getValue().getAsInt()));
        return o("username", s(comment, "username"), "deliveryBy", i(find(list("restaurants"), "id", s(comment, "restaurantId")), "deliverBy"),
                "text", s(comment, "text"), "date", s(comment, "date"), "voteNum", i(comment, "overall"), "replies", new JsonArray(), "foods", foods);
    }

    private JsonObject userCommentJson(JsonObject comment) {
        JsonObject restaurant = find(list("restaurants"), "id", s(comment, "restaurantId"));
        JsonObject json = commentJson(comment);
        json.addProperty("logo", s(restaurant, "profile"));
        json.addProperty("restaurantName", s(restaurant, "name"));
        return json;
    }

    synchronized JsonObject addComment(String token, JsonObject body) {
        JsonObject user = signedIn(token);
        JsonObject order = placedOrder(user, s(body, "orderId"));
        if (!canComment(order))
            throw refuse(400, "You cannot review this order");
        JsonObject review = obj(body, "reviewData");
        if (i(review, "overall") < 1 || i(review, "overall") > 3)
            throw refuse(400, "Choose a rating");
        JsonObject comment = o("orderId", s(order, "id"), "restaurantId", s(order, "restaurantId"), "userId", s(user, "id"),
                "username", s(user, "fullName"), "overall", i(review, "overall"), "text", s(review, "text"),
                "deliverySpeed", i(review, "deliverySpeed"), "foodOverall", i(review, "foodOverall"), "buyExperience", i(review, "buyExperience"),
                "foodQuality", obj(review, "foodQuality"), "date", date(System.currentTimeMillis()));
        list("comments").add(comment);
        order.addProperty("commented", true);
        return ok(null, "Thank you for your review");
    }

    private JsonObject commentsResponse(List<JsonObject> comments, String page, JsonObject user, JsonObject restaurant) {
        List<JsonObject> json = new ArrayList<>();
        for (JsonObject comment : page(comments, page))
            json.add(commentJson(comment));
        JsonObject rateCount = new JsonObject();
        float foodQuality = 0, deliverySpeed = 0;
        int foodVotes = 0, speedVotes = 0;
        for (int rate = 1; rate <= 3; rate++) {
            int count = 0;
            for (JsonObject comment : comments)
                count += i(comment, "overall") == rate ? 1 : 0;
            rateCount.add(String.valueOf(rate), o("avg", comments.isEmpty() ? 0 : Math.round(100f * count / comments.size())));
        }
        for (JsonObject comment : comments) {
            if (i(comment, "foodOverall") > 0) {
                foodQuality += i(comment, "foodOverall");
                foodVotes++;
            }
            if (i(comment, "deliverySpeed") > 0) {
                deliverySpeed += i(comment, "deliverySpeed");
                speedVotes++;
            }
        }
        JsonObject response = o("commentList", array(json), "rateCount", rateCount, "foodQuality", foodVotes == 0 ? 0 : foodQuality / foodVotes,
                "deliverySpeed", speedVotes == 0 ? 0 : deliverySpeed / speedVotes);
        if (user != null && restaurant != null)
            for (JsonObject order : ordersOf(s(user, "id")))
                if (s(restaurant, "id").equals(s(order, "restaurantId")) && canComment(order)) {
                    List<JsonObject> items = new ArrayList<>();
                    for (Map.Entry<String, JsonElement> entry : obj(order, "items").entrySet()) {
                        JsonObject item = entry.getValue().getAsJsonObject();
                        items.add(o("food", foodJson(restaurant, food(s(item, "orderItemFoodId")), user, true),
                                "count", i(item, "itemCount"), "price", i(item, "unitPrice")));
                    }
                    response.add("canWriteComment", o("orderId", s(order, "id"), "items", array(items)));
                    break;
                }
        return ok(response);
    }

    synchronized JsonObject restaurantComments(String token, String restaurantIdOrSlug, String page) {
        JsonObject restaurant = restaurant(restaurantIdOrSlug);
        return commentsResponse(commentsOf(restaurant), page, user(token), restaurant);
    }

    synchronized JsonObject foodComments(String foodId, String page) {
        List<JsonObject> comments = new ArrayList<>();
        for (JsonObject comment : list("comments"))
            if (obj(comment, "foodQuality").has(foodId))
                comments.add(0, comment);
        return commentsResponse(comments, page, null, null);
    }

    synchronized JsonObject userComments(String token, String page) {
        JsonObject user = signedIn(token);
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject comment : list("comments"))
            if (s(user, "id").equals(s(comment, "userId")))
                result.add(0, userCommentJson(comment));
        return ok(o("comments", array(page(result, page))));
    }

    // ---------------------------------------------------------------- wishes

    synchronized JsonObject setWish(String token, JsonObject body, boolean wish) {
        JsonObject user = signedIn(token);
        String model = s(body, "model"), id = s(body, "id");
        if ("restaurant".equals(model))
            restaurant(id);
        else if (!"food".equals(model) || food(id) == null)
            throw refuse(404, "The " + model + " was not found");
        boolean had = wished(user, model, id);
        if (wish && !had)
            list("wishes").add(o("userId", s(user, "id"), "model", model, "id", id));
        if (!wish && had)
            for (JsonObject item : new ArrayList<>(list("wishes")))
                if (s(user, "id").equals(s(item, "userId")) && model.equals(s(item, "model")) && id.equals(s(item, "id")))
                    list("wishes").remove(item);
        return ok(o("id", id, "model", model), wish ? "Added to your favorites" : "Removed from your favorites");
    }

    synchronized JsonObject wishList(String token) {
        JsonObject user = signedIn(token);
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject wish : list("wishes"))
            if (s(user, "id").equals(s(wish, "userId")) && "restaurant".equals(s(wish, "model"))) {
                JsonObject restaurant = restaurant(s(wish, "id"));
                JsonObject json = restaurantBase(restaurant, user);
                json.add("restaurantType", restaurantTags(restaurant, "restaurantTypes"));
                result.add(json);
            }
        return ok(array(result));
    }

    synchronized JsonObject userWishes(String token, String restaurantId) {
        JsonObject user = signedIn(token);
        JsonObject restaurant = blank(restaurantId) ? null : restaurant(restaurantId);
        JsonArray restaurants = new JsonArray(), foods = new JsonArray();
        for (JsonObject wish : list("wishes"))
            if (s(user, "id").equals(s(wish, "userId"))) {
                if ("restaurant".equals(s(wish, "model")))
                    restaurants.add(s(wish, "id"));
                else if (restaurant == null || find(foods(restaurant), "id", s(wish, "id")) != null)
                    foods.add(s(wish, "id"));
            }
        return ok(o("restaurantIds", restaurants, "foodIds", foods));
    }
}
