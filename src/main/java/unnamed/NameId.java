/*
 * Holds one genre entry, of which only the name is read, and writes it back as its single element.
 * An absent name key (seen bit 1 clear) becomes the empty string, so joining genre names never
 * meets null.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * A genre of a manga, as the site names it.
 */
public final class NameId {
   private final String name;

   public NameId(int seen, String name, SerializationConstructorMarker marker) {
      this.name = (seen & 1) == 0 ? "" : name;
   }

   public String getName() {
      return name;
   }

   static void write(NameId self, CompositeEncoder output, SerialDescriptor desc) {
      output.encodeStringElement(desc, 0, self.name);
   }
}
