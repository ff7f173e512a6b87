/*
 * Holds one decoded page of a chapter list and writes it back. Every key is optional: the
 * constructor substitutes an empty list, false and 0 for items, hasMore and page when bits 1, 2
 * and 4 of seen are clear. MangaSource.getChapterList relies on hasMore defaulting to false to end
 * its paging loop.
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
 * One page of a manga's chapters, its number, and whether later pages hold more.
 */
public final class ChapterListResponse {
   /**
    * Only items needs a list serializer. The null slots keep array positions equal to element
    * indices, so index 0 is items, 1 is hasMore and 2 is page.
    */
   private static final Lazy[] childSerializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(ChapterInfoSerializer.INSTANCE)), null, null};
   private final List<ChapterInfo> items;
   private final boolean hasMore;
   private final int page;

   public ChapterListResponse(int seen, List items, boolean hasMore, int page, SerializationConstructorMarker marker) {
      this.items = (seen & 1) == 0 ? List.of() : items;
      this.hasMore = (seen & 2) == 0 ? false : hasMore;
      this.page = (seen & 4) == 0 ? 0 : page;
   }

   public List<ChapterInfo> getItems() {
      return items;
   }

   public boolean getHasMore() {
      return hasMore;
   }

   public int getPage() {
      return page;
   }

   static Lazy[] lazySerializers() {
      return childSerializers;
   }

   /**
    * Writes all three elements in index order, including those that took defaults.
    */
   static void write(ChapterListResponse self, CompositeEncoder output, SerialDescriptor desc) {
      output.encodeSerializableElement(desc, 0, (SerializationStrategy)childSerializers[0].getValue(), self.items);
      output.encodeBooleanElement(desc, 1, self.hasMore);
      output.encodeIntElement(desc, 2, self.page);
   }
}
