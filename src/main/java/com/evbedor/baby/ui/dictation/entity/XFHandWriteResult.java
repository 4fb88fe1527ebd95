/*
 * Maps a handwriting recognition response parsed by Gson: code, desc and sid at the top, and data
 * holding blocks. Each block holds lines, and each line holds a confidence, a location box and its
 * words. Every level is Parcelable: a parent writes single children with writeParcelable and lists
 * with writeList, and its parcel constructor reads them back in the same order using the child
 * class's loader. Changing the field order in any writeToParcel without changing the matching
 * constructor corrupts every value that follows.
 */
package com.evbedor.baby.ui.dictation.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class XFHandWriteResult implements Parcelable {

    @SerializedName("code")
    public String code;

    @SerializedName("data")
    public DataBean data;

    @SerializedName("desc")
    public String desc;

    @SerializedName("sid")
    public String sid;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go through writeString, which also accepts null and reads back as null.
        dest.writeString(this.code);
        // writeParcelable records the class name and then the object, or a null marker when data
        // is null, which readParcelable turns back into null.
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.desc);
        dest.writeString(this.sid);
    }

    public XFHandWriteResult() {
    }

    /**
     * Reads code, data, desc and sid in the same order writeToParcel writes them.
     */
    protected XFHandWriteResult(Parcel in) {
        this.code = in.readString();
        // The DataBean class loader lets readParcelable find the nested class from the name
        // written by writeParcelable.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
        this.desc = in.readString();
        this.sid = in.readString();
    }

    /**
     * CREATOR is the static field the Parcel framework looks up by reflection to rebuild this
     * class.
     */
    public static final Creator<XFHandWriteResult> CREATOR = new Creator<XFHandWriteResult>() {
        @Override
        public XFHandWriteResult createFromParcel(Parcel source) {
            return new XFHandWriteResult(source);
        }

        @Override
        public XFHandWriteResult[] newArray(int size) {
            return new XFHandWriteResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Holds the list of blocks under the data key; that list is the only content of data.
     */
    public static class DataBean implements Parcelable {

        @SerializedName("block")
        public List<BlockBean> block;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeList stores each block with its class name through writeValue, so the reader
            // needs BlockBean's loader.
            dest.writeList(this.block);
        }

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            // A new list is made first because readList adds into an existing list instead of
            // returning one.
            this.block = new ArrayList<BlockBean>();
            in.readList(this.block, BlockBean.class.getClassLoader());
        }

        /**
         * DataBean.CREATOR is what readParcelable in XFHandWriteResult uses to rebuild data.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * One block: a type string and its lines, written and read as a string and then a list.
         */
        public static class BlockBean implements Parcelable {
            @SerializedName("type")
            public String type;

            @SerializedName("line")
            public List<LineBean> line;

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.type);
                dest.writeList(this.line);
            }

            public BlockBean() {
            }

            protected BlockBean(Parcel in) {
                this.type = in.readString();
                // Same pattern as DataBean: create the list, then fill it with LineBean objects
                // found through LineBean's loader.
                this.line = new ArrayList<LineBean>();
                in.readList(this.line, LineBean.class.getClassLoader());
            }

            public static final Creator<BlockBean> CREATOR = new Creator<BlockBean>() {
                @Override
                public BlockBean createFromParcel(Parcel source) {
                    return new BlockBean(source);
                }

                @Override
                public BlockBean[] newArray(int size) {
                    return new BlockBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * One line of the response: an int confidence, its bounding box and its word list.
             */
            public static class LineBean implements Parcelable {

                @SerializedName("confidence")
                public int confidence;
                @SerializedName("location")
                public LocationBean location;
                @SerializedName("word")
                public List<WordBean> word;

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // The order is int, Parcelable, list, and the parcel constructor depends on
                    // this order.
                    dest.writeInt(this.confidence);
                    dest.writeParcelable(this.location, flags);
                    // Each word goes out through writeValue with its class name and is read back
                    // with WordBean's loader.
                    dest.writeList(this.word);
                }

                public LineBean() {
                }

                /**
                 * location comes back null if it was written as null. word is always a new
                 * ArrayList that readList then fills.
                 */
                protected LineBean(Parcel in) {
                    this.confidence = in.readInt();
                    this.location = in.readParcelable(LocationBean.class.getClassLoader());
                    this.word = new ArrayList<WordBean>();
                    in.readList(this.word, WordBean.class.getClassLoader());
                }

                /**
                 * LineBean.CREATOR serves the readList in BlockBean, which resolves it through the
                 * class name that writeList stored.
                 */
                public static final Creator<LineBean> CREATOR = new Creator<LineBean>() {
                    @Override
                    public LineBean createFromParcel(Parcel source) {
                        return new LineBean(source);
                    }

                    @Override
                    public LineBean[] newArray(int size) {
                        return new LineBean[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * A rectangle given by two corner points, top_left and right_bottom, each a
                 * Parcelable with int x and y.
                 */
                public static class LocationBean implements Parcelable {

                    @SerializedName("top_left")
                    public TopLeftBean top_left;
                    @SerializedName("right_bottom")
                    public RightBottomBean right_bottom;

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        // top_left is written before right_bottom, and the constructor reads them
                        // in that order.
                        dest.writeParcelable(this.top_left, flags);
                        dest.writeParcelable(this.right_bottom, flags);
                    }

                    public LocationBean() {
                    }

                    protected LocationBean(Parcel in) {
                        this.top_left = in.readParcelable(TopLeftBean.class.getClassLoader());
                        this.right_bottom = in.readParcelable(RightBottomBean.class.getClassLoader());
                    }

                    /**
                     * Used by readParcelable in LineBean to rebuild location.
                     */
                    public static final Creator<LocationBean> CREATOR = new Creator<LocationBean>() {
                        @Override
                        public LocationBean createFromParcel(Parcel source) {
                            return new LocationBean(source);
                        }

                        @Override
                        public LocationBean[] newArray(int size) {
                            return new LocationBean[size];
                        }
                    };

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * Upper-left corner. x and y come from the JSON keys of the same name and are
                     * written x then y.
                     */
                    public static class TopLeftBean implements Parcelable {

                        @SerializedName("x")
                        public int x;
                        @SerializedName("y")
                        public int y;

                        @Override
                        public void writeToParcel(Parcel dest, int flags) {
                            dest.writeInt(this.x);
                            dest.writeInt(this.y);
                        }

                        public TopLeftBean() {
                        }

                        protected TopLeftBean(Parcel in) {
                            // Reads x then y as they were written; reading them the other way
                            // round would swap the coordinates.
                            this.x = in.readInt();
                            this.y = in.readInt();
                        }

                        public static final Creator<TopLeftBean> CREATOR = new Creator<TopLeftBean>() {
                            @Override
                            public TopLeftBean createFromParcel(Parcel source) {
                                return new TopLeftBean(source);
                            }

                            @Override
                            public TopLeftBean[] newArray(int size) {
                                return new TopLeftBean[size];
                            }
                        };

                        @Override
                        public int describeContents() {
                            return 0;
                        }
                    }

                    /**
                     * Lower-right corner, laid out exactly like TopLeftBean but kept as its own
                     * class, so each corner is read with its own loader.
                     */
                    public static class RightBottomBean implements Parcelable {

                        @SerializedName("x")
                        public int x;
                        @SerializedName("y")
                        public int y;

                        @Override
                        public void writeToParcel(Parcel dest, int flags) {
                            // Written x then y, the same as TopLeftBean.
                            dest.writeInt(this.x);
                            dest.writeInt(this.y);
                        }

                        public RightBottomBean() {
                        }

                        protected RightBottomBean(Parcel in) {
                            this.x = in.readInt();
                            this.y = in.readInt();
                        }

                        public static final Creator<RightBottomBean> CREATOR = new Creator<RightBottomBean>() {
                            @Override
                            public RightBottomBean createFromParcel(Parcel source) {
                                return new RightBottomBean(source);
                            }

                            @Override
                            public RightBottomBean[] newArray(int size) {
                                return new RightBottomBean[size];
                            }
                        };

                        @Override
                        public int describeContents() {
                            return 0;
                        }
                    }
                }

                /**
                 * One word of a line. Its only field, content, is the text carried under the
                 * content key.
                 */
                public static class WordBean implements Parcelable {

                    @SerializedName("content")
                    public String content;

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        // A null content is written as a null string and read back as null.
                        dest.writeString(this.content);
                    }

                    public WordBean() {
                    }

                    protected WordBean(Parcel in) {
                        this.content = in.readString();
                    }

                    /**
                     * Used by readList in LineBean to rebuild each word.
                     */
                    public static final Creator<WordBean> CREATOR = new Creator<WordBean>() {
                        @Override
                        public WordBean createFromParcel(Parcel source) {
                            return new WordBean(source);
                        }

                        @Override
                        public WordBean[] newArray(int size) {
                            return new WordBean[size];
                        }
                    };

                    @Override
                    public int describeContents() {
                        return 0;
                    }
                }
            }
        }
    }
}
