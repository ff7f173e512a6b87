/*
 * Holds one decoded page of latest updates and writes it back. items defaults to an empty list and
 * hasMore to false when their keys are absent (seen bits 1 and 2). MangaSource.getLatestUpdates
 * passes hasMore straight on as the app's next-page flag.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * One page of the latest updates, and whether later pages hold more.
 */
public final class UpdatesResponse {
   /**
    * Slot 0 holds the lazily built list serializer for items, which write shares. Slot 1 is null
    * because hasMore is a boolean element.
    */
   private static final Lazy[] childSerializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(MangaInfoSerializer.INSTANCE)), null};
   private final List<MangaInfo> items;
   private final boolean hasMore;

   public UpdatesResponse(int seen, List items, boolean hasMore, SerializationConstructorMarker marker) {
      this.items = (seen & 1) == 0 ? List.of() : items;
      this.hasMore = (seen & 2) == 0 ? false : hasMore;
   }

   public List<MangaInfo> getItems() {
      return items;
   }

   public boolean getHasMore() {
      return hasMore;
   }

   static Lazy[] lazySerializers() {
      return childSerializers;
   }

   static void write(UpdatesResponse self, CompositeEncoder output, SerialDescriptor desc) {
      // Both elements are written, in index order.
      output.encodeSerializableElement(desc, 0, (SerializationStrategy)childSerializers[0].getValue(), self.items);
      output.encodeBooleanElement(desc, 1, self.hasMore);
   }
}
