// Stand-in for a type of the manga reader app that the source hands it; the app is not rebuilt.
package host;

public final class Chapter {
   public String url;
   public String name;

   public Chapter(String url, String name) {
      this.url = url;
      this.name = name;
   }
}
