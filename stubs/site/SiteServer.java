// Stand-in for the manga site's JSON API, which can't be had here: a JDK HTTP server that filters,
// orders and pages a small catalogue file (one manga a line: slug, title, type, genres, date of the
// last update, chapters as id:number:pages) for every request.
package site;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

/**
 * Binds a JDK HTTP server to the loopback address and answers four paths from the tab-split rows:
 * library search by case-insensitive title substring and exact type, updates ordered by the date
 * text descending, one manga's chapters, and one chapter's page image URLs built from the
 * request's Host header. Lists are cut into pages of pageSize, counted from 1, so with 10 a page
 * and 25 rows page 3 holds rows 20 to 24 and page 4 is empty. A path or slug that matches nothing
 * gets a 404 with no body.
 */
public final class SiteServer {
   private final List<String[]> catalogue;
   private final int pageSize;

   private SiteServer(List<String[]> catalogue, int pageSize) {
      this.catalogue = catalogue;
      this.pageSize = pageSize;
   }

   public static void main(String[] args) throws IOException {
      HttpServer server = start(Integer.parseInt(args[0]), Path.of(args[1]), Integer.parseInt(args[2]));
      System.out.println("Serving http://127.0.0.1:" + server.getAddress().getPort());
   }

   public static HttpServer start(int port, Path catalogue, int pageSize) throws IOException {
      List<String[]> rows = new ArrayList<>();
      for (String line : Files.readAllLines(catalogue, UTF_8)) {
         if (!line.isBlank()) {
            rows.add(line.split("\t"));
         }
      }
      SiteServer site = new SiteServer(rows, pageSize);
      HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
      server.createContext("/", site::handle);
      server.start();
      return server;
   }

   private void handle(HttpExchange exchange) throws IOException {
      String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
      Map<String, String> query = new HashMap<>();
      String raw = exchange.getRequestURI().getRawQuery();
      for (String pair : raw == null ? new String[0] : raw.split("&")) {
         String[] keyValue = pair.split("=", 2);
         query.put(URLDecoder.decode(keyValue[0], UTF_8), keyValue.length > 1 ? URLDecoder.decode(keyValue[1], UTF_8) : "");
      }
      int page = Integer.parseInt(query.getOrDefault("page", "1"));
      String path = exchange.getRequestURI().getPath();
      String[] parts = path.split("/");
      JsonObject reply = null;
      if (path.equals("/api/library")) {
         String text = query.get("q");
         String type = query.get("type");
         List<String[]> found = catalogue.stream()
               .filter(m -> (text == null || m[1].toLowerCase().contains(text.toLowerCase())) && (type == null || m[2].equals(type)))
               .toList();
         reply = object("items", mangas(slice(found, page), host), "page", page, "per_page", pageSize, "total", found.size());
      } else if (path.equals("/api/updates")) {
         List<String[]> recent = catalogue.stream().sorted(Comparator.comparing((String[] m) -> m[4]).reversed()).toList();
         reply = object("items", mangas(slice(recent, page), host), "has_more", page * pageSize < recent.size());
      } else if (path.matches("/api/manga/[^/]+/chapters")) {
         for (String[] manga : catalogue) {
            if (manga[0].equals(parts[3])) {
               List<String> chapters = List.of(manga[5].split(","));
               List<Object> items = new ArrayList<>();
               for (String chapter : slice(chapters, page)) {
                  String[] fields = chapter.split(":");
                  items.add(object("id", Integer.parseInt(fields[0]), "number", fields[1]));
               }
               reply = object("items", items, "has_more", page * pageSize < chapters.size(), "page", page);
            }
         }
      } else if (path.matches("/api/chapters/[0-9]+")) {
         for (String[] manga : catalogue) {
            for (String chapter : manga[5].split(",")) {
               String[] fields = chapter.split(":");
               if (fields[0].equals(parts[3])) {
                  List<Object> pages = new ArrayList<>();
                  for (int n = 1; n <= Integer.parseInt(fields[2]); n++) {
                     pages.add(object("url", host + "/images/" + fields[0] + "/" + n + ".jpg", "number", n));
                  }
                  reply = object("pages", pages);
               }
            }
         }
      }
      byte[] body = reply == null ? new byte[0] : reply.toString().getBytes(UTF_8);
      exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
      exchange.sendResponseHeaders(reply == null ? 404 : 200, reply == null ? -1 : body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
   }

   private <T> List<T> slice(List<T> all, int page) {
      int from = Math.min((page - 1) * pageSize, all.size());
      return all.subList(from, Math.min(from + pageSize, all.size()));
   }

   private static List<Object> mangas(List<String[]> rows, String host) {
      List<Object> mangas = new ArrayList<>();
      for (String[] m : rows) {
         String[] names = m[3].split(",");
         List<Object> genres = new ArrayList<>();
         for (int k = 0; k < names.length; k++) {
            genres.add(object("id", k + 1, "name", names[k]));
         }
         mangas.add(object("slug", m[0], "title", m[1], "cover", host + "/covers/" + m[0] + ".jpg", "type", m[2], "updated_at", m[4], "genres", genres));
      }
      return mangas;
   }

   private static JsonObject object(Object... pairs) {
      Map<String, JsonElement> map = new LinkedHashMap<>();
      for (int i = 0; i < pairs.length; i += 2) {
         map.put((String)pairs[i], element(pairs[i + 1]));
      }
      return new JsonObject(map);
   }

   private static JsonElement element(Object value) {
      if (value instanceof List<?> list) {
         return new JsonArray(list.stream().map(SiteServer::element).toList());
      } else if (value instanceof JsonElement json) {
         return json;
      } else if (value instanceof Number number) {
         return JsonElementKt.JsonPrimitive(number);
      } else if (value instanceof Boolean bool) {
         return JsonElementKt.JsonPrimitive(bool);
      }
      return JsonElementKt.JsonPrimitive((String)value);
   }
}
