/*
 * Holds one unit of a book, filled from server JSON by Gson and passed between Android components
 * as a Parcelable. Several fields accept two JSON key names through alternate, and child_list
 * nests units of the same type, so a unit tree is parceled recursively. writeToParcel and the
 * Parcel constructor must handle every field in the same order and with the same types. Equality
 * depends on id alone.
 */
package com.evbedor.baby.ui.book;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.entity.BackWordEntity;
import com.evbedor.baby.entity.ProgramMenu;
import com.evbedor.baby.ui.book.recite.news.entity.PartEntity;

import java.util.ArrayList;
import java.util.List;

public class UnitEntity implements Parcelable {
    /**
     * Gson fills this from either unit_id or unitid; it is the only field that equals compares.
     */
    @SerializedName(value = "unit_id", alternate = {"unitid"})
    public int id;
    @SerializedName(value = "book_id", alternate = {"bookid"})
    public int bookId;
    public int sectionid;
    public int   top_unit_id;
    @SerializedName(value = "title", alternate = {"unit_title"})
    public String title;//": "Unit 1 Animals",
    public String three_unit_name;
    public int three_unit_id;
    public int topId;
    public int number;
    public String duration;
    public int rank;
    public int flag;//	是否有新内容的标识
    public int isTop=0;
    public int is_more;//	折叠开关 1开 0关
    public int partid;
    public int is_bjz;
    public int is_kouyu;
    public String teacher;
    public String editor;
    public int type;//	1口语 2 听力
    public int is_unit;	//0 不是单元 1 是
    public int catid;	//分类id
    public int point;//able - bool (bool:是否是可以答题)
    public int flower;	//咩可获得的
    public boolean isUnlock;//	是否是解锁状态
    public List<PartEntity> part_arr;
    @SerializedName("top_unit_title")
    public String topUnitTitle;
    public int exam_num;//	学习测试
    public int first_topId;
    public String img_mp3;
    public int guide_top_id;
    public int guide_id;
    public int imgid;
    public String img_name;
    public int two_unit_id;
    public String two_unit_title;
    public int currentIndex;

    @SerializedName("four_unit_id")
    public int fourUnitId;
    @SerializedName("four_unit_title")
    public String fourUnitTitle;


    @SerializedName("word_count")
    public int wordCount;//关卡总单词数
    @SerializedName("people_count")
    public int peopleCount;//参加人数
    @SerializedName("sentence_num")
    public int sentenceNum;//关卡总句数
    @SerializedName("part_short_name")
    public String partShortName;

    /**
     * Keeps 2 when the JSON omits it, because Gson builds objects through the no-argument
     * constructor, which lets this initializer run.
     */
    public int currentSpan = 2;

    @SerializedName("part_name")
    public String partName;   //titleName
    @SerializedName("words_arr")
    public ArrayList<BackWordEntity> words_arr;
    public boolean isTraining;
    @SerializedName("subhead")
    public String subhead ;           //简介
    @SerializedName("unit_people")
    public int unitPeople;    //排行


    @SerializedName("unit_thumb")
    public String unitThumb ;

    /**
     * 0客场 2赛场 1选拔
     */
    public int unitType;

    public boolean isFree;//是否免费
    public int currentLine;

    @SerializedName("child_list")
    public ArrayList<UnitEntity> child_list;

    /**
     * Builds a unit that carries only an id, which is enough to match list entries through equals.
     */
    public UnitEntity(int id) {
        this.id = id;
    }

    //side title
    public String hid;
    //品牌专供
    @SerializedName("category")
    public ProgramMenu category;
    /**
     * Gson uses this constructor, so field initializers such as currentSpan = 2 and isTop = 0 take
     * effect for parsed objects.
     */
    public UnitEntity() {
    }

    public static final int UNIT_TYPE_TOP = 1;
    public static final int UNIT_TYPE_CONTENT = 2;

