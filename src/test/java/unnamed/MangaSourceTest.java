/*
 * Runs MangaSource end to end against a local SiteServer, started once for all tests from a
 * catalogue file. Port 0 lets the system pick a free port. base is built from the port actually
 * bound, and the expected cover and image URLs are computed from it. The tests share one source
 * and only read from the server. The search test changes state only on a filter list it fetched
 * for itself.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import host.Chapter;
import host.Manga;
import host.MangasPage;
import host.Page;
import host.Select;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import site.SiteServer;

final class MangaSourceTest {
   private static HttpServer server;
   private static String base;
   private static MangaSource source;

   @BeforeAll
   static void start() throws IOException {
      server = SiteServer.start(0, Path.of("stubs/site/catalog.tsv"), 2);
      base = "http://127.0.0.1:" + server.getAddress().getPort();
      source = new MangaSource(base);
   }

   @AfterAll
   static void stop() {
      server.stop(0);
   }

   private static List<String> slugs(MangasPage page) {
      return page.mangas.stream().map(manga -> manga.url).toList();
   }

   @Test
   void popular() throws Exception {
      MangasPage first = source.getPopularManga(1);
      Manga manga = first.mangas.get(0);
      assertEquals("lamina-do-norte", manga.url);
      assertEquals("A Lâmina do Norte", manga.title);
      assertEquals("Ação, Fantasia", manga.genre);
      assertEquals(base + "/covers/lamina-do-norte.jpg", manga.thumbnailUrl);
      // Page 1 of popular has a next page and page 3 does not, which exercises the check of page
      // times perPage against total.
      assertTrue(first.hasNextPage);
      assertFalse(source.getPopularManga(3).hasNextPage);
   }

   @Test
   void searchWithType() throws Exception {
      List<Select> filters = source.getFilterList();
      MangasPage all = source.getSearchManga(1, "de", filters);
      assertEquals(List.of("jardim-de-inverno", "cidade-sem-sol"), slugs(all));
      assertTrue(all.hasNextPage);
      // Choosing the filter's second option changes both the set and the order of results for the
      // same query.
      filters.get(0).state = 1;
      assertEquals(List.of("cidade-sem-sol", "torre-de-cristal"), slugs(source.getSearchManga(1, "de", filters)));
   }

   @Test
   void latest() throws Exception {
      MangasPage first = source.getLatestUpdates(1);
      assertEquals(List.of("cidade-sem-sol", "jardim-de-inverno"), slugs(first));
      assertTrue(first.hasNextPage);
      assertFalse(source.getLatestUpdates(3).hasNextPage);
   }

   @Test
   void chaptersOverSeveralPages() throws Exception {
      // getChapterList reads only url, so the other fields are null.
      List<Chapter> chapters = source.getChapterList(new Manga("lamina-do-norte", null, null, null));
      // The four chapters arrive over several reply pages, which shows that the loop follows
      // hasMore. The third chapter's name is built from the number 2.5.
      assertEquals(List.of("101", "102", "103", "104"), chapters.stream().map(chapter -> chapter.url).toList());
      assertEquals("Capítulo 2.5", chapters.get(2).name);
      // An unknown slug must fail with IOException rather than return an empty list.
      assertThrows(IOException.class, () -> source.getChapterList(new Manga("nada", null, null, null)));
   }

   @Test
   void pages() throws Exception {
      List<Page> pages = source.getPageList(new Chapter("103", null));
      assertEquals(2, pages.size());
      // index counts from 0, while the image file of the same page is named 2.
      assertEquals(1, pages.get(1).index);
      assertEquals(base + "/images/103/2.jpg", pages.get(1).imageUrl);
   }
}
