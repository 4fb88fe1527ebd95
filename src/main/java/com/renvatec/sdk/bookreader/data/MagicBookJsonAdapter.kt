/*
 * Converts a MagicBook to and from a JSON object with Moshi, matching fields by name. fromJson
 * reads each name, finds its index in the options table, and passes the value to the adapter for
 * that field's type. It builds the book only after the object ends, and toJson writes the same ten
 * keys in the same order. The two flattened audio lists and the transient fields have no key here,
 * so a parsed book starts with them unset and getBookAudio rebuilds the flat lists on its first
 * call.
 */
package com.renvatec.sdk.bookreader.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MagicBookJsonAdapter(moshi: Moshi) : JsonAdapter<MagicBook>() {
  /**
   * Each name's position here is its branch number in fromJson's when, so adding or reordering
   * names means renumbering those branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bookaudio",
      "bookaudio_v2", "bookaudio_v3", "bookpage", "horizontalBookPage", "verticalBookPage",
      "resource", "bookinfo", "experiencePageIds", "allTrackInfoList")

  /**
   * One adapter is shared by all three audio lists, since they have the same element type.
   */
  private val nullableMutableListOfBookAudioAdapter: JsonAdapter<MutableList<BookAudio>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      BookAudio::class.java), emptySet(), "bookaudio")

  private val nullableMutableListOfBookPageAdapter: JsonAdapter<MutableList<BookPage>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      BookPage::class.java), emptySet(), "bookpage")

  /**
   * This has the same element type as the nullable page adapter; these fields become non-null only
   * through the unexpectedNull check at each call site.
   */
  private val mutableListOfBookPageAdapter: JsonAdapter<MutableList<BookPage>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      BookPage::class.java), emptySet(), "horizontalBookPage")

  private val nullableResourceInfoAdapter: JsonAdapter<ResourceInfo?> = moshi.adapter(ResourceInfo::class.java,
      emptySet(), "resource")

  private val nullableBookInfoAdapter: JsonAdapter<BookInfo?> = moshi.adapter(BookInfo::class.java,
      emptySet(), "bookinfo")

  private val mutableListOfTrackInfoAdapter: JsonAdapter<MutableList<TrackInfo>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, TrackInfo::class.java),
      emptySet(), "allTrackInfoList")

  override fun fromJson(reader: JsonReader): MagicBook {
    // Locals start as null so that an absent key can be told apart from a parsed one; missing
    // non-null lists become empty lists when the book is built.
    var bookaudio: MutableList<BookAudio>? = null
    var bookaudioV2: MutableList<BookAudio>? = null
    var bookaudioV3: MutableList<BookAudio>? = null
    var bookpage: MutableList<BookPage>? = null
    var horizontalBookPage: MutableList<BookPage>? = null
    var verticalBookPage: MutableList<BookPage>? = null
    var resource: ResourceInfo? = null
    var bookinfo: BookInfo? = null
    var experiencePageIds: MutableList<BookPage>? = null
    var allTrackInfoList: MutableList<TrackInfo>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> bookaudio = this.nullableMutableListOfBookAudioAdapter.fromJson(reader)
        1 -> bookaudioV2 = this.nullableMutableListOfBookAudioAdapter.fromJson(reader)
        2 -> bookaudioV3 = this.nullableMutableListOfBookAudioAdapter.fromJson(reader)
        3 -> bookpage = this.nullableMutableListOfBookPageAdapter.fromJson(reader)
        // An explicit JSON null for this list throws a JsonDataException naming the field and the
        // reader path, while a missing key only leaves the list empty.
        4 -> horizontalBookPage = this.mutableListOfBookPageAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("horizontalBookPage", "horizontalBookPage", reader)

        5 -> verticalBookPage = this.mutableListOfBookPageAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("verticalBookPage", "verticalBookPage", reader)

        6 -> resource = this.nullableResourceInfoAdapter.fromJson(reader)
        7 -> bookinfo = this.nullableBookInfoAdapter.fromJson(reader)
        // experiencePageIds holds BookPage objects, so it reuses the non-null page list adapter.
        8 -> experiencePageIds = this.mutableListOfBookPageAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("experiencePageIds", "experiencePageIds", reader)

        9 -> allTrackInfoList = this.mutableListOfTrackInfoAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("allTrackInfoList", "allTrackInfoList", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well, or the next selectName would read this field's
          // value as the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Nullable fields stay null when absent; for example, JSON holding only "bookpage" gives a
    // book with null audio, resource and info, and empty horizontal, vertical, experience and
    // track lists.
    return MagicBook(bookaudio = bookaudio, bookaudio_v2 = bookaudioV2, bookaudio_v3 =
        bookaudioV3,
        bookpage = bookpage, horizontalBookPage = horizontalBookPage ?: ArrayList(),
        verticalBookPage = verticalBookPage ?: ArrayList(),
        resource = resource, bookinfo = bookinfo,
        experiencePageIds = experiencePageIds ?: ArrayList(), allTrackInfoList = allTrackInfoList
        ?: ArrayList())
  }

  override fun toJson(writer: JsonWriter, value: MagicBook?) {
    if (value == null) {
      // A null book is refused here; the message points to nullSafe() for writing a JSON null
      // instead.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bookaudio")
    // Each list is copied with toMutableList to fit the adapter's MutableList type, so the book's
    // own list is not handed to the adapter.
    nullableMutableListOfBookAudioAdapter.toJson(writer, value.bookaudio?.toMutableList())
    writer.name("bookaudio_v2")
    nullableMutableListOfBookAudioAdapter.toJson(writer, value.bookaudio_v2?.toMutableList())
    writer.name("bookaudio_v3")
    nullableMutableListOfBookAudioAdapter.toJson(writer, value.bookaudio_v3?.toMutableList())
    writer.name("bookpage")
    nullableMutableListOfBookPageAdapter.toJson(writer, value.bookpage?.toMutableList())
    writer.name("horizontalBookPage")
    mutableListOfBookPageAdapter.toJson(writer, value.horizontalBookPage.toMutableList())
    writer.name("verticalBookPage")
    mutableListOfBookPageAdapter.toJson(writer, value.verticalBookPage.toMutableList())
    writer.name("resource")
    nullableResourceInfoAdapter.toJson(writer, value.resource)
    writer.name("bookinfo")
    nullableBookInfoAdapter.toJson(writer, value.bookinfo)
    writer.name("experiencePageIds")
    mutableListOfBookPageAdapter.toJson(writer, value.experiencePageIds.toMutableList())
    writer.name("allTrackInfoList")
    mutableListOfTrackInfoAdapter.toJson(writer, value.allTrackInfoList.toMutableList())
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
    append("GeneratedJsonAdapter(").append("MagicBook").append(')')
  }
}
