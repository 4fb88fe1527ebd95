/*
 * A comment record that Gson fills from JSON. It holds nested praise, attachment and reply
 * records, and every class here is Parcelable so it can be passed between Android components.
 * After attachments is set, updatePicList must be called to fill the derived picList and
 * firstRecord. Those two derived fields are not written to the parcel, so they must be rebuilt
 * after unparcelling. Equality depends only on commentId, and convertUserEntity copies the author
 * fields into a UserEntity.
 */
package com.evbedor.baby.ui.comment.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.entity.BaseEntity;
import com.evbedor.baby.entity.CommentJsonAdapter;
import com.evbedor.baby.entity.UserEntity;
import com.evbedor.baby.entity.UserNameJsonAdapter;
import com.evbedor.baby.libalioss.IFile;

import java.util.ArrayList;
import java.util.List;

public class CommentsEntity extends BaseEntity implements Parcelable {

    @SerializedName("comment_id")
    public long commentId;
    @SerializedName("uid")
    public String uid;
    @JsonAdapter(UserNameJsonAdapter.class)
    @SerializedName("username")
    public String username;
    @SerializedName("delete_flag")
    public int deleteFlag;
    @SerializedName("location")
    public String location;
    @SerializedName("clickrate")
    public int clickrate;
    @SerializedName("level")
    public int level;
    @SerializedName("ispraise")
    public int ispraise;
    @SerializedName("praisecount")
    public int praisecount;
    @SerializedName("icon")
    public String icon;
    @SerializedName("dateline")
    public long dateline;
    @SerializedName("mobiletype")
    public String mobiletype;
    @SerializedName("flag")
    public int flag;
    @SerializedName("replynum")
    public int replynum;
    @SerializedName("is_vip")
    public int isVip;
    @SerializedName("message")
    @JsonAdapter(CommentJsonAdapter.class)
    public String message;
    @SerializedName("attachments")
    public List<AttachmentEntity> attachments;
    @SerializedName("praiselist")
    public List<PraiseEntity> praiselist;
    @SerializedName("reply")
    public List<ReplyEntity> reply;

    /**
     * Image URLs derived by updatePicList from attachments with contentflag 2. This stays null
     * until that method runs with a non-empty attachments list. It is not parcelled.
     */
    public ArrayList<String> picList;
    /**
     * The recording attachment (contentflag 1) chosen by updatePicList. Each match overwrites it,
     * so it ends up holding the last recording in list order, not the first.
     */
    public AttachmentEntity firstRecord;

    public void updatePicList() {
        // Null or empty attachments return early without touching picList or firstRecord, so both
        // keep their earlier values, which may be null.
        if (attachments == null || attachments.size() == 0) {
            return;
        }
        // An existing list is reused but cleared first, so calling this again after attachments
        // changes does not pile up duplicate URLs.
        if (picList == null) {
            picList = new ArrayList<>();
        } else {
            picList.clear();
        }

        for (AttachmentEntity item : attachments) {
            // Null entries in the server list are skipped rather than dereferenced.
            if (item == null) {
                continue;
            }
            // Example: contentflags [2, 1, 2, 1] put the first and third URLs into picList in that
            // order and leave firstRecord as the fourth item. Any other flag value is ignored, and
            // firstRecord is never reset here.
            if (item.contentflag == 2) {
                //图片
                picList.add(item.fileurl);
            } else if (item.contentflag == 1) {
                //录音
                firstRecord = item;
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        CommentsEntity other = (CommentsEntity) obj;
        // Only the id is compared, so a refreshed copy with a new praise count or new replies
        // still equals the stale instance. List lookups such as indexOf or remove therefore match
        // by id alone.
        return commentId == other.commentId;
    }

    /**
     * One user who praised the comment. Equality compares only uid, so duplicate praise entries
     * from the same user count as equal.
     */
    public static class PraiseEntity implements Parcelable {

        @SerializedName("uid")
        public long uid;
        @SerializedName("username")
        public String username;
        @SerializedName("icon")
        public String icon;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;
            if (getClass() != obj.getClass()) return false;
            PraiseEntity other = (PraiseEntity) obj;
            return uid == other.uid;
        }

        public PraiseEntity() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here (uid, icon, username) differs from the field order. The Parcel
            // constructor reads in exactly this order, so both must change together or the strings
            // would swap.
            dest.writeLong(this.uid);
            dest.writeString(this.icon);
            dest.writeString(this.username);
        }

        protected PraiseEntity(Parcel in) {
            this.uid = in.readLong();
            this.icon = in.readString();
            this.username = in.readString();
        }

        /**
         * Android uses this to rebuild instances. The outer Parcel constructor passes it to
         * createTypedArrayList to read praiselist.
         */
        public static final Creator<PraiseEntity> CREATOR = new Creator<PraiseEntity>() {
            @Override
            public PraiseEntity createFromParcel(Parcel source) {
                return new PraiseEntity(source);
            }

            @Override
            public PraiseEntity[] newArray(int size) {
                return new PraiseEntity[size];
            }
        };
    }

