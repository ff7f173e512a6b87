/*
 * Checks the serializers through JSON alone, with no server, using the same Json setup as
 * MangaSource, which ignores unknown keys. One test decodes a library reply and encodes it back.
 * The output matches the input only if write emits every element in descriptor order under the
 * same keys. The other test checks that a missing required key throws and a missing optional key
 * takes its default.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import kotlin.Unit;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import org.junit.jupiter.api.Test;

final class SerializersTest {
   private final Json json = JsonKt.Json(Json.Default, builder -> {
      builder.setIgnoreUnknownKeys(true);
      return Unit.INSTANCE;
   });

   @Test
   void libraryDecodesAndEncodesBack() {
      String body = "{\"items\":[{\"slug\":\"a\",\"title\":\"A\",\"cover\":\"c/a.jpg\",\"genres\":[{\"name\":\"Ação\"},{\"name\":\"Drama\"}]},"
            + "{\"slug\":\"b\",\"title\":\"B\",\"cover\":\"c/b.jpg\",\"genres\":[]}],\"page\":2,\"per_page\":2,\"total\":5}";
      LibraryResponse library = json.decodeFromString(LibraryResponseSerializer.INSTANCE, body);
      assertEquals(2, library.getItems().size());
      MangaInfo first = library.getItems().get(0);
      assertEquals("a", first.getSlug());
      assertEquals("A", first.getTitle());
      assertEquals("c/a.jpg", first.getCover());
      assertEquals("Drama", first.getGenres().get(1).getName());
      assertEquals(2, library.getPerPage());
      assertEquals(5, library.getTotal());
      assertEquals(body, json.encodeToString(LibraryResponseSerializer.INSTANCE, library));
   }

   @Test
   void requiredAndOptionalKeys() {
      assertThrows(MissingFieldException.class, () -> json.decodeFromString(PageInfoSerializer.INSTANCE, "{\"number\":1}"));
      // hasMore is absent here, so it must come back false.
      ChapterListResponse list = json.decodeFromString(ChapterListResponseSerializer.INSTANCE, "{\"items\":[{\"id\":7,\"number\":\"1.5\"}],\"page\":1}");
      assertFalse(list.getHasMore());
      assertEquals("1.5", list.getItems().get(0).getNumber());
   }
}
