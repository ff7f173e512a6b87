/*
 * Defines a select filter under the key "type", with four label and value pairs passed to
 * SelectFilter.
 */
package unnamed;

import kotlin.Pair;

public final class TypeFilter extends SelectFilter {
   public TypeFilter() {
      super("Tipo", "type", new Pair[]{new Pair("Todos os tipos", ""), new Pair("Manhwa", "manhwa"), new Pair("Manga", "manga"), new Pair("Manhua", "manhua")}, 0, 8, null);
   }
}
