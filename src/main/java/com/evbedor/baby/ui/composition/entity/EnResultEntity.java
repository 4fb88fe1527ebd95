/*
 * Models a scoring result parsed by Gson from JSON with capitalized keys, and makes the whole tree
 * Parcelable so it can be nested in EnCommitResult. The root holds a double Score, a ScoreCatBean
 * with four ScoreBean categories plus its own int Score and Percentage, a Comment, a source string
 * and a list of SentenceCommentsBean. Each SentenceCommentsBean pairs one SentenceBean with a list
 * of SuggestionsBean. Parceling recurses down this tree through writeParcelable and
 * writeTypedList, and each Parcel constructor must read back in exactly the order its
 * writeToParcel wrote.
 */
package com.evbedor.baby.ui.composition.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EnResultEntity implements Parcelable {
    /**
     * A double here, while ScoreCatBean.Score is an int; Gson fills each from a key named Score at
     * different levels of the JSON.
     */
    @SerializedName("Score")
    public double Score;
    @SerializedName("ScoreCat")
    public ScoreCatBean ScoreCat;
    @SerializedName("Comment")
    public String Comment;
    @SerializedName("source")
    public String source;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written order is Score, ScoreCat, Comment, source, then SentenceComments.
        // SentenceComments is declared further down the class but goes last in the Parcel, and the
        // constructor below must keep this sequence.
        dest.writeDouble(this.Score);
        // ScoreCat is written with its class name, so the constructor passes ScoreCatBean's class
        // loader to readParcelable; a null ScoreCat comes back null.
        dest.writeParcelable(this.ScoreCat, flags);
        dest.writeString(this.Comment);
        dest.writeString(this.source);
        // writeTypedList writes the element count and then each SentenceCommentsBean; a null list
        // is written as -1, and createTypedArrayList returns null for it.
        dest.writeTypedList(this.SentenceComments);
    }

    public EnResultEntity() {
    }

    protected EnResultEntity(Parcel in) {
        this.Score = in.readDouble();
        this.ScoreCat = in.readParcelable(ScoreCatBean.class.getClassLoader());
        this.Comment = in.readString();
        this.source = in.readString();
        // SentenceCommentsBean.CREATOR rebuilds each element, and the result is an ArrayList
        // matching the field type.
        this.SentenceComments = in.createTypedArrayList(SentenceCommentsBean.CREATOR);
    }

    public static final Parcelable.Creator<EnResultEntity> CREATOR = new Parcelable.Creator<EnResultEntity>() {
        @Override
        public EnResultEntity createFromParcel(Parcel source) {
            return new EnResultEntity(source);
        }

        @Override
        public EnResultEntity[] newArray(int size) {
            return new EnResultEntity[size];
        }
    };

    /**
     * Gson fills each of the four categories from its capitalized key; Words, Sentences, Structure
     * and Content all share the ScoreBean shape, and the int Score and Percentage sit beside them.
     */
    public static class ScoreCatBean implements Parcelable {
        /**
         * Words : {"Name":"vocabulary","Score":0,"Percentage":0}
         * Percentage : 75
         * Sentences : {"Name":"language","Score":0,"Percentage":0}
         * Structure : {"Name":"article","Score":0,"Percentage":0}
         * Content : {"Name":"correlation","Score":0,"Percentage":0}
         * Score : 4
         */

        @SerializedName("Words")
        public ScoreBean Words;
        @SerializedName("Percentage")
        public int Percentage;
        @SerializedName("Sentences")
        public ScoreBean Sentences;
        @SerializedName("Structure")
        public ScoreBean Structure;
        @SerializedName("Content")
        public ScoreBean Content;
        @SerializedName("Score")
        public int Score;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The four categories are written first, then Score, then Percentage, whereas
            // Percentage is declared second. The constructor below reads in this written order, so
            // the two methods must be changed together.
            dest.writeParcelable(this.Words, flags);
            dest.writeParcelable(this.Sentences, flags);
            dest.writeParcelable(this.Structure, flags);
            dest.writeParcelable(this.Content, flags);
            dest.writeInt(this.Score);
            dest.writeInt(this.Percentage);
        }

        public ScoreCatBean() {
        }

        protected ScoreCatBean(Parcel in) {
            // Each category needs ScoreBean's class loader because writeParcelable stored its
            // class name; a null category is read back as null.
            this.Words = in.readParcelable(ScoreBean.class.getClassLoader());
            this.Sentences = in.readParcelable(ScoreBean.class.getClassLoader());
            this.Structure = in.readParcelable(ScoreBean.class.getClassLoader());
            this.Content = in.readParcelable(ScoreBean.class.getClassLoader());
            this.Score = in.readInt();
            this.Percentage = in.readInt();
        }

        public static final Parcelable.Creator<ScoreCatBean> CREATOR = new Parcelable.Creator<ScoreCatBean>() {
            @Override
            public ScoreCatBean createFromParcel(Parcel source) {
                return new ScoreCatBean(source);
            }

            @Override
            public ScoreCatBean[] newArray(int size) {
                return new ScoreCatBean[size];
            }
        };
    }

    public static class ScoreBean implements Parcelable {
        /**
         * Name : vocabulary
         * Score : 0
         * Percentage : 0
         */

        @SerializedName("Name")
        public String Name;
        /**
         * A double, so it is parcelled with writeDouble and readDouble; changing its type means
         * changing both calls, or every later value in the stream shifts.
         */
        @SerializedName("Score")
        public double Score;
        @SerializedName("Percentage")
        public int Percentage;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.Name);
            dest.writeDouble(this.Score);
            dest.writeInt(this.Percentage);
        }

        public ScoreBean() {
        }

        protected ScoreBean(Parcel in) {
            this.Name = in.readString();
            this.Score = in.readDouble();
            this.Percentage = in.readInt();
        }

        public static final Parcelable.Creator<ScoreBean> CREATOR = new Parcelable.Creator<ScoreBean>() {
            @Override
            public ScoreBean createFromParcel(Parcel source) {
                return new ScoreBean(source);
            }

            @Override
            public ScoreBean[] newArray(int size) {
                return new ScoreBean[size];
            }
        };
    }

    /**
     * Declared after the nested classes but still a field of the outer EnResultEntity; it is the
     * last value in the outer Parcel layout.
     */
    @SerializedName("SentenceComments")
    public ArrayList<SentenceCommentsBean> SentenceComments;

    /**
     * Pairs one SentenceBean with a list of SuggestionsBean. The SentenceBean is parcelled with
     * writeParcelable and the list with writeTypedList, in that order.
     */
    public static class SentenceCommentsBean implements Parcelable {
        /**
         * Sentence : {"Sentence":"hello","ParaID":0,"SentenceID":0}
         * Suggestions : []
         */

        @SerializedName("Sentence")
        public SentenceBean Sentence;
        @SerializedName("Suggestions")
        public ArrayList<SuggestionsBean> Suggestions;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.Sentence, flags);
            // A null Suggestions list is written as -1 and comes back null from
            // createTypedArrayList in the constructor below.
            dest.writeTypedList(this.Suggestions);
        }

        public SentenceCommentsBean() {
        }

        protected SentenceCommentsBean(Parcel in) {
            this.Sentence = in.readParcelable(SentenceBean.class.getClassLoader());
            this.Suggestions = in.createTypedArrayList(SuggestionsBean.CREATOR);
        }

        public static final Parcelable.Creator<SentenceCommentsBean> CREATOR = new Parcelable.Creator<SentenceCommentsBean>() {
            @Override
            public SentenceCommentsBean createFromParcel(Parcel source) {
                return new SentenceCommentsBean(source);
            }

            @Override
            public SentenceCommentsBean[] newArray(int size) {
                return new SentenceCommentsBean[size];
            }
        };
    }

    /**
     * Holds a sentence string and two integer ids as Gson reads them from the JSON.
     */
    public static class SentenceBean implements Parcelable {

        @SerializedName("Sentence")
        public String Sentence;
        @SerializedName("ParaID")
        public int ParaID;
        @SerializedName("SentenceID")
        public int SentenceID;


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The constructor reads Sentence, ParaID and SentenceID in this same order.
            dest.writeString(this.Sentence);
            dest.writeInt(this.ParaID);
            dest.writeInt(this.SentenceID);
        }

        public SentenceBean() {
        }

        protected SentenceBean(Parcel in) {
            this.Sentence = in.readString();
            this.ParaID = in.readInt();
            this.SentenceID = in.readInt();
        }

        public static final Parcelable.Creator<SentenceBean> CREATOR = new Parcelable.Creator<SentenceBean>() {
            @Override
            public SentenceBean createFromParcel(Parcel source) {
                return new SentenceBean(source);
            }

            @Override
            public SentenceBean[] newArray(int size) {
                return new SentenceBean[size];
            }
        };
    }

    /**
     * Holds five strings and a list of Integer positions. Gson fills ErrorPosition from a JSON
     * array of numbers.
     */
    public static class SuggestionsBean implements Parcelable {

        @SerializedName("Type")
        public String Type;
        @SerializedName("ErrorType")
        public String ErrorType;
        @SerializedName("Origin")
        public String Origin;
        @SerializedName("Replace")
        public String Replace;
        @SerializedName("ErrorPosition")
        public ArrayList<Integer> ErrorPosition;
        @SerializedName("Message")
        public String Message;


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.Type);
            dest.writeString(this.ErrorType);
            dest.writeString(this.Origin);
            dest.writeString(this.Replace);
            // Message is written before ErrorPosition although it is declared after it; the
            // constructor reads Message fifth and the list last, matching this order.
            dest.writeString(this.Message);
            // writeList stores each Integer with a type tag, and a null element is tagged as null
            // and read back as null.
            dest.writeList(this.ErrorPosition);
        }

        public SuggestionsBean() {
        }

        protected SuggestionsBean(Parcel in) {
            this.Type = in.readString();
            this.ErrorType = in.readString();
            this.Origin = in.readString();
            this.Replace = in.readString();
            this.Message = in.readString();
            // readList appends into an existing list, so a fresh ArrayList is created before it is
            // filled.
            this.ErrorPosition = new ArrayList<Integer>();
            in.readList(this.ErrorPosition, Integer.class.getClassLoader());
        }

        public static final Parcelable.Creator<SuggestionsBean> CREATOR = new Parcelable.Creator<SuggestionsBean>() {
            @Override
            public SuggestionsBean createFromParcel(Parcel source) {
                return new SuggestionsBean(source);
            }

            @Override
            public SuggestionsBean[] newArray(int size) {
                return new SuggestionsBean[size];
            }
        };
    }
}