    /**
     * Reads fields in exactly the order writeToParcel writes them; a field added to one side but
     * not the other shifts every later read, so each later field gets the wrong bytes.
     */
    protected UnitEntity(Parcel in) {
        id = in.readInt();
        sectionid = in.readInt();
        top_unit_id = in.readInt();
        bookId = in.readInt();
        title = in.readString();
        topUnitTitle = in.readString();
        first_topId = in.readInt();
        two_unit_id = in.readInt();
        two_unit_title = in.readString();
        three_unit_name = in.readString();
        three_unit_id = in.readInt();
        topId = in.readInt();
        number = in.readInt();
        duration = in.readString();
        rank = in.readInt();
        flag = in.readInt();
        partid = in.readInt();
        type = in.readInt();
        fourUnitId = in.readInt();
        fourUnitTitle = in.readString();
        guide_top_id = in.readInt();
        guide_id = in.readInt();
        imgid = in.readInt();
        img_name = in.readString();
        img_mp3 = in.readString();
        partName = in.readString();
        partShortName = in.readString();
        currentIndex = in.readInt();
        currentLine = in.readInt();
        currentSpan = in.readInt();
        is_kouyu = in.readInt();
        is_bjz = in.readInt();
        teacher = in.readString();
        editor = in.readString();
        exam_num = in.readInt();
        is_more = in.readInt();
        is_unit = in.readInt();
        catid = in.readInt();
        point = in.readInt();
        flower = in.readInt();
        // Booleans travel as one byte, and any nonzero byte reads back as true.
        isUnlock = in.readByte() != 0;
        wordCount = in.readInt();
        sentenceNum = in.readInt();
        peopleCount = in.readInt();
        words_arr = in.createTypedArrayList(BackWordEntity.CREATOR);
        // The list is created before readList fills it, so part_arr is never null after
        // unparceling, whereas words_arr and child_list come back null when null was written.
        part_arr = new ArrayList<>();
        in.readList(part_arr, PartEntity.class.getClassLoader());
        subhead = in.readString();
        unitPeople = in.readInt();
        unitThumb= in.readString();
        // Each child is rebuilt through CREATOR again, so the tree comes back as deep as it was
        // written.
        child_list = in.createTypedArrayList(UnitEntity.CREATOR);
        isTop = in.readInt();
        isTraining = in.readByte() != 0;
        isFree = in.readByte() != 0;
        unitType = in.readInt();
        hid = in.readString();
        // The ProgramMenu class loader lets readParcelable find that class when it rebuilds
        // category.
        category = in.readParcelable(ProgramMenu.class.getClassLoader());
    }

    @Override
    public boolean equals(Object obj) {
        // Matching goes by id alone, so new UnitEntity(5) equals any unit whose id is 5, and list
        // methods such as indexOf or contains compare that way.
        return obj == this || (obj instanceof UnitEntity && ((UnitEntity) obj).id == id);
    }

    /**
     * Used by Parcel to rebuild units, including each entry of child_list.
     */
    public static final Creator<UnitEntity> CREATOR = new Creator<UnitEntity>() {
        @Override
        public UnitEntity createFromParcel(Parcel in) {
            return new UnitEntity(in);
        }

        @Override
        public UnitEntity[] newArray(int size) {
            return new UnitEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field of the class in the order the Parcel constructor reads them, and passes
     * flags on to category.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(sectionid);
        dest.writeInt(top_unit_id);
        dest.writeInt(bookId);
        dest.writeString(title);
        dest.writeString(topUnitTitle);
        dest.writeInt(first_topId);
        dest.writeInt(two_unit_id);
        dest.writeString(two_unit_title);
        dest.writeString(three_unit_name);
        dest.writeInt(three_unit_id);
        dest.writeInt(topId);
        dest.writeInt(number);
        dest.writeString(duration);
        dest.writeInt(rank);
        dest.writeInt(flag);
        dest.writeInt(partid);
        dest.writeInt(type);
        dest.writeInt(fourUnitId);
        dest.writeString(fourUnitTitle);
        dest.writeInt(guide_top_id);
        dest.writeInt(guide_id);
        dest.writeInt(imgid);
        dest.writeString(img_name);
        dest.writeString(img_mp3);
        dest.writeString(partName);
        dest.writeString(partShortName);
        dest.writeInt(currentIndex);
        dest.writeInt(currentLine);
        dest.writeInt(currentSpan);
        dest.writeInt(is_kouyu);
        dest.writeInt(is_bjz);
        dest.writeString(teacher);
        dest.writeString(editor);
        dest.writeInt(exam_num);
        dest.writeInt(is_more);
        dest.writeInt(is_unit);
        dest.writeInt(catid);
        dest.writeInt(point);
        dest.writeInt(flower);
        dest.writeByte((byte) (isUnlock ? 1 : 0));
        dest.writeInt(wordCount);
        dest.writeInt(sentenceNum);
        dest.writeInt(peopleCount);
        // Typed lists write a length of -1 for null, which createTypedArrayList turns back into
        // null on the reading side.
        dest.writeTypedList(words_arr);
        dest.writeList(part_arr);
        dest.writeString(subhead);
        dest.writeInt(unitPeople);
        dest.writeString(unitThumb);
        dest.writeTypedList(child_list);
        dest.writeInt(isTop);
        dest.writeByte((byte) (isTraining ? 1 : 0));
        dest.writeByte((byte) (isFree ? 1 : 0));
        dest.writeInt(unitType);
        dest.writeString(hid);
        dest.writeParcelable(category, flags);
    }
}
