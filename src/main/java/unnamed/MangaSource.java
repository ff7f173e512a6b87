/*
 * Adapts a manga site's JSON API to the reader app's types. Each public job builds a path and
 * fetches it with get, which fails on any status but 200. It then decodes the body into one of the
 * response classes and maps the result to Manga, Chapter or Page objects. Popular and search share
 * library, which works out the next-page flag from counts. Latest updates and chapter lists use
 * the reply's own hasMore flag. The HttpClient and Json are created once per source and reused by
 * every call.
 */
package unnamed;

import host.Chapter;
import host.Manga;
import host.MangasPage;
import host.Page;
import host.Select;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.Unit;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

/**
 * The source the reader app creates and calls: each job fetches one reply of the site's JSON API
 * under the base URL it is given and maps it to the app's types.
 */
public final class MangaSource {
   private final String baseUrl;
   private final HttpClient client = HttpClient.newHttpClient();
   /**
    * Unknown keys are skipped, so fields in a reply that the response classes do not declare do
    * not fail decoding.
    */
   private final Json json = JsonKt.Json(Json.Default, builder -> {
      builder.setIgnoreUnknownKeys(true);
      return Unit.INSTANCE;
   });

   public MangaSource(String baseUrl) {
      this.baseUrl = baseUrl;
   }

   public MangasPage getPopularManga(int page) throws IOException, InterruptedException {
      return library(page, "/api/library?page=" + page);
   }

   public MangasPage getSearchManga(int page, String query, List<Select> filters) throws IOException, InterruptedException {
      // The query is URL-encoded as UTF-8, so a space becomes +. The page number is appended as
      // is.
      StringBuilder path = new StringBuilder("/api/library?page=" + page + "&q=" + URLEncoder.encode(query, StandardCharsets.UTF_8));
      for (Select filter : filters) {
         // Only SelectFilter instances add to the URL. Each adds its own &param=value, or nothing
         // when its chosen option has an empty value.
         if (filter instanceof SelectFilter select) {
            path.append(select.toQuery());
         }
      }
      return library(page, path.toString());
   }

   public MangasPage getLatestUpdates(int page) throws IOException, InterruptedException {
      UpdatesResponse updates = json.decodeFromString(UpdatesResponseSerializer.INSTANCE, get("/api/updates?page=" + page));
      return new MangasPage(mangas(updates.getItems()), updates.getHasMore());
   }

   public List<Chapter> getChapterList(Manga manga) throws IOException, InterruptedException {
      List<Chapter> chapters = new ArrayList<>();
      ChapterListResponse reply;
      int page = 1;
      do {
         // The next page number comes from the reply's page field, not from a local counter. The
         // loop runs at least once and stops when hasMore is false or absent.
         reply = json.decodeFromString(ChapterListResponseSerializer.INSTANCE, get("/api/manga/" + manga.url + "/chapters?page=" + page));
         for (ChapterInfo chapter : reply.getItems()) {
            // The chapter id becomes the url that the app later passes back to getPageList.
            chapters.add(new Chapter(String.valueOf(chapter.getId()), "Capítulo " + chapter.getNumber()));
         }
         page = reply.getPage() + 1;
      } while (reply.getHasMore());
      return chapters;
   }

   public List<Page> getPageList(Chapter chapter) throws IOException, InterruptedException {
      List<PageInfo> pages = json.decodeFromString(ChapterDetailResponseSerializer.INSTANCE, get("/api/chapters/" + chapter.url)).getPages();
      List<Page> result = new ArrayList<>();
      for (int i = 0; i < pages.size(); i++) {
         // index is the position in the reply's list, counted from 0, so the second page has index
         // 1 whatever number the site gives it.
         result.add(new Page(i, pages.get(i).getUrl()));
      }
      return result;
   }

   public List<Select> getFilterList() {
      // Each call returns a new filter, so a state set on one returned list affects only searches
      // given that list.
      return List.of(new TypeFilter());
   }

   private MangasPage library(int page, String path) throws IOException, InterruptedException {
      LibraryResponse library = json.decodeFromString(LibraryResponseSerializer.INSTANCE, get(path));
      // Example: page 1 with perPage 2 and total 5 gives 2 < 5, so there is a next page. Page 3
      // gives 6 < 5, so there is none.
      return new MangasPage(mangas(library.getItems()), page * library.getPerPage() < library.getTotal());
   }

   private static List<Manga> mangas(List<MangaInfo> items) {
      List<Manga> mangas = new ArrayList<>();
      for (MangaInfo item : items) {
         // Genre names are joined with a comma and a space. A manga with no genres gets an empty
         // string.
         String genre = item.getGenres().stream().map(NameId::getName).collect(Collectors.joining(", "));
         mangas.add(new Manga(item.getSlug(), item.getTitle(), item.getCover(), genre));
      }
      return mangas;
   }

   private String get(String path) throws IOException, InterruptedException {
      HttpResponse<String> response = client.send(HttpRequest.newBuilder(URI.create(baseUrl + path)).build(), HttpResponse.BodyHandlers.ofString());
      // Any status but 200 becomes an IOException, other 2xx codes included.
      if (response.statusCode() != 200) {
         throw new IOException("HTTP " + response.statusCode() + " for " + path);
      }
      return response.body();
   }
}
