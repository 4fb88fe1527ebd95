/*
 * Holds one phrase record, with English and other-language text, a position in a sentence and
 * metadata, which passes between Android components as a Parcelable and sorts by dateline.
 * getExtendPhraseList splits the semicolon-separated extend text into variants and returns a copy
 * for each variant found in a sentence, with its character range. It also rebuilds
 * excludeRangeList from the bracketed groups inside those variants. underLineEn, checked and
 * excludeRangeList are not written to a Parcel.
 */
package com.evbedor.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhraseEntity implements Parcelable, Comparable<PhraseEntity> {
    public int phrid;
    public String en, cn, extend;
    public int start, end;
    public String underLineEn;
    public boolean checked;
    public int sort;
    public int type;

    public String uid;
    public String cid;

    public String catid;
    public String newsid;
    public String sid;
    public long dateline;
    public String title;
    public String catname;

    public String mp3;// 音频，url of audio

    public PhraseEntity(){

    }

    /**
     * Rebuilt by each getExtendPhraseList call that has a non-empty extend, so it holds ranges for
     * that call's sentence only.
     */
    public List<RangeEntity> excludeRangeList;

    public static class RangeEntity{
        public int start;
        public int end;

        public RangeEntity(int start, int end){
            this.start = start;
            this.end = end;
        }
    }

    /**
     * Returns null when extend is null or empty, and otherwise a list that may be empty; in that
     * case sentence must be non-null. Only the first occurrence of each variant counts, and an
     * empty variant between two semicolons matches at 0 with an empty range. Each copy carries
     * phrid, en, cn and sort, with underLineEn set to the matched text.
     */
    public List<PhraseEntity> getExtendPhraseList(String sentence){
        if (TextUtils.isEmpty(extend)) {
            return null;
        }
        List<PhraseEntity> list = new ArrayList<>();

        String[] phrs = extend.split(";");
        excludeRangeList = new ArrayList<>();
        String regex = "(\\[(.*?)])";
        Pattern pt = Pattern.compile(regex);
        for (String phr: phrs) {
            String plainPhr = phr.replaceAll("\\[","").replaceAll("]","");
            int startIndex = sentence.indexOf(plainPhr);
            if (startIndex != -1) {
                PhraseEntity phrE = new PhraseEntity();
                phrE.phrid = phrid;
                phrE.en = en;
                phrE.underLineEn = plainPhr;
                phrE.cn = cn;
                phrE.start = startIndex;
                phrE.end = startIndex + plainPhr.length();
                phrE.sort = sort;

                list.add(phrE);

                // bracketed parts are located in the original phrase, brackets included
                Matcher m = pt.matcher(phr);
                // two bracket characters are removed for every earlier group
                int shift = 0;

                while(m.find()) {
                    // Worked case: variant "look [up]" found at sentence offset 7 has its group at
                    // 5..9 in the raw text, which gives 7+5-1=11 and 7+9-1=15. A group at the very
                    // start of a variant found at offset 0 gives -1 and is dropped by the check
                    // below.
                    int start = phrE.start + m.start() - 1 - shift; // 因为是从0开始，需要减掉括号
                    int end = phrE.start + m.end() - 1 - shift;
                    shift += 2;
                    if (start >=0 && end > start) {
                        excludeRangeList.add(new RangeEntity(start, end));
                    }
                }

            }
        }
        return list;
    }

    /**
     * Reads in exactly the order writeToParcel writes. Adding or reordering a field in one method
     * without the other shifts every later value.
     */
    protected PhraseEntity(Parcel in) {
        phrid = in.readInt();
        en = in.readString();
        cn = in.readString();
        extend = in.readString();
        start = in.readInt();
        end = in.readInt();
        sort = in.readInt();
        uid = in.readString();
        catid = in.readString();
        newsid = in.readString();
        sid = in.readString();
        cid = in.readString();
        dateline = in.readLong();
        title = in.readString();
        catname = in.readString();
        mp3 = in.readString();
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(phrid);
        dest.writeString(en);
        dest.writeString(cn);
        dest.writeString(extend);
        dest.writeInt(start);
        dest.writeInt(end);
        dest.writeInt(sort);
        dest.writeString(uid);
        dest.writeString(catid);
        dest.writeString(newsid);
        dest.writeString(sid);
        dest.writeString(cid);
        dest.writeLong(dateline);
        dest.writeString(title);
        dest.writeString(catname);
        dest.writeString(mp3);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PhraseEntity> CREATOR = new Creator<PhraseEntity>() {
        @Override
        public PhraseEntity createFromParcel(Parcel in) {
            return new PhraseEntity(in);
        }

        @Override
        public PhraseEntity[] newArray(int size) {
            return new PhraseEntity[size];
        }
    };

    @Override
    public int compareTo(PhraseEntity o) {
        // Sorts ascending by dateline, so the oldest comes first. Other fields are ignored, so
        // distinct phrases with equal dateline compare as 0.
        return Long.compare(this.dateline, o.dateline);
    }
}
