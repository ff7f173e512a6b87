/*
 * Converts ChapterListResponse to and from a structure of three optional elements: an "items"
 * list, a "has_more" boolean and a "page" integer, at indices 0, 1 and 2. Writing places
 * ChapterListResponse.write between beginStructure and endStructure. Reading fills three locals
 * and a bit mask, then passes them to the constructor. The descriptor's element order, the decode
 * indices, the mask bits and the childSerializers array must all line up, so adding or moving a
 * field means changing all four together.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ChapterListResponseSerializer implements GeneratedSerializer<ChapterListResponse> {
   /**
    * INSTANCE must stay above the static block. The descriptor constructor receives INSTANCE,
    * which is still null until this initializer has run.
    */
   public static final ChapterListResponseSerializer INSTANCE = new ChapterListResponseSerializer();
   private static final SerialDescriptor descriptor;

   private ChapterListResponseSerializer() {
   }

   static {
      PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.pt.taimumangas.ChapterListResponse", INSTANCE, 3);
      pluginDescriptor.addElement("items", true);
      pluginDescriptor.addElement("has_more", true);
      pluginDescriptor.addElement("page", true);
      descriptor = pluginDescriptor;
   }

   public void serialize(Encoder encoder, ChapterListResponse value) {
      SerialDescriptor descriptor = getDescriptor();
      CompositeEncoder output = encoder.beginStructure(descriptor);
      ChapterListResponse.write(value, output, descriptor);
      output.endStructure(descriptor);
   }

   public ChapterListResponse deserialize(Decoder decoder) {
      SerialDescriptor descriptor = getDescriptor();
      CompositeDecoder input = decoder.beginStructure(descriptor);
      Lazy[] serializers = ChapterListResponse.lazySerializers();
      boolean reading = true;
      List items = null;
      int page = 0;
      boolean hasMore = false;
      // one bit per element that was decoded
      int seen = 0;
      if (input.decodeSequentially()) {
         items = (List)input.decodeSerializableElement(descriptor, 0, (DeserializationStrategy)serializers[0].getValue(), null);
         hasMore = input.decodeBooleanElement(descriptor, 1);
         page = input.decodeIntElement(descriptor, 2);
         // 7 is binary 111, which marks items, has_more and page as read.
         seen |= 7;
      } else {
         while(reading) {
            // Indices can arrive in any order and can repeat. For the boolean and int fields, a
            // later value for the same index overwrites the earlier one.
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
               case CompositeDecoder.DECODE_DONE:
                  reading = false;
                  break;
               case 0:
                  items = (List)input.decodeSerializableElement(descriptor, 0, (DeserializationStrategy)serializers[0].getValue(), items);
                  seen |= 1;
                  break;
               case 1:
                  hasMore = input.decodeBooleanElement(descriptor, 1);
                  seen |= 2;
                  break;
               case 2:
                  page = input.decodeIntElement(descriptor, 2);
                  // For example, input with only items and page gives seen = 1 | 4 = 5, which
                  // leaves hasMore false and the has_more bit clear.
                  seen |= 4;
                  break;
               default:
                  // An index above 2 means the decoder reported an element that this descriptor
                  // does not define.
                  throw new UnknownFieldException(index);
            }
         }
      }

      input.endStructure(descriptor);
      return new ChapterListResponse(seen, items, hasMore, page, null);
   }

   public KSerializer[] childSerializers() {
      Lazy[] serializers = ChapterListResponse.lazySerializers();
      // The order follows the element indices: the lazily resolved list serializer first, then
      // boolean, then int.
      return new KSerializer[]{(KSerializer)serializers[0].getValue(), BooleanSerializer.INSTANCE, IntSerializer.INSTANCE};
   }

   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }

   public SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
