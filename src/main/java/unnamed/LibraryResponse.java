/*
 * Holds one decoded page of the catalogue and writes it back in element order: items, page,
 * perPage, total. Absent keys fall back to an empty list or 0 according to their seen bit (1, 2,
 * 4, 8). MangaSource.library compares the requested page times perPage with total to decide
 * whether a next page exists. If both counts are absent, that check reads 0 < 0 and reports no
 * next page.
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
 * One page of the catalogue, with the page size and the count of all manga that match.
 */
public final class LibraryResponse {
   /**
    * Slots 1 to 3 are null because the int elements need no lazy serializer. The array is indexed
    * by element number.
    */
   private static final Lazy[] childSerializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(MangaInfoSerializer.INSTANCE)), null, null, null};
   private final List<MangaInfo> items;
   private final int page;
   /**
    * In the replies that SerializersTest decodes, this value arrives under the key per_page.
    */
   private final int perPage;
   private final int total;

   public LibraryResponse(int seen, List items, int page, int perPage, int total, SerializationConstructorMarker marker) {
      this.items = (seen & 1) == 0 ? List.of() : items;
      this.page = (seen & 2) == 0 ? 0 : page;
      this.perPage = (seen & 4) == 0 ? 0 : perPage;
      this.total = (seen & 8) == 0 ? 0 : total;
   }

   public List<MangaInfo> getItems() {
      return items;
   }

   public int getPerPage() {
      return perPage;
   }

   public int getTotal() {
      return total;
   }

   static Lazy[] lazySerializers() {
      return childSerializers;
   }

   static void write(LibraryResponse self, CompositeEncoder output, SerialDescriptor desc) {
      output.encodeSerializableElement(desc, 0, (SerializationStrategy)childSerializers[0].getValue(), self.items);
      output.encodeIntElement(desc, 1, self.page);
      output.encodeIntElement(desc, 2, self.perPage);
      output.encodeIntElement(desc, 3, self.total);
   }
}