    /**
     * A media file attached to a comment. contentflag selects its kind, as read by updatePicList:
     * 2 is an image, 1 is a recording. fileurl is exposed through IFile.
     */
    public static class AttachmentEntity implements Parcelable, IFile {

        @SerializedName("uid")
        public long uid;
        @SerializedName("fileurl")
        public String fileurl;
        @SerializedName("fromid")
        public long fromid;
        @SerializedName("timelen")
        public int timelen;
        @SerializedName("contentflag")
        public int contentflag;

        public AttachmentEntity() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The five fields are written as long, String, long, int, int. The Parcel constructor
            // below must read the same types in the same order.
            dest.writeLong(this.uid);
            dest.writeString(this.fileurl);
            dest.writeLong(this.fromid);
            dest.writeInt(this.timelen);
            dest.writeInt(this.contentflag);
        }

        protected AttachmentEntity(Parcel in) {
            this.uid = in.readLong();
            this.fileurl = in.readString();
            this.fromid = in.readLong();
            this.timelen = in.readInt();
            this.contentflag = in.readInt();
        }

        public static final Creator<AttachmentEntity> CREATOR = new Creator<AttachmentEntity>() {
            @Override
            public AttachmentEntity createFromParcel(Parcel source) {
                return new AttachmentEntity(source);
            }

            @Override
            public AttachmentEntity[] newArray(int size) {
                return new AttachmentEntity[size];
            }
        };

