/*
 * Holds a chapter entry decoded by ChapterInfoSerializer and writes it back in descriptor order:
 * id, then number.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * One chapter of a manga: its id and its number, such as "12" or "12.5".
 */
public final class ChapterInfo {
   private final int id;
   private final String number;

   public ChapterInfo(int seen, int id, String number, SerializationConstructorMarker marker) {
      // Both keys are required. With only id decoded, seen is 1 and 1 & 3 is 1, not 3, so
      // MissingFieldException is thrown for number before any field is set.
      if ((seen & 3) != 3) {
         PluginExceptionsKt.throwMissingFieldException(seen, 3, ChapterInfoSerializer.INSTANCE.getDescriptor());
      }
      this.id = id;
      this.number = number;
   }

   public int getId() {
      return id;
   }

   public String getNumber() {
      return number;
   }

   static void write(ChapterInfo self, CompositeEncoder output, SerialDescriptor desc) {
      output.encodeIntElement(desc, 0, self.id);
      output.encodeStringElement(desc, 1, self.number);
   }
}
