/*
 * Converts LibraryResponse to and from a structure of four optional elements: an "items" list and
 * the integers "page", "per_page" and "total". serialize wraps LibraryResponse.write in a begin
 * and end structure pair. deserialize reads either all four in descriptor order or whatever
 * indices the decoder yields, and tracks each element it reads as a bit in seen before building
 * the result. The descriptor, the decode switch, the mask bits and childSerializers all share one
 * index order.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;

import kotlinx.serialization.DeserializationStrategy;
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

public final class LibraryResponseSerializer implements GeneratedSerializer<LibraryResponse> {
   /**
    * INSTANCE is initialised ahead of the static block, so the descriptor below receives a built
    * serializer rather than null.
    */
   public static final LibraryResponseSerializer INSTANCE = new LibraryResponseSerializer();
   private static final SerialDescriptor descriptor;

   private LibraryResponseSerializer() {
   }

   static {
      // The element count of 4 must equal the number of addElement calls that follow.
      PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.pt.taimumangas.LibraryResponse", INSTANCE, 4);
      pluginDescriptor.addElement("items", true);
      pluginDescriptor.addElement("page", true);
      pluginDescriptor.addElement("per_page", true);
      pluginDescriptor.addElement("total", true);
      descriptor = pluginDescriptor;
   }

   public void serialize(Encoder encoder, LibraryResponse value) {
      SerialDescriptor descriptor = getDescriptor();
      CompositeEncoder output = encoder.beginStructure(descriptor);
      LibraryResponse.write(value, output, descriptor);
      output.endStructure(descriptor);
   }

   public LibraryResponse deserialize(Decoder decoder) {
      SerialDescriptor descriptor = getDescriptor();
      CompositeDecoder input = decoder.beginStructure(descriptor);
      // Index 0 of this lazy array supplies the deserialization strategy for the items list. It is
      // resolved through getValue only when it is used.
      Lazy[] serializers = LibraryResponse.lazySerializers();
      boolean reading = true;
      int perPage = 0;
      List items = null;
      int page = 0;
      int total = 0;
      // one bit per element that was decoded
      int seen = 0;
      if (input.decodeSequentially()) {
         items = (List)input.decodeSerializableElement(descriptor, 0, (DeserializationStrategy)serializers[0].getValue(), null);
         page = input.decodeIntElement(descriptor, 1);
         perPage = input.decodeIntElement(descriptor, 2);
         total = input.decodeIntElement(descriptor, 3);
         // seen is assigned rather than OR-ed because this branch reads all four elements; 15 is
         // binary 1111.
         seen = 15;
      } else {
         while(reading) {
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
               case CompositeDecoder.DECODE_DONE:
                  reading = false;
                  break;
               case 0:
                  // If the key repeats, the list decoded so far is passed as the previous value.
                  items = (List)input.decodeSerializableElement(descriptor, 0, (DeserializationStrategy)serializers[0].getValue(), items);
                  seen |= 1;
                  break;
               case 1:
                  page = input.decodeIntElement(descriptor, 1);
                  seen |= 2;
                  break;
               case 2:
                  perPage = input.decodeIntElement(descriptor, 2);
                  seen |= 4;
                  break;
               case 3:
                  total = input.decodeIntElement(descriptor, 3);
                  // For example, input carrying only items and total ends with seen = 1 | 8 = 9,
                  // and page and perPage stay at 0.
                  seen |= 8;
                  break;
               default:
                  throw new UnknownFieldException(index);
            }
         }
      }

      input.endStructure(descriptor);
      // The argument order differs from the order the locals are declared in. perPage is declared
      // first but passed third, which matches the element order.
      return new LibraryResponse(seen, items, page, perPage, total, null);
   }

   public KSerializer[] childSerializers() {
      Lazy[] serializers = LibraryResponse.lazySerializers();
      return new KSerializer[]{(KSerializer)serializers[0].getValue(), IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE};
   }

   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }

   public SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
