// Stand-in for a type of the manga reader app that the source hands it; the app is not rebuilt.
package host;

public final class Page {
   public int index;
   public String imageUrl;

   public Page(int index, String imageUrl) {
      this.index = index;
      this.imageUrl = imageUrl;
   }
}
