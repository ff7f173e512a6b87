/*
 * Links the app's Select drop-down to the search URL. Each option pairs a label shown to the user
 * with the value sent, and the inherited state index picks one option.
 */
package unnamed;

import host.Select;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A drop-down of the search whose chosen option's value goes into the search URL under queryParam.
 */
public abstract class SelectFilter extends Select {
   private final String queryParam;
   private final Pair[] options;

   public SelectFilter(String name, String queryParam, Pair[] options, int state, int mask, DefaultConstructorMarker marker) {
      // The labels go to Select. When bit 8 of mask is set, the state argument is ignored and the
      // first option is chosen.
      super(name, firsts(options), (mask & 8) != 0 ? 0 : state);
      this.queryParam = queryParam;
      this.options = options;
   }

   private static String[] firsts(Pair[] options) {
      String[] values = new String[options.length];
      for (int i = 0; i < options.length; i++) {
         values[i] = (String)options[i].getFirst();
      }
      return values;
   }

   /** "&queryParam=value" for the chosen option, or "" when its value is empty. */
   public String toQuery() {
      // state must be a valid index into options, or this throws ArrayIndexOutOfBoundsException.
      // The value is appended without URL encoding.
      String value = (String)options[state].getSecond();
      return value.isEmpty() ? "" : "&" + queryParam + "=" + value;
   }
}
