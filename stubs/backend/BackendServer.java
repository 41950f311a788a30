package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;

/**
 * Stand-in for the app's backend server, which can't be had here. It serves the app on this
 * machine's loopback and keeps users, requests, providers, bookings and ratings in memory:
 * form-encoded POSTs in, JSON out, 10 rows a page, errors as 4xx with a message.
 */
public class BackendServer {
    private HttpServer server;
    private final Map<String, JsonObject> users = new HashMap<>(), sessions = new HashMap<>();
    public final List<JsonObject> requests = new ArrayList<>(), providers = new ArrayList<>(), bookings = new ArrayList<>(), ratings = new ArrayList<>();
    private int lastId;

    static class Refused extends RuntimeException {
        final int status;

        Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /**
     * Starts on the port with the data file's users, and their requests and providers: each list
     * a row of field names, then a row a record.
     */
    public static BackendServer start(String dataFile, int port) throws IOException {
        BackendServer backend = new BackendServer();
        Map<String, List<List<String>>> data = new Gson().fromJson(new FileReader(dataFile), new TypeToken<Map<String, List<List<String>>>>() {}.getType());
        for (String list : new String[]{"users", "requests", "providers"}) {
            List<String> names = data.get(list).get(0);
            for (List<String> values : data.get(list).subList(1, data.get(list).size())) {
                Map<String, String> in = new HashMap<>();
                for (int i = 0; i < names.size(); i++) if (!values.get(i).isEmpty()) in.put(names.get(i), values.get(i));
                if (in.containsKey("user")) in.put("token", backend.session(backend.users.get(in.get("user"))));
                backend.answer(list.equals("users") ? "register" : list, true, in);
            }
        }
        backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        backend.server.createContext("/", backend::serve);
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject answer;
        try {
            Map<String, String> in = new HashMap<>();
            Scanner body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
            for (String pair : (exchange.getRequestURI().getRawQuery() + "&" + (body.hasNext() ? body.next() : "")).split("&")) {
                String[] field = pair.split("=", 2);
                if (field.length == 2) in.put(field[0], URLDecoder.decode(field[1], "UTF-8"));
            }
            answer = answer(exchange.getRequestURI().getPath().substring(1), exchange.getRequestMethod().equals("POST"), in);
        } catch (RuntimeException e) {
            status = e instanceof Refused ? ((Refused) e).status : 400;
            answer = message(e.getMessage());
        }
        byte[] bytes = answer.toString().getBytes("UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private JsonObject answer(String path, boolean post, Map<String, String> in) {
        switch (path) {
            case "requests":
                if (!post) return page(requests, in);
                requests.add(0, row(user(in), in, "title", "description", "location"));
                return message("Request created");
            case "providers":
                return post ? saveProvider(user(in), in) : page(providers, in);
            case "providers/delete":
                providers.remove(provider(in.get("id"), user(in)));
                return message("Provider deleted");
            case "register":
                if (users.containsKey(in.get("username"))) throw new Refused(409, "This username is taken");
                in.putIfAbsent("name", in.get("username"));
                in.putIfAbsent("email", in.get("username"));
                users.put(in.get("username"), row(null, in, "password", "name", "email"));
            case "login":
                JsonObject user = known(in.get("username"));
                if (!user.get("password").getAsString().equals(in.get("password"))) throw new Refused(401, "Wrong password");
                JsonObject answer = message("Signed in");
                answer.addProperty("token", session(user));
                answer.add("user_id", user.get("id"));
                return answer;
            case "forgot":
                return message("A reset link was sent to " + known(in.get("username")).get("email").getAsString());
            case "complete":
                user(in);
                provider(in.get("provider_id"), null).addProperty("completed", true);
                return message("Request marked complete");
            case "rate":
                int stars = Integer.parseInt(in.get("rating"));
                if (stars < 1 || stars > 5) throw new Refused(400, "Choose from 1 to 5 stars");
                ratings.add(row(user(in), in, "provider_id", "rating"));
                return message("Thank you for rating");
            case "book":
                JsonObject booking = row(user(in), in, "provider_id", "location", "time", "notes");
                if (!provider(in.get("provider_id"), null).getAsJsonArray("availability").contains(booking.get("time"))) {
                    throw new Refused(400, "Choose a time the provider offers");
                }
                bookings.add(booking);
                return message("Appointment booked");
            default:
                throw new Refused(404, "Not found");
        }
    }

    private JsonObject row(JsonObject user, Map<String, String> in, String... names) {
        JsonObject row = new JsonObject();
        row.addProperty("id", ++lastId);
        if (user != null) row.add("user_id", user.get("id"));
        for (String name : names) row.addProperty(name, in.getOrDefault(name, ""));
        return row;
    }

    private String session(JsonObject user) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, user);
        return token;
    }

    private JsonObject user(Map<String, String> in) {
        if (!sessions.containsKey(in.get("token"))) throw new Refused(401, "Please sign in first");
        return sessions.get(in.get("token"));
    }

    private JsonObject known(String username) {
        if (!users.containsKey(username)) throw new Refused(404, "Unknown user");
        return users.get(username);
    }

    private JsonObject provider(String id, JsonObject owner) {
        for (JsonObject provider : providers) {
            if (!provider.get("id").getAsString().equals(id)) continue;
            if (owner != null && !provider.get("user_id").equals(owner.get("id"))) throw new Refused(403, "Only the provider's owner may do this");
            return provider;
        }
        throw new Refused(404, "No such provider");
    }

    private JsonObject saveProvider(JsonObject user, Map<String, String> in) {
        boolean create = in.getOrDefault("id", "").isEmpty();
        JsonObject provider = create ? row(user, in) : provider(in.get("id"), user);
        if (create) {
            provider.add("name", user.get("name"));
            provider.add("email", user.get("email"));
            provider.addProperty("views", 0);
            provider.addProperty("date", LocalDateTime.now().toLocalDate().toString());
            provider.addProperty("time", LocalDateTime.now().toLocalTime().withSecond(0).withNano(0).toString());
            providers.add(0, provider);
        }
        for (String name : new String[]{"title", "description", "location", "contact", "start_date", "end_date"}) {
            provider.addProperty(name, in.getOrDefault(name, ""));
        }
        JsonArray times = new JsonArray();
        for (String time : in.getOrDefault("availability", "").split(",")) if (!time.trim().isEmpty()) times.add(time.trim());
        provider.add("availability", times);
        return message(create ? "Provider created" : "Provider saved");
    }

    private static JsonObject page(List<JsonObject> rows, Map<String, String> in) {
        int page = Integer.parseInt(in.getOrDefault("page", "1"));
        int from = Math.min((page - 1) * 10, rows.size()), to = Math.min(from + 10, rows.size());
        JsonObject answer = new JsonObject();
        answer.add("data", new Gson().toJsonTree(rows.subList(from, to)));
        answer.addProperty("next_page", to < rows.size() ? page + 1 : 0);
        answer.addProperty("total_pages", (rows.size() + 9) / 10);
        answer.addProperty("total", rows.size());
        return answer;
    }

    private static JsonObject message(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("message", message);
        return answer;
    }
}
