/*
 * Holds one decoded manga entry of a library or updates reply and writes it back.
 * MangaInfoSerializer decodes the four elements and passes their seen bits here. The constructor
 * rejects entries that lack slug, title or cover, and gives an absent genres list the empty
 * default. MangaSource.mangas turns each entry into the app's Manga, joining the genre names.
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * One manga of a list reply: slug, title and cover are required, genres may be left out.
 */
public final class MangaInfo {
   private static final Lazy[] childSerializers = new Lazy[]{null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(NameIdSerializer.INSTANCE))};
   private final String slug;
   private final String title;
   private final String cover;
   private final List<NameId> genres;

   public MangaInfo(int seen, String slug, String title, String cover, List genres, SerializationConstructorMarker marker) {
      // 7 covers bits 1, 2 and 4. Example: a reply without cover gives seen 1|2|8 = 11, and 11 & 7
      // = 3, so MissingFieldException is thrown.
      if ((seen & 7) != 7) {
         PluginExceptionsKt.throwMissingFieldException(seen, 7, MangaInfoSerializer.INSTANCE.getDescriptor());
      }
      this.slug = slug;
      this.title = title;
      this.cover = cover;
      // Bit 8 is genres. When that key is absent, List.of() supplies an empty list, so callers
      // never see null here.
      this.genres = (seen & 8) == 0 ? List.of() : genres;
   }

   public String getSlug() {
      return slug;
   }

   public String getTitle() {
      return title;
   }

   public String getCover() {
      return cover;
   }

   public List<NameId> getGenres() {
      return genres;
   }

   static Lazy[] lazySerializers() {
      return childSerializers;
   }

   static void write(MangaInfo self, CompositeEncoder output, SerialDescriptor desc) {
      output.encodeStringElement(desc, 0, self.slug);
      output.encodeStringElement(desc, 1, self.title);
      output.encodeStringElement(desc, 2, self.cover);
      // genres is written even when it is empty, and SerializersTest's round trip expects it back
      // as "genres":[].
      output.encodeSerializableElement(desc, 3, (SerializationStrategy)childSerializers[3].getValue(), self.genres);
   }
}
