/*
 * Turns a manga entry to and from any kotlinx format. serialize delegates field writing to
 * MangaInfo.write. deserialize reads the elements into locals, sets one bit per element found, and
 * lets the MangaInfo constructor enforce the required keys and default the genres. The genres list
 * serializer is not built here but taken from MangaInfo.lazySerializers, so encoding, decoding and
 * childSerializers share one instance. The descriptor, built once in the static initializer,
 * defines the element names and indices.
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
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for MangaInfo: slug, title and cover (required) at indices 0 to 2 and bits 1, 2 and 4,
 * genres (optional) at index 3 and bit 8.
 */
public final class MangaInfoSerializer implements GeneratedSerializer<MangaInfo> {
   public static final MangaInfoSerializer INSTANCE = new MangaInfoSerializer();
   private static final SerialDescriptor descriptor;

   private MangaInfoSerializer() {
   }

   static {
      // true on genres marks the one optional element. This order must match the case labels below
      // and the indices in MangaInfo.write.
      PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("unnamed.MangaInfo", INSTANCE, 4);
      pluginDescriptor.addElement("slug", false);
      pluginDescriptor.addElement("title", false);
      pluginDescriptor.addElement("cover", false);
      pluginDescriptor.addElement("genres", true);
      descriptor = pluginDescriptor;
   }

   public void serialize(Encoder encoder, MangaInfo value) {
      SerialDescriptor descriptor = getDescriptor();
      CompositeEncoder output = encoder.beginStructure(descriptor);
      MangaInfo.write(value, output, descriptor);
      output.endStructure(descriptor);
   }

   public MangaInfo deserialize(Decoder decoder) {
      SerialDescriptor descriptor = getDescriptor();
      CompositeDecoder input = decoder.beginStructure(descriptor);
      // Only slot 3 is non-null. The other elements are read with the decoder's string methods.
      Lazy[] serializers = MangaInfo.lazySerializers();
      boolean reading = true;
      String slug = null;
      String title = null;
      String cover = null;
      List genres = null;
      // one bit per element that was decoded
      int seen = 0;
      // Formats that promise all elements in order read all four directly. seen is then 15
      // (1|2|4|8), so no defaulting happens.
      if (input.decodeSequentially()) {
         slug = input.decodeStringElement(descriptor, 0);
         title = input.decodeStringElement(descriptor, 1);
         cover = input.decodeStringElement(descriptor, 2);
         genres = (List)input.decodeSerializableElement(descriptor, 3, (DeserializationStrategy)serializers[3].getValue(), null);
         seen = 15;
      } else {
         // Keys may arrive in any order. Each case stores its value and sets bit 1 << index, until
         // the format reports DECODE_DONE.
         while(reading) {
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
               case CompositeDecoder.DECODE_DONE:
                  reading = false;
                  break;
               case 0:
                  slug = input.decodeStringElement(descriptor, 0);
                  seen |= 1;
                  break;
               case 1:
                  title = input.decodeStringElement(descriptor, 1);
                  seen |= 2;
                  break;
               case 2:
                  cover = input.decodeStringElement(descriptor, 2);
                  seen |= 4;
                  break;
               case 3:
                  // The list read so far, which is null the first time, is handed to the decoder
                  // as the previous value.
                  genres = (List)input.decodeSerializableElement(descriptor, 3, (DeserializationStrategy)serializers[3].getValue(), genres);
                  seen |= 8;
                  break;
               // Reached only for an index the descriptor does not define.
               default:
                  throw new UnknownFieldException(index);
            }
         }
      }

      input.endStructure(descriptor);
      // Required keys are checked only inside this constructor, after endStructure, so an
      // incomplete entry is consumed from the input before the exception is thrown.
      return new MangaInfo(seen, slug, title, cover, genres, null);
   }

   /**
    * Element serializers, in descriptor order. The fourth comes from the shared lazy, so it is the
    * same list serializer that deserialize uses.
    */
   public KSerializer[] childSerializers() {
      Lazy[] serializers = MangaInfo.lazySerializers();
      return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, (KSerializer)serializers[3].getValue()};
   }

   /**
    * MangaInfo has no type parameters, so the library default applies.
    */
   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }

   public SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
