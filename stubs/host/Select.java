// Stand-in for the manga reader app's drop-down filter, which the app shows and the user sets.
// The app is a host that is not rebuilt: this holds only what the source hands it.
package host;

public class Select {
   public String name;
   public String[] values;
   public int state;

   public Select(String name, String[] values, int state) {
      this.name = name;
      this.values = values;
      this.state = state;
   }
}
