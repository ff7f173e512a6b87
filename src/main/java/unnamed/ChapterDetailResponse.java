/*
 * Holds the decoded reply for one chapter, a list of page entries, and writes it back through a
 * kotlinx encoder. The constructor takes a bit mask of which keys were decoded and uses an empty
 * list when the pages key (bit 1) is absent.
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
 * The reply for one chapter: its pages, in reading order.
 */
public final class ChapterDetailResponse {
   /**
    * The list serializer is built on the first getValue. In PUBLICATION mode, racing threads may
    * each build one, but all of them get the first value stored, and write and lazySerializers
    * share that instance.
    */
   private static final Lazy[] childSerializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(PageInfoSerializer.INSTANCE))};
   private final List<PageInfo> pages;

   public ChapterDetailResponse(int seen, List pages, SerializationConstructorMarker marker) {
      this.pages = (seen & 1) == 0 ? List.of() : pages;
   }

   public List<PageInfo> getPages() {
      return pages;
   }

   static Lazy[] lazySerializers() {
      return childSerializers;
   }

   static void write(ChapterDetailResponse self, CompositeEncoder output, SerialDescriptor desc) {
      output.encodeSerializableElement(desc, 0, (SerializationStrategy)childSerializers[0].getValue(), self.pages);
   }
}
