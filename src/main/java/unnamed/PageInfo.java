/*
 * Holds one page entry of a chapter reply and writes it back as url, then number.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * One page of a chapter: its image url and its number.
 */
public final class PageInfo {
   private final String url;
   private final int number;

   public PageInfo(int seen, String url, int number, SerializationConstructorMarker marker) {
      // url is required. {"number":1} gives seen 2, and 2 & 1 is 0, so MissingFieldException is
      // thrown, as SerializersTest checks. number defaults to 0.
      if ((seen & 1) != 1) {
         PluginExceptionsKt.throwMissingFieldException(seen, 1, PageInfoSerializer.INSTANCE.getDescriptor());
      }
      this.url = url;
      this.number = (seen & 2) == 0 ? 0 : number;
   }

   public String getUrl() {
      return url;
   }

   static void write(PageInfo self, CompositeEncoder output, SerialDescriptor desc) {
      output.encodeStringElement(desc, 0, self.url);
      output.encodeIntElement(desc, 1, self.number);
   }
}
