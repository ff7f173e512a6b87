/*
 * Turns a chapter entry to and from any kotlinx format. serialize opens a structure and hands the
 * field writing to ChapterInfo.write. deserialize reads the elements into locals, records each one
 * in a bit mask and leaves the required-key check to the ChapterInfo constructor. The static
 * descriptor is built once in the initializer below and fixes the element names and indices that
 * both directions rely on.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for ChapterInfo: id at index 0 (bit 1) and number at index 1 (bit 2), both required.
 */
public final class ChapterInfoSerializer implements GeneratedSerializer<ChapterInfo> {
   public static final ChapterInfoSerializer INSTANCE = new ChapterInfoSerializer();
   private static final SerialDescriptor descriptor;

   private ChapterInfoSerializer() {
   }

   static {
      // The element order here must match the indices used by ChapterInfo.write and by the case
      // labels below. false marks each element as required.
      PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("unnamed.ChapterInfo", INSTANCE, 2);
      pluginDescriptor.addElement("id", false);
      pluginDescriptor.addElement("number", false);
      descriptor = pluginDescriptor;
   }

   public void serialize(Encoder encoder, ChapterInfo value) {
      SerialDescriptor descriptor = getDescriptor();
      CompositeEncoder output = encoder.beginStructure(descriptor);
      ChapterInfo.write(value, output, descriptor);
      output.endStructure(descriptor);
   }

   public ChapterInfo deserialize(Decoder decoder) {
      SerialDescriptor descriptor = getDescriptor();
      CompositeDecoder input = decoder.beginStructure(descriptor);
      boolean reading = true;
      int id = 0;
      String number = null;
      // one bit per element that was decoded
      int seen = 0;
      // Formats that promise every element in order take this branch. It reads both elements
      // without asking for indices and marks both as seen.
      if (input.decodeSequentially()) {
         id = input.decodeIntElement(descriptor, 0);
         number = input.decodeStringElement(descriptor, 1);
         seen = 3;
      } else {
         // Otherwise the format reports keys in any order until DECODE_DONE. An absent key leaves
         // its local at 0 or null and its bit clear, and the constructor then throws.
         while(reading) {
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
               case CompositeDecoder.DECODE_DONE:
                  reading = false;
                  break;
               case 0:
                  id = input.decodeIntElement(descriptor, 0);
                  seen |= 1;
                  break;
               case 1:
                  number = input.decodeStringElement(descriptor, 1);
                  seen |= 2;
                  break;
               // Only an index other than 0 or 1 gets here.
               default:
                  throw new UnknownFieldException(index);
            }
         }
      }

      input.endStructure(descriptor);
      return new ChapterInfo(seen, id, number, null);
   }

   /**
    * Element serializers, in descriptor order.
    */
   public KSerializer[] childSerializers() {
      return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE};
   }

   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }

   public SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
