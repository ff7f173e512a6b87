/*
 * Converts UpdatesResponse to and from a structure with two optional elements: an "items" list at
 * index 0 and a "has_more" boolean at index 1. serialize lets UpdatesResponse.write emit the
 * fields between beginStructure and endStructure. deserialize fills items, hasMore and the seen
 * mask, then constructs the result from them. The list serializer comes from the lazy array
 * returned by UpdatesResponse.lazySerializers and is used both for decoding and in
 * childSerializers, so its index must keep matching element 0.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class UpdatesResponseSerializer implements GeneratedSerializer<UpdatesResponse> {
   /**
    * INSTANCE is initialised before the static block, whose descriptor constructor is given
    * INSTANCE.
    */
   public static final UpdatesResponseSerializer INSTANCE = new UpdatesResponseSerializer();
   private static final SerialDescriptor descriptor;

   private UpdatesResponseSerializer() {
   }

   static {
      PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.pt.taimumangas.UpdatesResponse", INSTANCE, 2);
      pluginDescriptor.addElement("items", true);
      pluginDescriptor.addElement("has_more", true);
      descriptor = pluginDescriptor;
   }

   public void serialize(Encoder encoder, UpdatesResponse value) {
      SerialDescriptor descriptor = getDescriptor();
      CompositeEncoder output = encoder.beginStructure(descriptor);
      UpdatesResponse.write(value, output, descriptor);
      output.endStructure(descriptor);
   }

   public UpdatesResponse deserialize(Decoder decoder) {
      SerialDescriptor descriptor = getDescriptor();
      CompositeDecoder input = decoder.beginStructure(descriptor);
      Lazy[] serializers = UpdatesResponse.lazySerializers();
      boolean reading = true;
      List items = null;
      boolean hasMore = false;
      // one bit per element that was decoded
      int seen = 0;
      if (input.decodeSequentially()) {
         items = (List)input.decodeSerializableElement(descriptor, 0, (DeserializationStrategy)serializers[0].getValue(), null);
         hasMore = input.decodeBooleanElement(descriptor, 1);
         // 3 is binary 11: this branch reads both items and has_more.
         seen |= 3;
      } else {
         while(reading) {
            // The loop runs until the decoder returns DECODE_DONE, and each known index sets its
            // own bit.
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
                  // For example, input with only has_more gives seen = 2, items null and hasMore
                  // as read.
                  seen |= 2;
                  break;
               default:
                  // Any index other than 0 or 1 stops decoding with an exception.
                  throw new UnknownFieldException(index);
            }
         }
      }

      input.endStructure(descriptor);
      return new UpdatesResponse(seen, items, hasMore, null);
   }

   public KSerializer[] childSerializers() {
      Lazy[] serializers = UpdatesResponse.lazySerializers();
      // The order mirrors the element indices: the list serializer, then boolean.
      return new KSerializer[]{(KSerializer)serializers[0].getValue(), BooleanSerializer.INSTANCE};
   }

   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }

   public SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
