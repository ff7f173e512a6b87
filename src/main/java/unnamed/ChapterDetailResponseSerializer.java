/*
 * Converts ChapterDetailResponse to and from a kotlinx.serialization structure that has one
 * optional element, the "pages" list. serialize opens a structure, lets
 * ChapterDetailResponse.write emit the fields, then closes it. deserialize reads the element
 * either in one fixed pass or by index, records in a bit mask whether it arrived, and hands the
 * mask and the list to the constructor. One singleton descriptor drives both directions, and
 * childSerializers reports the same list serializer that deserialize uses.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ChapterDetailResponseSerializer implements GeneratedSerializer<ChapterDetailResponse> {
   /**
    * INSTANCE is declared above the static block, so it is already built when the descriptor below
    * is given INSTANCE as its serializer.
    */
   public static final ChapterDetailResponseSerializer INSTANCE = new ChapterDetailResponseSerializer();
   private static final SerialDescriptor descriptor;

   private ChapterDetailResponseSerializer() {
   }

   static {
      PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.pt.taimumangas.ChapterDetailResponse", INSTANCE, 1);
      // The true flag registers "pages" as optional.
      pluginDescriptor.addElement("pages", true);
      descriptor = pluginDescriptor;
   }

   public void serialize(Encoder encoder, ChapterDetailResponse value) {
      SerialDescriptor descriptor = getDescriptor();
      CompositeEncoder output = encoder.beginStructure(descriptor);
      ChapterDetailResponse.write(value, output, descriptor);
      output.endStructure(descriptor);
   }

   public ChapterDetailResponse deserialize(Decoder decoder) {
      SerialDescriptor descriptor = getDescriptor();
      CompositeDecoder input = decoder.beginStructure(descriptor);
      Lazy[] serializers = ChapterDetailResponse.lazySerializers();
      boolean reading = true;
      List pages = null;
      // one bit per element that was decoded
      int seen = 0;
      // When the decoder reads elements in descriptor order, the single element is read directly
      // and its bit is set. Otherwise indices are pulled until DECODE_DONE.
      if (input.decodeSequentially()) {
         pages = (List)input.decodeSerializableElement(descriptor, 0, (DeserializationStrategy)serializers[0].getValue(), null);
         seen |= 1;
      } else {
         while(reading) {
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
               case CompositeDecoder.DECODE_DONE:
                  reading = false;
                  break;
               case 0:
                  // The list read so far is passed as the previous value. The sequential path
                  // passes null instead, because nothing has been read before it.
                  pages = (List)input.decodeSerializableElement(descriptor, 0, (DeserializationStrategy)serializers[0].getValue(), pages);
                  seen |= 1;
                  break;
               default:
                  throw new UnknownFieldException(index);
            }
         }
      }

      input.endStructure(descriptor);
      // If "pages" never appeared, seen stays 0 and pages stays null when they reach the
      // constructor.
      return new ChapterDetailResponse(seen, pages, null);
   }

   public KSerializer[] childSerializers() {
      Lazy[] serializers = ChapterDetailResponse.lazySerializers();
      return new KSerializer[]{(KSerializer)serializers[0].getValue()};
   }

   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }

   public SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
