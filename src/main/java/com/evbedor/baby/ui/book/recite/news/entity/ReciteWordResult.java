/*
 * Holds one word-test result for a book unit and part, along with per-word outcomes, and supplies
 * the converter that greenDAO uses to store those outcomes as a JSON text column. A Gson built to
 * skip unexposed fields serializes only the fields marked @Expose; reCount and isSync lack it, so
 * such a Gson leaves them out. The fields are public but are also reached through getters and
 * setters, which the companion DAO calls when binding and reading rows. Together with bookid,
 * unitid and partid, hid forms the unique index of the stored row.
 */
package com.evbedor.baby.ui.book.recite.news.entity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;
import com.evbedor.baby.entity.BackWordEntity;
import com.evbedor.lib.utils.JsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ReciteWordResult {
    //用于数据去重
    @Expose
    public String hid;
    @Expose
    public int bookid;
    @Expose
    public int unitid;   //单元id
    @Expose
    public int sectionid;  //课id
    @Expose
    public int guide_top_id; //引导单元id
    @Expose
    public int guide_id; //引导课id
    @Expose
    public int partid; //小课id，大课id
    @Expose
    public int is_review;   //是否复习模式
    @Expose
    public int used_time;  //用时
    public int reCount;   //进行第几次测试了
    @Expose
    public int point;   //正确率
    @Expose
    public int flowers;  //花朵的数量
    @Expose
    public long time;  //上传时间
    public int isSync; //默认为0，上传成功后为1

    @Expose
    public ArrayList<BackWordEntity> test_result;  //单词结果  wid  word  score  level  error_type


    public ReciteWordResult() {

    }

    /**
     * Arguments follow the DAO's column order, hid first and test_result last, so readEntity can
     * build an instance straight from a cursor row; the list is assigned as given, not copied.
     */
    public ReciteWordResult(String hid, int bookid, int unitid, int sectionid,
                            int guide_top_id, int guide_id, int partid, int is_review, int used_time,
                            int reCount, int point, int flowers, long time, int isSync,
                            ArrayList<BackWordEntity> test_result) {
        this.hid = hid;
        this.bookid = bookid;
        this.unitid = unitid;
        this.sectionid = sectionid;
        this.guide_top_id = guide_top_id;
        this.guide_id = guide_id;
        this.partid = partid;
        this.is_review = is_review;
        this.used_time = used_time;
        this.reCount = reCount;
        this.point = point;
        this.flowers = flowers;
        this.time = time;
        this.isSync = isSync;
        this.test_result = test_result;
    }


    public int getBookid() {
        return bookid;
    }

    public void setBookid(int bookid) {
        this.bookid = bookid;
    }

    public int getUnitid() {
        return unitid;
    }

    public void setUnitid(int unitid) {
        this.unitid = unitid;
    }

    public int getSectionid() {
        return sectionid;
    }

    public void setSectionid(int sectionid) {
        this.sectionid = sectionid;
    }

    public int getPartid() {
        return partid;
    }

    public void setPartid(int partid) {
        this.partid = partid;
    }

    public int getUsed_time() {
        return used_time;
    }

    public void setUsed_time(int used_time) {
        this.used_time = used_time;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getFlowers() {
        return flowers;
    }

    public void setFlowers(int flowers) {
        this.flowers = flowers;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public ArrayList<BackWordEntity> getTest_result() {
        return test_result;
    }

    public void setTest_result(ArrayList<BackWordEntity> test_result) {
        this.test_result = test_result;
    }

    public int getIs_review() {
        return is_review;
    }

    public void setIs_review(int is_review) {
        this.is_review = is_review;
    }

    public int getReCount() {
        return this.reCount;
    }

    public void setReCount(int reCount) {
        this.reCount = reCount;
    }

    public String getHid() {
        return this.hid;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public int getIsSync() {
        return this.isSync;
    }

    public void setIsSync(int isSync) {
        this.isSync = isSync;
    }


    public int getGuide_top_id() {
        return this.guide_top_id;
    }

    public void setGuide_top_id(int guide_top_id) {
        this.guide_top_id = guide_top_id;
    }

    public int getGuide_id() {
        return this.guide_id;
    }

    public void setGuide_id(int guide_id) {
        this.guide_id = guide_id;
    }

    /**
     * Package-private so the DAO in the same package can create it; it turns the per-word list
     * into JSON text for the TEST_RESULT column and back.
     */
    static class WordResultConverter implements PropertyConverter<ArrayList<BackWordEntity>, String> {
        /**
         * The anonymous TypeToken subclass keeps the element type BackWordEntity, which a plain
         * ArrayList.class would lose to erasure.
         */
        private Type type = new TypeToken<ArrayList<BackWordEntity>>() {
        }.getType();

        @Override
        public ArrayList<BackWordEntity> convertToEntityProperty(String databaseValue) {
            // A NULL column becomes a null list, not an empty one.
            if (databaseValue == null) {
                return null;
            }
            return (ArrayList<BackWordEntity>) JsonFactory.fromJson(databaseValue, type);
        }

        @Override
        public String convertToDatabaseValue(ArrayList<BackWordEntity> examEntities) {
            // A null list is stored as SQL NULL, while an empty list becomes the text [] instead.
            if (examEntities == null) {
                return null;
            }
            // The array is built by hand, so only these five values per entry are written, with
            // errorType placed under the key error_type; a list of two entries yields an array of
            // two objects, each with wid, word, score, level and error_type.
            JsonArray jsonArray = new JsonArray();
            for (BackWordEntity examEntity : examEntities) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("wid", examEntity.wid);
                jsonObject.addProperty("word", examEntity.word);
                jsonObject.addProperty("score", examEntity.score);
                jsonObject.addProperty("level", examEntity.level);
                jsonObject.addProperty("error_type", examEntity.errorType);
                jsonArray.add(jsonObject);
            }
            return jsonArray.toString();
        }
    }
}
