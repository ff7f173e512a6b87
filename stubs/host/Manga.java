// Stand-in for a type of the manga reader app that the source hands it; the app is not rebuilt.
package host;

public final class Manga {
   public String url;
   public String title;
   public String thumbnailUrl;
   public String genre;

   public Manga(String url, String title, String thumbnailUrl, String genre) {
      this.url = url;
      this.title = title;
      this.thumbnailUrl = thumbnailUrl;
      this.genre = genre;
   }
}
