// Example of the manga reader app's part, which the app itself does: it creates the source with the
// site's base URL, calls one job and prints what comes back, one result a line.
package host;

import java.util.Arrays;
import java.util.List;

import unnamed.MangaSource;

public final class Main {
   public static void main(String[] args) throws Exception {
      MangaSource source = new MangaSource(args[0]);
      switch (args[1]) {
         case "popular" -> print(source.getPopularManga(Integer.parseInt(args[2])));
         case "latest" -> print(source.getLatestUpdates(Integer.parseInt(args[2])));
         case "search" -> {
            List<Select> filters = source.getFilterList();
            if (args.length > 4) {
               filters.get(0).state = Arrays.asList(filters.get(0).values).indexOf(args[4]);
            }
            print(source.getSearchManga(Integer.parseInt(args[2]), args[3], filters));
         }
         case "chapters" -> {
            for (Chapter chapter : source.getChapterList(new Manga(args[2], null, null, null))) {
               System.out.println(chapter.url + "\t" + chapter.name);
            }
         }
         case "pages" -> {
            for (Page page : source.getPageList(new Chapter(args[2], null))) {
               System.out.println(page.index + "\t" + page.imageUrl);
            }
         }
         default -> System.err.println("usage: Main BASE_URL popular PAGE | search PAGE QUERY [TYPE] | latest PAGE | chapters SLUG | pages CHAPTER_ID");
      }
   }

   private static void print(MangasPage page) {
      for (Manga manga : page.mangas) {
         System.out.println(manga.url + "\t" + manga.title + "\t" + manga.genre + "\t" + manga.thumbnailUrl);
      }
      System.out.println("next page: " + page.hasNextPage);
   }
}
