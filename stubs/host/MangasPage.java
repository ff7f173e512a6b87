// Stand-in for a type of the manga reader app that the source hands it; the app is not rebuilt.
package host;

import java.util.List;

public final class MangasPage {
   public List<Manga> mangas;
   public boolean hasNextPage;

   public MangasPage(List<Manga> mangas, boolean hasNextPage) {
      this.mangas = mangas;
      this.hasNextPage = hasNextPage;
   }
}