        /**
         * Returns the raw fileurl string, which may be null if the JSON had no such key.
         */
        @Override
        public String getFileUrlPath() {
            return fileurl;
        }
    }

    /**
     * A reply under a comment. message and both name fields pass through the same Gson adapters as
     * the outer comment's fields.
     */
    public static class ReplyEntity implements Parcelable {

        @SerializedName("replyid")
        public long replyid;
        @SerializedName("uid")
        public long uid;
        @SerializedName("message")
        @JsonAdapter(CommentJsonAdapter.class)
        public String message;
        @JsonAdapter(UserNameJsonAdapter.class)
        @SerializedName("username")
        public String username;
        @SerializedName("touid")
        public long touid;
        @SerializedName("grade")
        public int grade;
        @SerializedName("contentflag")
        public int contentflag;
        @JsonAdapter(UserNameJsonAdapter.class)
        @SerializedName("tousername")
        public String tousername;
        @SerializedName("fileurl")
        public String fileurl;
        @SerializedName("timelen")
        public int timelen;
        @SerializedName("icon")
        public String icon;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // There are eleven values in a fixed order. The Parcel constructor reads them back in
            // the same sequence, so adding a field means changing both places at the same
            // position.
            dest.writeLong(this.replyid);
            dest.writeLong(this.uid);
            dest.writeString(this.message);
            dest.writeString(this.username);
            dest.writeLong(this.touid);
            dest.writeInt(this.grade);
            dest.writeInt(this.contentflag);
            dest.writeString(this.tousername);
            dest.writeString(this.fileurl);
            dest.writeInt(this.timelen);
            dest.writeString(this.icon);
        }

        public ReplyEntity() {
        }

        protected ReplyEntity(Parcel in) {
            this.replyid = in.readLong();
            this.uid = in.readLong();
            this.message = in.readString();
            this.username = in.readString();
            this.touid = in.readLong();
            this.grade = in.readInt();
            this.contentflag = in.readInt();
            this.tousername = in.readString();
            this.fileurl = in.readString();
            this.timelen = in.readInt();
            this.icon = in.readString();
        }

        public static final Creator<ReplyEntity> CREATOR = new Creator<ReplyEntity>() {
            @Override
            public ReplyEntity createFromParcel(Parcel source) {
                return new ReplyEntity(source);
            }

            @Override
            public ReplyEntity[] newArray(int size) {
                return new ReplyEntity[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    public CommentsEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel layout does not follow the field declarations; for example, message is written
     * after deleteFlag. The Parcel constructor below mirrors this order exactly. picList and
     * firstRecord are left out, so receivers must call updatePicList again.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.commentId);
        dest.writeString(this.uid);
        dest.writeString(this.username);
        dest.writeInt(this.deleteFlag);
        dest.writeString(this.message);
        dest.writeString(this.location);
        dest.writeInt(this.clickrate);
        dest.writeInt(this.ispraise);
        dest.writeLong(this.dateline);
        dest.writeInt(this.praisecount);
        dest.writeString(this.icon);
        dest.writeInt(this.level);
        dest.writeInt(this.flag);
        dest.writeInt(this.replynum);
        dest.writeString(this.mobiletype);
        dest.writeInt(this.isVip);
        // writeTypedList writes a marker for a null list, and createTypedArrayList returns null
        // for it. A null list therefore stays null after the round trip instead of turning into an
        // empty list.
        dest.writeTypedList(this.attachments);
        dest.writeTypedList(this.praiselist);
        dest.writeTypedList(this.reply);
    }

    protected CommentsEntity(Parcel in) {
        // Each read must match the type and position of the corresponding write in writeToParcel.
        // Misaligning a single int or String shifts every value after it.
        this.commentId = in.readLong();
        this.uid = in.readString();
        this.username = in.readString();
        this.deleteFlag = in.readInt();
        this.message = in.readString();
        this.location = in.readString();
        this.clickrate = in.readInt();
        this.ispraise = in.readInt();
        this.dateline = in.readLong();
        this.praisecount = in.readInt();
        this.icon = in.readString();
        this.level = in.readInt();
        this.flag = in.readInt();
        this.replynum = in.readInt();
        this.mobiletype = in.readString();
        this.isVip = in.readInt();
        // Lists are restored as ArrayList regardless of which List implementation Gson originally
        // built.
        this.attachments = in.createTypedArrayList(AttachmentEntity.CREATOR);
        this.praiselist = in.createTypedArrayList(PraiseEntity.CREATOR);
        this.reply = in.createTypedArrayList(ReplyEntity.CREATOR);
    }

    /**
     * Builds a new UserEntity on each call, copying only uid, username and icon. Any other
     * UserEntity fields keep their defaults.
     */
    public UserEntity convertUserEntity(){
        UserEntity userEntity = new UserEntity();
        userEntity.userId = this.uid;
        userEntity.userName = this.username;
        userEntity.icon = this.icon;
        return userEntity;
    }

    /**
     * The entry point Android uses to recreate a CommentsEntity from a parcel. It delegates to the
     * protected Parcel constructor.
     */
    public static final Creator<CommentsEntity> CREATOR = new Creator<CommentsEntity>() {
        @Override
        public CommentsEntity createFromParcel(Parcel source) {
            return new CommentsEntity(source);
        }

        @Override
        public CommentsEntity[] newArray(int size) {
            return new CommentsEntity[size];
        }
    };
}
