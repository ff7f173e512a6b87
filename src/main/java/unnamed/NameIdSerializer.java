/*
 * Converts NameId to and from a structure that holds one optional string element, "name".
 * serialize places NameId.write between beginStructure and endStructure on the shared descriptor.
 * deserialize reads the string either directly in sequential mode or through the index loop, sets
 * bit 1 in seen when it arrives, and passes the mask and the string to the constructor.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class NameIdSerializer implements GeneratedSerializer<NameId> {
   /**
    * INSTANCE is built before the static block runs. The descriptor constructor depends on this,
    * since it receives INSTANCE.
    */
   public static final NameIdSerializer INSTANCE = new NameIdSerializer();
   private static final SerialDescriptor descriptor;

   private NameIdSerializer() {
   }

   static {
      PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.pt.taimumangas.NameId", INSTANCE, 1);
      pluginDescriptor.addElement("name", true);
      descriptor = pluginDescriptor;
   }

   public void serialize(Encoder encoder, NameId value) {
      SerialDescriptor descriptor = getDescriptor();
      CompositeEncoder output = encoder.beginStructure(descriptor);
      NameId.write(value, output, descriptor);
      output.endStructure(descriptor);
   }

   public NameId deserialize(Decoder decoder) {
      SerialDescriptor descriptor = getDescriptor();
      CompositeDecoder input = decoder.beginStructure(descriptor);
      boolean reading = true;
      String name = null;
      // one bit per element that was decoded
      int seen = 0;
      if (input.decodeSequentially()) {
         // Sequential mode lets the single element be read at index 0 without asking the decoder
         // for an index.
         name = input.decodeStringElement(descriptor, 0);
         seen |= 1;
      } else {
         while(reading) {
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
               case CompositeDecoder.DECODE_DONE:
                  reading = false;
                  break;
               case 0:
                  name = input.decodeStringElement(descriptor, 0);
                  seen |= 1;
                  break;
               default:
                  // Only index 0 exists, so any other index aborts decoding.
                  throw new UnknownFieldException(index);
            }
         }
      }

      input.endStructure(descriptor);
      // When no name was present, seen is 0 and name is null.
      return new NameId(seen, name, null);
   }

   public KSerializer[] childSerializers() {
      // No lazy array is needed here, unlike the serializers that carry a list: the string
      // serializer singleton is used directly.
      return new KSerializer[]{StringSerializer.INSTANCE};
   }

   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }

   public SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
