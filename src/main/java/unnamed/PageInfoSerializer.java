/*
 * Converts PageInfo to and from a structure with a string "url" at index 0 and an integer "number"
 * at index 1. Only "number" is registered as optional. Writing hands field output to
 * PageInfo.write inside a begin and end structure pair. Reading collects both values and a bit
 * mask of which ones arrived, then builds the instance from them.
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

public final class PageInfoSerializer implements GeneratedSerializer<PageInfo> {
   /**
    * INSTANCE must come before the static block, which hands INSTANCE to the descriptor
    * constructor.
    */
   public static final PageInfoSerializer INSTANCE = new PageInfoSerializer();
   private static final SerialDescriptor descriptor;

   private PageInfoSerializer() {
   }

   static {
      PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.pt.taimumangas.PageInfo", INSTANCE, 2);
      // The false flag marks url as required, unlike every element in the other serializers here.
      pluginDescriptor.addElement("url", false);
      pluginDescriptor.addElement("number", true);
      descriptor = pluginDescriptor;
   }

   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public void serialize(Encoder encoder, PageInfo value) {
      SerialDescriptor desc = this.getDescriptor();
      CompositeEncoder output = encoder.beginStructure(desc);
      PageInfo.write(value, output, desc);
      output.endStructure(desc);
   }

   public PageInfo deserialize(Decoder decoder) {
      SerialDescriptor desc = this.getDescriptor();
      CompositeDecoder input = decoder.beginStructure(desc);
      boolean reading = true;
      int number = 0;
      String url = null;
      // one bit per element that was decoded
      int seen = 0;

      if (input.decodeSequentially()) {
         url = input.decodeStringElement(desc, 0);
         number = input.decodeIntElement(desc, 1);
         // This branch reads both elements, so the mask is set to 3, binary 11.
         seen = 3;
      } else {
         while(reading) {
            int index = input.decodeElementIndex(desc);
            switch(index) {
            case CompositeDecoder.DECODE_DONE:
               reading = false;
               break;
            case 0:
               url = input.decodeStringElement(desc, 0);
               seen |= 1;
               break;
            case 1:
               number = input.decodeIntElement(desc, 1);
               // For example, input with only url yields seen = 1 and number 0. Input with both
               // fields yields seen = 1 | 2 = 3.
               seen |= 2;
               break;
            default:
               throw new UnknownFieldException(index);
            }
         }
      }

      input.endStructure(desc);
      // url is null here if it never arrived.
      return new PageInfo(seen, url, number, null);
   }

   public KSerializer[] childSerializers() {
      return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE};
   }

   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }
}
