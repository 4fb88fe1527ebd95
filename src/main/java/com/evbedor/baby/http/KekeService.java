/*
 * Lists every server operation the client can ask for, as abstract Retrofit methods that a
 * Retrofit instance turns into a runtime proxy, so none of them has a body here. A caller fills a
 * ReqEntity, calls the method whose generic payload type matches the reply it expects, and gets
 * that reply wrapped in ResEntity. The payload type argument is the only place the expected shape
 * of each answer is written down, so changing it changes how every caller's reply is read. The
 * methods keep no state of their own and need no call order among themselves.
 */
package com.evbedor.baby.http;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evbedor.baby.beidanci.entity.ChapterEntity;
import com.evbedor.baby.beidanci.entity.ChartItemData;
import com.evbedor.baby.beidanci.entity.FollowReadingWord;
import com.evbedor.baby.beidanci.entity.QuestionCategory;
import com.evbedor.baby.beidanci.entity.QuestionEntity;
import com.evbedor.baby.beidanci.entity.ReciteWord;
import com.evbedor.baby.beidanci.entity.ReciteWordHomeData;
import com.evbedor.baby.beidanci.entity.ReciteWordStatistics;
import com.evbedor.baby.beidanci.entity.TestResultSubmit;
import com.evbedor.baby.beidanci.entity.TrainHomeEntity;
import com.evbedor.baby.beidanci.entity.WordDetail;
import com.evbedor.baby.beidanci.entity.WordFollowReadingUnitEntity;
import com.evbedor.baby.beidanci.entity.WordSpeedRememberHome;
import com.evbedor.baby.beidanci.entity.WordTableEntity;
import com.evbedor.baby.beidanci.entity.WordTrainingCateHome;
import com.evbedor.baby.entity.ArticleDetailsT12;
import com.evbedor.baby.entity.ArticleDetailsT34;
import com.evbedor.baby.entity.ArticleDetailsT56;
import com.evbedor.baby.entity.BackWordEntity;
import com.evbedor.baby.entity.CitiesEntity;
import com.evbedor.baby.entity.LocationInfo;
import com.evbedor.baby.entity.MembershipEntity;
import com.evbedor.baby.entity.MyCollectionEntity;
import com.evbedor.baby.entity.ProgramDetailCategory;
import com.evbedor.baby.entity.ProgramMenu;
import com.evbedor.baby.entity.STSEntity;
import com.evbedor.baby.entity.UserInfo;
import com.evbedor.baby.entity.UserZoneDynamic;
import com.evbedor.baby.entity.UserZoneInfo;
import com.evbedor.baby.entity.UserZoneLuyin;
import com.evbedor.baby.entity.UserZonePeiyin;
import com.evbedor.baby.entity.UserZoneProject;
import com.evbedor.baby.entity.VoucherNotify;
import com.evbedor.baby.entity.WordExchangeStatus;
import com.evbedor.baby.exam.entity.CommitServerResult;
import com.evbedor.baby.exam.entity.ExamDetail;
import com.evbedor.baby.exam.entity.SyncTestEntity;
import com.evbedor.baby.exam.oral.entity.ProgramOralSentence;
import com.evbedor.baby.http.httpmodel.ReqEntity;
import com.evbedor.baby.http.httpmodel.ResEntity;
import com.evbedor.baby.main.entity.AIStudyHomeUnit;
import com.evbedor.baby.main.entity.AIStudyPartHome;
import com.evbedor.baby.main.entity.AIStudyPkHome;
import com.evbedor.baby.main.entity.EnglishHomeEntity;
import com.evbedor.baby.main.entity.FunSubject;
import com.evbedor.baby.main.entity.GradleLevelEntity;
import com.evbedor.baby.main.entity.GuideIndexEntity;
import com.evbedor.baby.main.entity.HomeAllEntity;
import com.evbedor.baby.main.entity.HomeBannerEntity;
import com.evbedor.baby.main.entity.HomeworkAllEntity;
import com.evbedor.baby.main.entity.ListenReadHomeData;
import com.evbedor.baby.main.entity.ListenReadListData;
import com.evbedor.baby.main.entity.MergeEntity;
import com.evbedor.baby.main.entity.TopicCourse;
import com.evbedor.baby.main.entity.VipExchangeHistoryEntity;
import com.evbedor.baby.main.entity.VipFuliEntity;
import com.evbedor.baby.main.entity.XueyuanHomeEntity;
import com.evbedor.baby.message.entity.InteractMsgListEntity;
import com.evbedor.baby.message.entity.MsgDetailEntity;
import com.evbedor.baby.message.entity.ReportItem;
import com.evbedor.baby.message.entity.SystemMsgListEntity;
import com.evbedor.baby.mingzhu.entity.ExplainPoint;
import com.evbedor.baby.mingzhu.entity.MingzhuCategory;
import com.evbedor.baby.mingzhu.entity.MingzhuFollowReadingHistory;
import com.evbedor.baby.mingzhu.entity.MingzhuFollowReadingHistoryDetail;
import com.evbedor.baby.mingzhu.entity.SpeechRankInfo;
import com.evbedor.baby.mingzhu.entity.SpeechResultId;
import com.evbedor.baby.mingzhu.entity.WordLevel;
import com.evbedor.baby.morningreading.entity.MorningReadingHome;
import com.evbedor.baby.partner_training.entity.AITeacher;
import com.evbedor.baby.partner_training.entity.AITrainingCategory;
import com.evbedor.baby.partner_training.entity.AITrainingHighFrequencySentence;
import com.evbedor.baby.partner_training.entity.AITrainingHistory;
import com.evbedor.baby.partner_training.entity.AITrainingResult;
import com.evbedor.baby.partner_training.entity.AITrainingSceneDetail;
import com.evbedor.baby.partner_training.entity.AITrainingSceneItem;
import com.evbedor.baby.partner_training.entity.ChatItem;
import com.evbedor.baby.photo.diandu.entity.DianduRecognizeResult;
import com.evbedor.baby.photo.diandu.entity.DianduVoiceEntity;
import com.evbedor.baby.pk.entity.EnPkDetail;
import com.evbedor.baby.pk.entity.PkHomeEntity;
import com.evbedor.baby.qiyu.entity.OrderHasEntity;
import com.evbedor.baby.record.entity.WordDictationInfo;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.book.bookSyncTest.entity.ErrorExpandEntity;
import com.evbedor.baby.ui.book.bookSyncTest.entity.ParseEntity;
import com.evbedor.baby.ui.book.bookSyncTest.entity.SyncTestResult;
import com.evbedor.baby.ui.book.bookSyncTest.entity.SyncTopUnit;
import com.evbedor.baby.ui.book.bookSyncTest.entity.UnitIndexDetail;
import com.evbedor.baby.ui.book.entity.Books;
import com.evbedor.baby.ui.book.entity.DianDuInfo;
import com.evbedor.baby.ui.book.entity.DictationWordOuter;
import com.evbedor.baby.ui.book.entity.EnglishPressBooks;
import com.evbedor.baby.ui.book.entity.Grade;
import com.evbedor.baby.ui.book.entity.GradeTerm;
import com.evbedor.baby.ui.book.entity.Press;
import com.evbedor.baby.ui.book.entity.SdkBook;
import com.evbedor.baby.ui.book.entity.Sentence;
import com.evbedor.baby.ui.book.entity.UnitWordInfo;
import com.evbedor.baby.ui.book.junior.entity.EnBookEntity;
import com.evbedor.baby.ui.book.junior.entity.ErrorDeleteResult;
import com.evbedor.baby.ui.book.junior.entity.ErrorTypeEntity;
import com.evbedor.baby.ui.book.readingtrain.entity.ReadExamEntity;
import com.evbedor.baby.ui.book.readingtrain.entity.ReadTrainEntity;
import com.evbedor.baby.ui.book.recite.news.ReciteWordResultActivity;
import com.evbedor.baby.ui.book.recite.news.db.WordBook;
import com.evbedor.baby.ui.book.recite.news.entity.PartResult;
import com.evbedor.baby.ui.book.sentence.SentenceSortActivity;
import com.evbedor.baby.ui.book.study.ReciteWordSortActivity;
import com.evbedor.baby.ui.boutique.entity.ExamProgress;
import com.evbedor.baby.ui.boutique.entity.ExcellAttendanceEntity;
import com.evbedor.baby.ui.boutique.entity.GradeTop;
import com.evbedor.baby.ui.boutique.entity.GuidePointResult;
import com.evbedor.baby.ui.boutique.entity.InteractiveQuestionsEntity;
import com.evbedor.baby.ui.boutique.entity.ProgramTop;
import com.evbedor.baby.ui.boutique.entity.TestReportShareInfo;
import com.evbedor.baby.ui.class_.entity.ApplyResult;
import com.evbedor.baby.ui.class_.entity.AreaMapEntity;
import com.evbedor.baby.ui.class_.entity.ClassDetail;
import com.evbedor.baby.ui.class_.entity.ClassInfo;
import com.evbedor.baby.ui.class_.entity.ClassResponseStatus;
import com.evbedor.baby.ui.class_.entity.DynamicEntity;
import com.evbedor.baby.ui.class_.entity.OperationEntity;
import com.evbedor.baby.ui.class_.entity.ScholarshipEntity;
import com.evbedor.baby.ui.class_.entity.SchoolClassEntity;
import com.evbedor.baby.ui.class_.entity.SchoolEntity;
import com.evbedor.baby.ui.class_.entity.StudentInfo;
import com.evbedor.baby.ui.class_.oral.old.entity.ClassOralHomeEntity;
import com.evbedor.baby.ui.comment.entity.CommentsEntity;
import com.evbedor.baby.ui.comment.entity.ProgramCommentEntity;
import com.evbedor.baby.ui.composition.entity.CompositionDetailEntity;
import com.evbedor.baby.ui.composition.entity.CompositionUnitTitle;
import com.evbedor.baby.ui.composition.entity.CompositionUnitTop;
import com.evbedor.baby.ui.composition.entity.EnCommitResult;
import com.evbedor.baby.ui.composition.entity.EnHistory;
import com.evbedor.baby.ui.composition.entity.TencentResponse;
import com.evbedor.baby.ui.dictation.entity.DictationCourse;
import com.evbedor.baby.ui.dictation.entity.DictationCourses;
import com.evbedor.baby.ui.dictation.entity.DictationHistoryDetail;
import com.evbedor.baby.ui.dictation.entity.DictationShareData;
import com.evbedor.baby.ui.dictation.entity.XFHandWriteResult;
import com.evbedor.baby.ui.download.VersionEntity;
import com.evbedor.baby.ui.dubbing.entity.CourserBookDetail;
import com.evbedor.baby.ui.dubbing.entity.ErrorWordEntity;
import com.evbedor.baby.ui.dubbing.entity.MovieHomeOuter;
import com.evbedor.baby.ui.dubbing.entity.UnitDetail;
import com.evbedor.baby.ui.dubbing.entity.VideoCategory;
import com.evbedor.baby.ui.dubbing.entity.VideoDetailEntity;
import com.evbedor.baby.ui.hearing.entity.ListenEntity;
import com.evbedor.baby.ui.keshi.entity.GuidePartEntity;
import com.evbedor.baby.ui.keshi.entity.ModulesShare;
import com.evbedor.baby.ui.keshi.rank.entity.SortOuter;
import com.evbedor.baby.ui.kewen_jingting.entity.KewenJingtingDetail;
import com.evbedor.baby.ui.kewen_jingting.entity.KewenJingtingHomeEntity;
import com.evbedor.baby.ui.listening.entity.ListenerTrainEntity;
import com.evbedor.baby.ui.book.readingtrain.entity.TrainingEntity;
import com.evbedor.baby.ui.listening.entity.UnitTermEntity;
import com.evbedor.baby.ui.mall.entity.CityEntity;
import com.evbedor.baby.ui.mall.entity.ExchangeHistoryEntity;
import com.evbedor.baby.ui.mall.entity.ExchangeResultEntity;
import com.evbedor.baby.ui.mall.entity.ExpressAddressEntity;
import com.evbedor.baby.ui.mall.entity.GoodsDetailEntity;
import com.evbedor.baby.ui.mall.entity.GoodsListEntity;
import com.evbedor.baby.ui.math.entity.MathTestEntity;
import com.evbedor.baby.ui.math.entity.MathTrainingOuter;
import com.evbedor.baby.ui.mathCalculate.entity.MathExamEntity;
import com.evbedor.baby.ui.mathCalculate.entity.MathLevel;
import com.evbedor.baby.ui.mathCalculate.entity.MathRankOuter;
import com.evbedor.baby.ui.mathpk.entity.MathDetail;
import com.evbedor.baby.ui.mathpk.entity.MathPkHomeEntity;
import com.evbedor.baby.ui.mathpk.entity.PkCommitResult;
import com.evbedor.baby.ui.mathpk.entity.PkRuler;
import com.evbedor.baby.ui.myupload.entity.MyUploadColumn;
import com.evbedor.baby.ui.oral.entity.CommentCount;
import com.evbedor.baby.ui.oral.entity.OralHomeEntity;
import com.evbedor.baby.ui.oral2.entity.OralHome;
import com.evbedor.baby.ui.oral2.entity.OralNewSentence;
import com.evbedor.baby.ui.oral2.entity.PageOutEntity;
import com.evbedor.baby.ui.order.entity.OrderBean;
import com.evbedor.baby.ui.order.swap.SwapOuter;
import com.evbedor.baby.ui.phonetic.entity.PhoneticDetailEntity;
import com.evbedor.baby.ui.phonetic.entity.SoundExamEntity;
import com.evbedor.baby.ui.phonetic.entity.SoundmarkEntity;
import com.evbedor.baby.ui.phonics.entity.PhonicsEntity;
import com.evbedor.baby.ui.photo.entity.PhotoResult;
import com.evbedor.baby.ui.photo.souti.entity.SoutiLogEntity;
import com.evbedor.baby.ui.photo.souti.entity.SoutiResultEntity;
import com.evbedor.baby.ui.picturebook.entity.PictureBookGetIndex;
import com.evbedor.baby.ui.picturebook.entity.PictureBookHContent;
import com.evbedor.baby.ui.picturebook.entity.PictureBookHTopClassify;
import com.evbedor.baby.ui.picturebook.entity.PictureBookList;
import com.evbedor.baby.ui.picturebook.entity.RecordSortEntity;
import com.evbedor.baby.ui.picturebook.record.CommitResult;
import com.evbedor.baby.ui.picturebook.record.ResultSid;
import com.evbedor.baby.ui.rank.OralRankInfo;
import com.evbedor.baby.ui.readaloud.RankActivity;
import com.evbedor.baby.ui.readaloud.entity.ReadUnitOuter;
import com.evbedor.baby.ui.readaloud.entity.TextChildUnit;
import com.evbedor.baby.ui.resources.entity.PDetailEntity;
import com.evbedor.baby.ui.reward.entity.AvailableCouponsListEntity;
import com.evbedor.baby.ui.reward.entity.AwardDetailEntity;
import com.evbedor.baby.ui.reward.entity.AwardResultEntity;
import com.evbedor.baby.ui.reward.entity.DianduCouponsEntity;
import com.evbedor.baby.ui.reward.entity.MyCouponsListEntity;
import com.evbedor.baby.ui.reward.entity.VoiceUrlsEntity;
import com.evbedor.baby.ui.signin.SignInfo;
import com.evbedor.baby.ui.task.entity.TaskCenterEntity;
import com.evbedor.baby.ui.task.entity.TaskType;
import com.evbedor.baby.ui.user.entity.PictureInfo;
import com.evbedor.baby.ui.user.entity.RecordEntity;
import com.evbedor.baby.ui.user.entity.ShareGetVipEntity;
import com.evbedor.baby.ui.vip.VipPayActivity;
import com.evbedor.baby.ui.vip.entity.VipCommend;
import com.evbedor.baby.ui.vip.entity.VipRightsEntity;
import com.evbedor.baby.ui.vip.entity.VipRightsIntroItem;
import com.evbedor.baby.ui.vip.entity.VipUpgradeInfo;
import com.evbedor.baby.ui.vip.entity.WeChatPayReq;
import com.evbedor.baby.ui.word.entity.NewWordCategory;
import com.evbedor.baby.ui.word.entity.NewWordEntity;
import com.evbedor.baby.ui.word.entity.WordSearchEntity;
import com.evbedor.baby.ui.word.entity.WordSync;
import com.evbedor.baby.yuwen.dictation.entity.YuWenDictationContent;
import com.evbedor.baby.yuwen.dictation.entity.YuWenDictationResult;
import com.evbedor.baby.yuwen.dictation.entity.YuWenUnityEntity;
import com.evbedor.baby.yuwen.dictation.wrongbook.entity.YuWenErrorWordEntity;
import com.evbedor.baby.yuwen.main.entity.Resource;
import com.evbedor.baby.yuwen.main.entity.ResourceFilterEntity;
import com.evbedor.baby.yuwen.main.entity.ResourceItemBean;
import com.evbedor.baby.yuwen.main.entity.YuWenArticleUnitOuter;
import com.evbedor.baby.yuwen.main.entity.YuWenGradeEntity;
import com.evbedor.baby.yuwen.main.entity.YuWenHomeNetEntity;
import com.evbedor.baby.yuwen.main.entity.YuwenHome2;
import com.evbedor.baby.yuwen.pk.entity.YuwenPkDetail;
import com.evbedor.baby.yuwen.position.entity.CnCompositionCheckResultEntity;
import com.evbedor.baby.yuwen.position.entity.CnCompositionHome;
import com.evbedor.baby.yuwen.position.entity.CnCompositionLogEntity;
import com.evbedor.baby.yuwen.position.entity.CnModelComposition;
import com.evbedor.baby.yuwen.position.entity.TextCorrectResultEntity;
import com.evbedor.baby.yuwen.position.entity.TopicTypeEntities;
import com.evbedor.baby.yuwen.strokes.entity.YuWenStrokeInfoEntity;
import com.evbedor.baby.yuwen.sync.entity.CnSyncTestEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Package-private, so only code in com.evbedor.baby.http can use this interface directly. Every
 * method posts to the same relative path, so the requests of two methods differ only in the
 * ReqEntity body passed in and, for the two comment-list calls, the Cache-Control header. The Java
 * method name is never sent. Renaming a method changes nothing on the wire, but handing one method
 * a body built for another sends that other request and then parses its reply with the wrong
 * return type. The return type alone decides what the configured converter builds from the
 * response and whether the caller gets a lazy Observable or an explicit Call. The comment-list
 * call takes Cache-Control as a parameter, and a null value makes Retrofit leave the header out.
 * The comment-detail call always sends "no-cache". OkHttp's own cache stores only GET responses,
 * so for these POSTs the header matters to interceptors and the server, not to a local cache
 * lookup.
 */
interface KekeService {
    /**
     * Returns one WordSync object, not a list. The Observable is cold: nothing is sent until
     * something subscribes, and each further subscription sends the same body again.
     */
    @POST("index.php")
    Observable<ResEntity<WordSync>> syncNewWords(@Body ReqEntity entity);

    //单词同步完成上传
    @POST("index.php")
    Observable<ResEntity<JsonElement>> syncWordLog(@Body ReqEntity entity);

    /**
     * The payload is a list of TestResultSubmit, the same type submitWordsTestLog declares further
     * down. A body meant for one of the two would still parse under the other, so a mix-up shows
     * only in the data.
     */
    @POST("index.php")
    Observable<ResEntity<List<TestResultSubmit>>> setWordsTrainingExamLog(@Body ReqEntity entity);


    /**
     * Declared as Object, so no payload shape is expected and callers must cast or inspect what
     * they get before use.
     */
    @POST("index.php")
    Observable<ResEntity<Object>> commonPost(@Body ReqEntity entity);

    /**
     * Hands the payload back as a Gson JsonElement tree. A payload of 5 arrives as a
     * JsonPrimitive, [1,2] as a JsonArray and {"n":5} as a JsonObject, so callers test
     * isJsonObject() and similar before reading.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> jsonElement(@Body ReqEntity entity);

    //新闻类一级
    @POST("index.php")
    Observable<ResEntity<ProgramDetailCategory>> getNewsList(@Body ReqEntity entity);


    /**
     * Declares ArrayList rather than List, so callers get a mutable list they can change in place.
     * ProgramMenu is also the element class of getBabyTopicCourseList and myCourses, so those
     * replies have the same shape.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<ProgramMenu>>> getSpecialList(@Body ReqEntity entity);

    //系列课程
    @POST("index.php")
    Observable<ResEntity<List<ProgramMenu>>> getSubCategories(@Body ReqEntity entity);

    //系列课程
    @POST("index.php")
    Observable<ResEntity<List<ProgramMenu>>> getSubCategorysAd(@Body ReqEntity entity);

    //兑换历史
    @POST("index.php")
    Observable<ResEntity<List<ProgramMenu>>> courseExchangeHistory(@Body ReqEntity entity);

    /**
     * Holds a list of VipExchangeHistoryEntity, the element class vipExchangeHistory also reads.
     * exchangeCourse and exchangeVip each return a single entry of that class.
     */
    @POST("index.php")
    Observable<ResEntity<List<VipExchangeHistoryEntity>>> courseXsWordHistory(@Body ReqEntity entity);

    //新版首页
    @POST("index.php")
    Observable<ResEntity<HomeAllEntity>> getNewHomeData(@Body ReqEntity entity);

    /**
     * Each list element is a NewWordEntity. getWordBasicSync reads one NewWordEntity through a
     * Call instead.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<NewWordEntity>>> getNewsKeyWord(@Body ReqEntity entity);

    /**
     * Only the raw JsonElement is kept. An HTTP error status still reaches subscribers through
     * onError as an exception, not as a payload.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> newsAddExcellentHits(@Body ReqEntity entity);

    //问答/报告 课程内容
    @POST("index.php")
    Observable<ResEntity<ArrayList<ProgramCommentEntity>>> getProgramCommentList(@Body ReqEntity entity);

    //课程评论
    @POST("index.php")
    Observable<ResEntity<ProgramCommentEntity>> getProgramComment(@Body ReqEntity entity);

    /**
     * Keeps the payload as a JsonElement, so any JSON value converts. praiseComment declares
     * JsonObject instead, so a non-object payload fails there but not here.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> praiseProgramComment(@Body ReqEntity entity);

    //答案列表
    @POST("index.php")
    Observable<ResEntity<ArrayList<CommentsEntity>>> getCommentList(@Body ReqEntity entity,
                                                                    @Header("Cache-Control") String cacheControl);

    /**
     * Object payload. A retry operator resubscribes, and each resubscription posts the body again.
     */
    @POST("index.php")
    Observable<ResEntity<Object>> setBannerClick(@Body ReqEntity entity);

    //点赞
    @POST("index.php")
    Observable<ResEntity<JsonObject>> praiseComment(@Body ReqEntity entity);

    //发表问题
    @POST("index.php")
    Observable<ResEntity<CommentsEntity>> publishComment(@Body ReqEntity entity);

    //删除问题
    @POST("index.php")
    Observable<ResEntity<Void>> deleteComment(@Body ReqEntity entity);

    //回复问题
    @POST("index.php")
    Observable<ResEntity<CommentsEntity.ReplyEntity>> reply(@Body ReqEntity entity);


    //问答详情
    @Headers("Cache-Control: no-cache")
    @POST("index.php")
    Observable<ResEntity<CommentsEntity>> getCommentDetail(@Body ReqEntity entity);

    /**
     * Expects the payload as a list of strings. postYuWenDictationResult and
     * textReadSetBookTextFollowLog declare the same List<String> shape.
     */
    @POST("index.php")
    Observable<ResEntity<List<String>>> PostuWenErrorResult(@Body ReqEntity entity);

    //获取字典
    @POST("index.php")
    Observable<ResEntity<WordDetail>> getWordDetail(@Body ReqEntity entity);

    /**
     * Observable counterpart of getWordInfoSync. Both parse into WordSearchEntity, and only this
     * one waits for a subscription before sending.
     */
    @POST("index.php")
    Observable<ResEntity<WordSearchEntity>> getWordInfo(@Body ReqEntity entity);

    /**
     * Returns List<ReportItem>, the same shape submitReportItem gets back.
     */
    @POST("index.php")
    Observable<ResEntity<List<ReportItem>>> getReportItems(@Body ReqEntity entity);

    //音标列表
    @POST("index.php")
    Observable<ResEntity<SoundmarkEntity>> getSoundmarkIndex(@Body ReqEntity entity);

    /**
     * Returns a Call, not an Observable. execute() blocks the calling thread, and on Android's
     * main thread it raises NetworkOnMainThreadException. enqueue() runs the call in the
     * background instead. A Call runs at most once, so clone() is needed to send it again.
     */
    @POST("index.php")
    Call<ResEntity<JsonArray>> getMainBannerSync(@Body ReqEntity entity);

    //音标下分类单词列表
    @POST("index.php")
    Observable<ResEntity<PhoneticDetailEntity>> getPhoneticDetail(@Body ReqEntity entity);

    //语音词典列表
    @POST("index.php")
    Observable<ResEntity<ArrayList<ErrorWordEntity>>> getWordPronounce(@Body ReqEntity entity);

    //语音词典列表
    @POST("index.php")
    Observable<ResEntity<ArrayList<ErrorWordEntity>>> getWordPronounce1(@Body ReqEntity entity);

    /**
     * Same JsonArray payload as setPlayLogSync, but as a Call. It can be run with execute() or
     * enqueue(), whereas setPlayLogSync sends only when subscribed.
     */
    @POST("index.php")
    Call<ResEntity<JsonArray>> setPlayLog(@Body ReqEntity entity);

    /**
     * The JsonArray type requires the payload to be a JSON array. An object or primitive there
     * fails conversion, and the subscriber's onError fires.
     */
    @POST("index.php")
    Observable<ResEntity<JsonArray>> setPlayLogSync(@Body ReqEntity entity);

    /**
     * Call with a JsonObject payload. A JSON array or primitive in that place fails conversion;
     * execute() throws it and enqueue() reports it to onFailure.
     */
    @POST("index.php")
    Call<ResEntity<JsonObject>> getContentStr(@Body ReqEntity entity);

    /**
     * Parses directly into LocationInfo. This interface has no Call form of this request.
     */
    @POST("index.php")
    Observable<ResEntity<LocationInfo>> locationByMobile(@Body ReqEntity entity);

    /**
     * The three getContentT* calls build the same kind of request but parse into three different
     * article classes. The caller must pick the one that matches the content its body asks for.
     * getExcellentContent reads the same ArticleDetailsT12 through an Observable.
     */
    @POST("index.php")
    Call<ResEntity<ArticleDetailsT12>> getContentT12(@Body ReqEntity entity);

    /**
     * ArticleDetailsT34 is also what getArticleContent returns as an Observable, so the two differ
     * only in how and when the request runs.
     */
    @POST("index.php")
    Call<ResEntity<ArticleDetailsT34>> getContentT34(@Body ReqEntity entity);
    /**
     * Unlike T12 and T34, ArticleDetailsT56 has no Observable counterpart in this interface.
     */
    @POST("index.php")
    Call<ResEntity<ArticleDetailsT56>> getContentT56(@Body ReqEntity entity);


    /**
     * SyncTestEntity here is the imported com.evbedor.baby.exam.entity class. The book-sync-test
     * methods further down spell out the other SyncTestEntity by its full name. Changing the
     * import silently switches which class this response is parsed into.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<SyncTestEntity>>> testErrors(@Body ReqEntity entity);

    /**
     * A Call that reads one NewWordEntity, the element class getNewsKeyWord returns in a list. It
     * can be executed synchronously or enqueued.
     */
    @POST("index.php")
    Call<ResEntity<NewWordEntity>> getWordBasicSync(@Body ReqEntity entity);

    /**
     * Declared JsonObject, so the payload must be a JSON object. customerCancel and
     * customerContentcheck below accept any JSON value.
     */
    @POST("index.php")
    Observable<ResEntity<JsonObject>> getCancelStatus(@Body ReqEntity reqEntity);

    /**
     * Any JSON value is accepted as the payload, including a bare string or number.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> customerCancel(@Body ReqEntity reqEntity);

    /**
     * Shares its payload type with customerCancel, so nothing at compile time stops a body built
     * for one from being sent through the other.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> customerContentcheck(@Body ReqEntity reqEntity);

    /**
     * One MingzhuFollowReadingHistoryDetail per reply. articleFollowHistory returns a list of the
     * separate summary class.
     */
    @POST("index.php")
    Observable<ResEntity<MingzhuFollowReadingHistoryDetail>> articleFollowDetail(@Body ReqEntity entity);

    /**
     * An empty JSON array in the payload gives an empty list. A JSON null in that position leaves
     * the list reference itself null, so callers check both.
     */
    @POST("index.php")
    Observable<ResEntity<List<MingzhuFollowReadingHistory>>> articleFollowHistory(@Body ReqEntity entity);

    /**
     * Reads a single ExplainPoint object from the mingzhu package.
     */
    @POST("index.php")
    Observable<ResEntity<ExplainPoint>> getArticleHandout(@Body ReqEntity entity);

    //获取小学字典
    @POST("index.php")
    Observable<ResEntity<WordTableEntity>> getBookAllWordsList(@Body ReqEntity entity);


    /**
     * Returns one ClassDetail. getClassList returns ClassInfo entries, a different class.
     */
    @POST("index.php")
    Observable<ResEntity<ClassDetail>> getClassDetail(@Body ReqEntity entity);

    /**
     * Reads a HomeworkAllEntity as one object rather than a list.
     */
    @POST("index.php")
    Observable<ResEntity<HomeworkAllEntity>> getEnglishTopAllHomework(@Body ReqEntity entity);


    //一键登录
    @POST("index.php")
    Observable<ResEntity<UserInfo>> oneKeyLogin(@Body ReqEntity entity);

    /**
     * One of several calls whose payload is UserInfo, along with login, register, setFastRegister
     * and the other phone-number lookups. Their replies can share one handler.
     */
    @POST("index.php")
    Observable<ResEntity<UserInfo>> getPhoneNumberBySdk(@Body ReqEntity entity);

    /**
     * If the payload comes back as JSON null, subscribers receive a ResEntity whose UserInfo is
     * null, so handlers of these UserInfo calls need a null check.
     */
    @POST("index.php")
    Observable<ResEntity<UserInfo>> getNewBindPhoneInfo(@Body ReqEntity entity);

    //根据设备号获取手机号
    @POST("index.php")
    Observable<ResEntity<UserInfo>> getPhoneNumberByDeviceId(@Body ReqEntity entity);

    //绑定手机号
    @POST("index.php")
    Observable<ResEntity<JsonElement>> userBind(@Body ReqEntity entity);

    /**
     * Each subscription repeats the whole login POST, so a retry after a timeout sends the login
     * body again.
     */
    @POST("index.php")
    Observable<ResEntity<UserInfo>> login(@Body ReqEntity entity);

    /**
     * Same UserInfo payload type as login. A retried subscription posts the registration body a
     * second time.
     */
    @POST("index.php")
    Observable<ResEntity<UserInfo>> register(@Body ReqEntity entity);

    /**
     * A list of GradeTerm. mathUploadKousuanWork also declares ArrayList<GradeTerm>, so its reply
     * is read with the same class.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<GradeTerm>>> getTextBookList(@Body ReqEntity entity);

    /**
     * These three read-list calls each return a different element class: Press here, then Books
     * and Grade in the next two methods.
     */
    @POST("index.php")
    Observable<ResEntity<List<Press>>> getReadPressList(@Body ReqEntity entity);

    /**
     * List<Books> payload. Books here is the ui.book.entity class, not CourseBook or
     * EnglishPressBooks.
     */
    @POST("index.php")
    Observable<ResEntity<List<Books>>> getReadCourseList(@Body ReqEntity entity);

    /**
     * List<Grade> payload. Grade is a different class from GradeTerm and GradeTop used elsewhere.
     */
    @POST("index.php")
    Observable<ResEntity<List<Grade>>> getReadClassList(@Body ReqEntity entity);

    /**
     * Returns ArrayList<CourseBook>. getBookDetailInfo and getMathCourseDataInfo each return a
     * single CourseBook.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<CourseBook>>> syncReadCollect(@Body ReqEntity entity);

    /**
     * Single SdkBook payload. getSdkBookIsBuy returns the nested VipPayActivity.BookIsBuy instead.
     */
    @POST("index.php")
    Observable<ResEntity<SdkBook>> getSdkBookDetail(@Body ReqEntity entity);

    /**
     * Declared String, so the payload must be a JSON string. An object or array there fails
     * conversion.
     */
    @POST("index.php")
    Observable<ResEntity<String>> changePassword(@Body ReqEntity entity);

    /**
     * Call form returning STSEntity. getYunA returns the same class as an Observable, so the two
     * differ only in how and when the request runs.
     */
    @POST("index.php")
    Call<ResEntity<STSEntity>> getYun(@Body ReqEntity entity);


    /**
     * Call counterpart of getWordInfo, parsing into the same WordSearchEntity.
     */
    @POST("index.php")
    Call<ResEntity<WordSearchEntity>> getWordInfoSync(@Body ReqEntity entity);


    /**
     * CommitResult here is the picturebook.record class. CommitServerResult and EnCommitResult,
     * used elsewhere, are separate classes with their own fields.
     */
    @POST("index.php")
    Observable<ResEntity<CommitResult>> pictureBookGetRecordInfo(@Body ReqEntity entity);

    //获取绘本列表
    @POST("index.php")
    Observable<ResEntity<List<PictureBookList>>> pictureBookList(@Body ReqEntity entity);

    /**
     * The index and category calls return different element classes: PictureBookGetIndex here and
     * PictureBookHContent in the next method.
     */
    @POST("index.php")
    Observable<ResEntity<List<PictureBookGetIndex>>> pictureBookGetIndex(@Body ReqEntity entity);

    /**
     * Each element is a PictureBookHContent. The ranking call two methods below uses
     * PictureBookHTopClassify.
     */
    @POST("index.php")
    Observable<ResEntity<List<PictureBookHContent>>> pictureBookGetCategoryList(@Body ReqEntity entity);

    //获取绘本分类信息
    @POST("index.php")
    Observable<ResEntity<PictureInfo>> pictureBookGetCateInfo(@Body ReqEntity entity);

    //获取绘本排行榜
    @POST("index.php")
    Observable<ResEntity<ArrayList<PictureBookHTopClassify>>> pictureBookGettoplist(@Body ReqEntity entity);

    /**
     * Reads a VersionEntity from the download package as the payload of this picture-book request.
     */
    @POST("index.php")
    Observable<ResEntity<VersionEntity>> pictureBookListVersion(@Body ReqEntity entity);

    /**
     * A list of HomeBannerEntity, the same element class getPopupList returns.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<HomeBannerEntity>>> getAdInfo(@Body ReqEntity entity);

    /**
     * A Call whose payload maps string keys to Integer. {"a":3,"b":0} gives two entries, 3 and 0.
     * A fractional value such as 2.5 cannot become an Integer, so conversion fails: execute()
     * throws and enqueue() reports onFailure.
     */
    @POST("index.php")
    Call<ResEntity<Map<String, Integer>>> getPicBookRecordCount(@Body ReqEntity entity);

    /**
     * Reads an ErrorDeleteResult from the junior book package as a single object.
     */
    @POST("index.php")
    Observable<ResEntity<ErrorDeleteResult>> errorDelete(@Body ReqEntity entity);

    /**
     * Uses the PictureBookList element class that pictureBookList returns, but declared as
     * ArrayList instead of List.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<PictureBookList>>> getPBookReadlog(@Body ReqEntity entity);

    /**
     * Each element is a TextChildUnit. getTextReadDetail returns one TextChildUnit, so list
     * entries and detail replies share a class.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<TextChildUnit>>> getMyTextReadLog(@Body ReqEntity entity);

    /**
     * A single TextChildUnit, the element class of getMyTextReadLog's list.
     */
    @POST("index.php")
    Observable<ResEntity<TextChildUnit>> getTextReadDetail(@Body ReqEntity entity);

    /**
     * ArrayList<UnitDetail>, the element class getMovieNewVideoList also returns.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<UnitDetail>>> getUserCenterPeiYinLists(@Body ReqEntity entity);

    /**
     * Payload kept as a raw JsonElement, the same as the other praise call praiseProgramComment.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> dubbingVideoPraise(@Body ReqEntity entity);

    /**
     * Reads one TencentResponse. correctText parses into TextCorrectResultEntity, a different
     * class.
     */
    @POST("index.php")
    Observable<ResEntity<TencentResponse>> getTencentCorrectTextResult(@Body ReqEntity entity);

    //获取省市接口
    @POST("index.php")
    Observable<ResEntity<AreaMapEntity>> areaList(@Body ReqEntity entity);

    /**
     * A single VideoCategory. getMovieCategoryList returns a list of the same class.
     */
    @POST("index.php")
    Observable<ResEntity<VideoCategory>> getMovieCategoryDetail(@Body ReqEntity entity);

    /**
     * List of PkHomeEntity. getMathPkHome returns one MathPkHomeEntity instead.
     */
    @POST("index.php")
    Observable<ResEntity<List<PkHomeEntity>>> getPkIndex(@Body ReqEntity entity);

    /**
     * If the payload is a number such as 3, callers read it with getAsInt(). Calling getAsInt() on
     * a JsonObject payload throws UnsupportedOperationException.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> userUnreadMessagesNum(@Body ReqEntity entity);

    /**
     * VideoDetailEntity list, the same element class as getMovieSuperList. getBookVideoDetail
     * reads a single VideoDetailEntity.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<VideoDetailEntity>>> getMyDubbingLog(@Body ReqEntity entity);

    /**
     * List form of the VideoCategory that getMovieCategoryDetail returns.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<VideoCategory>>> getMovieCategoryList(@Body ReqEntity entity);

    //获取广告图片
    @POST("index.php")
    Observable<ResEntity<ArrayList<HomeBannerEntity>>> getPopupList(@Body ReqEntity entity);

    /**
     * Object payload. Resubscribing repeats the submission, as it does for every Observable here.
     */
    @POST("index.php")
    Observable<ResEntity<Object>> commitDubbingHomeworkResult(@Body ReqEntity entity);

    /**
     * Keeps the reply as a JsonElement, so callers read any fields by name from the tree.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> setRecordPublish(@Body ReqEntity entity);

    /**
     * CompositionUnitTitle list. getEnCompositionUnitTop returns CompositionUnitTop entries
     * instead.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<CompositionUnitTitle>>> getCompositionUnitList(@Body ReqEntity entity);

    /**
     * Same VideoDetailEntity element class as getMyDubbingLog.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<VideoDetailEntity>>> getMovieSuperList(@Body ReqEntity entity);

    /**
     * UnitDetail list, matching getUserCenterPeiYinLists.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<UnitDetail>>> getMovieNewVideoList(@Body ReqEntity entity);

    /**
     * Object payload. Its sibling syncSentenceHomeWorkLog keeps a JsonElement instead.
     */
    @POST("index.php")
    Observable<ResEntity<Object>> syncSentenceHomeworkCommit(@Body ReqEntity entity);


    /**
     * CompositionUnitTop list, a different class from getCompositionUnitList's elements.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<CompositionUnitTop>>> getEnCompositionUnitTop(@Body ReqEntity entity);

    /**
     * A single CompositionDetailEntity object.
     */
    @POST("index.php")
    Observable<ResEntity<CompositionDetailEntity>> getCompositionExampleInfo(@Body ReqEntity entity);

    /**
     * EnCommitResult is a class distinct from CommitResult and CommitServerResult despite the
     * similar names.
     */
    @POST("index.php")
    Observable<ResEntity<EnCommitResult>> getWriteDetailLog(@Body ReqEntity entity);

    //写作批改
    @POST("index.php")
    Observable<ResEntity<ArrayList<String>>> commitEnLog(@Body ReqEntity entity);

    //删除历史
    @POST("index.php")
    Observable<ResEntity<JsonElement>> deleteEnCompositionLog(@Body ReqEntity entity);

    /**
     * Like testErrors, this reads the imported exam-package SyncTestEntity. It does not use the
     * bookSyncTest class that getSyncQuestionList and getErrorDetailList name in full.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<SyncTestEntity>>> enSyncTestQuestions(@Body ReqEntity entity);

    /**
     * Returns GradeTop from the boutique package. getBabyWordMenuList returns the related
     * ProgramTop.
     */
    @POST("index.php")
    Observable<ResEntity<GradeTop>> getBabySynmenuList(@Body ReqEntity entity);

    /**
     * Raw JsonElement payload, read field by field by the caller.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> getTrainModelAnswer(@Body ReqEntity entity);

    /**
     * A single KewenJingtingDetail. getCarefullyUnitList returns KewenJingtingHomeEntity from the
     * same package.
     */
    @POST("index.php")
    Observable<ResEntity<KewenJingtingDetail>> getCarefullySentenceList(@Body ReqEntity entity);

    /**
     * TopicCourse list. The next method returns ProgramMenu entries for the course list.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<TopicCourse>>> getBabyTopicCourseIndex(@Body ReqEntity entity);

    /**
     * ProgramMenu list, the element class shared with getSpecialList and myCourses.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<ProgramMenu>>> getBabyTopicCourseList(@Body ReqEntity entity);

    /**
     * The payload is read as a list of GradeTerm, the class getTextBookList also uses.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<GradeTerm>>> mathUploadKousuanWork(@Body ReqEntity entity);

    /**
     * A single GuideIndexEntity object.
     */
    @POST("index.php")
    Observable<ResEntity<GuideIndexEntity>> getGuideIndex(@Body ReqEntity entity);

    /**
     * The payload is a MembershipEntity object, not a boolean, despite the method's name.
     */
    @POST("index.php")
    Observable<ResEntity<MembershipEntity>> isVip(@Body ReqEntity entity);

    /**
     * Object payload with no fixed shape.
     */
    @POST("index.php")
    Observable<ResEntity<Object>> deleteSyncError(@Body ReqEntity entity);

    /**
     * Returns one VipExchangeHistoryEntity, the same class the history lists hold.
     */
    @POST("index.php")
    Observable<ResEntity<VipExchangeHistoryEntity>> exchangeCourse(@Body ReqEntity entity);

    /**
     * Same reply class as exchangeCourse. Only the body separates the two.
     */
    @POST("index.php")
    Observable<ResEntity<VipExchangeHistoryEntity>> exchangeVip(@Body ReqEntity entity);

    //获取兑换历史
    @POST("index.php")
    Observable<ResEntity<List<VipExchangeHistoryEntity>>> vipExchangeHistory(@Body ReqEntity entity);

    /**
     * The element type is the nested ReadTrainEntity.UnitInfoBean.ChildBean, so any change to that
     * inner class's fields changes how this list is parsed.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<ReadTrainEntity.UnitInfoBean.ChildBean>>> getReadTrainingContentLists(@Body ReqEntity entity);

    /**
     * A single RecordSortEntity from the picturebook package.
     */
    @POST("index.php")
    Observable<ResEntity<RecordSortEntity>> getRecordSortList(@Body ReqEntity entity);

    /**
     * PhonicsEntity list.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<PhonicsEntity>>> getExcellentSpellExam(@Body ReqEntity entity);

    /**
     * Raw JsonElement payload for a status check. Callers pick the value out of the tree.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> getBookFollowExamStatus(@Body ReqEntity entity);

    /**
     * A single MovieHomeOuter object.
     */
    @POST("index.php")
    Observable<ResEntity<MovieHomeOuter>> getMovieHomeList(@Body ReqEntity entity);

    /**
     * CnSyncTestEntity list. getCnErrorDetailList returns the same element class as List.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<CnSyncTestEntity>>> getYuwenSyncQuestion(@Body ReqEntity entity);

    /**
     * OrderBean list.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<OrderBean>>> getOrderBuyDetail(@Body ReqEntity entity);

    /**
     * A list of strings, also declared by commitSyncTest, commitReadingTraining,
     * commitListeningTraining and yuwenSetTextReadLog.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<String>>> enSyncTestSubmit(@Body ReqEntity entity);

    /**
     * Payload is a list of Integer. [12, 15] gives two elements, and an empty array gives an empty
     * list.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<Integer>>> pictureBookAddRecord(@Body ReqEntity entity);

    /**
     * ArrayList<ResultSid> instead of plain integers, so each entry from the server must be an
     * object that fits ResultSid's fields.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<ResultSid>>> pictureBookAddRecordClass(@Body ReqEntity entity);

    /**
     * JsonElement payload. Resubscribing posts the request again.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> addTextBookHits(@Body ReqEntity entity);

    //添加人气
    @POST("index.php")
    Observable<ResEntity<JsonElement>> pictureBookDownHits(@Body ReqEntity entity);

    /**
     * A single VoiceUrlsEntity.
     */
    @POST("index.php")
    Observable<ResEntity<VoiceUrlsEntity>> getVoiceUrls(@Body ReqEntity entity);

    @POST("index.php")
    Observable<ResEntity<JsonElement>> getPdfResourceFileUrl(@Body ReqEntity reqEntity);

    //获取已添加学生列表
    @POST("index.php")
    Observable<ResEntity<ArrayList<StudentInfo>>> getStudentList(@Body ReqEntity entity);

    /**
     * JsonElement payload left for the caller to read.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> editSyncMenuInfo(@Body ReqEntity entity);

    /**
     * Reads one ListenEntity.
     */
    @POST("index.php")
    Observable<ResEntity<ListenEntity>> getUnitListenExam(@Body ReqEntity reqEntity);

    /**
     * RecordEntity list from the user package.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<RecordEntity>>> getBookreadlog(@Body ReqEntity entity);

    /**
     * getOralRank, getBookVideoRank, getDictationRank, getReadRank and testRankResult all parse
     * into OralRankInfo.
     */
    @POST("index.php")
    Observable<ResEntity<OralRankInfo>> getOralRank(@Body ReqEntity entity);

    /**
     * Same OralRankInfo reply class as getOralRank.
     */
    @POST("index.php")
    Observable<ResEntity<OralRankInfo>> getBookVideoRank(@Body ReqEntity entity);

    /**
     * Another OralRankInfo reader. Its rank fields are read exactly as for the other rank calls.
     */
    @POST("index.php")
    Observable<ResEntity<OralRankInfo>> getDictationRank(@Body ReqEntity reqEntity);

    /**
     * Observable form of a string-to-Integer map, like getPicBookRecordCount's Call. A payload of
     * {"a":4} gives one entry with value 4.
     */
    @POST("index.php")
    Observable<ResEntity<Map<String, Integer>>> getExamRankInfo(@Body ReqEntity entity);

    /**
     * List of NewWordCategory. updateWordCategory returns a single NewWordCategory.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<NewWordCategory>>> syncWordCategory(@Body ReqEntity entity);


    /**
     * Returns AreaMapEntity, the same class areaList returns.
     */
    @POST("index.php")
    Observable<ResEntity<AreaMapEntity>> getSchoolsByAreaId(@Body ReqEntity entity);

    //加入班级
    @POST("index.php")
    Observable<ResEntity<ClassResponseStatus>> joinClass(@Body ReqEntity entity);

    //加入班级获取城市
    @POST("index.php")
    Observable<ResEntity<CitiesEntity>> joinClassCities(@Body ReqEntity entity);

    /**
     * MyCouponsListEntity. getAvailableCouponsList parses into AvailableCouponsListEntity, a
     * different class.
     */
    @POST("index.php")
    Observable<ResEntity<MyCouponsListEntity>> getCouponsList(@Body ReqEntity reqEntity);

    /**
     * JsonElement payload.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> setErrorCorrect(@Body ReqEntity reqEntity);

    /**
     * SchoolEntity list. schoolClasses returns one SchoolClassEntity.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<SchoolEntity>>> searchSchool(@Body ReqEntity entity);

    /**
     * A single SchoolClassEntity object.
     */
    @POST("index.php")
    Observable<ResEntity<SchoolClassEntity>> schoolClasses(@Body ReqEntity entity);

    //老师认证
    @POST("index.php")
    Observable<ResEntity<ApplyResult>> teacherAuthResult(@Body ReqEntity entity);

    /**
     * ApplyResult, the same class teacherAuthResult returns. teacherAuth keeps a raw JsonElement
     * instead.
     */
    @POST("index.php")
    Observable<ResEntity<ApplyResult>> teacherJoinClass(@Body ReqEntity entity);

    /**
     * A single UserZoneInfo.
     */
    @POST("index.php")
    Observable<ResEntity<UserZoneInfo>> getUserZoneInfo(@Body ReqEntity reqEntity);

    //添加班级学校
    @POST("index.php")
    Observable<ResEntity<Object>> addSchool(@Body ReqEntity reqEntity);

    /**
     * FunSubject list. setUserInterestList keeps its own reply as a JsonElement.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<FunSubject>>> getUserInterestList(@Body ReqEntity reqEntity);

    /**
     * Raw JsonElement reply.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> setUserInterestList(@Body ReqEntity reqEntity);

    /**
     * UserZoneLuyin list.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<UserZoneLuyin>>> getUserZoneLuyin(@Body ReqEntity reqEntity);

    /**
     * Parses into a class nested in SentenceSortActivity, so that activity class is also part of
     * this request's reply format.
     */
    @POST("index.php")
    Observable<ResEntity<SentenceSortActivity.SentenceInfo>> getSentenceSort(@Body ReqEntity reqEntity);

    /**
     * GuidePartEntity list.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<GuidePartEntity>>> getGuidePartList(@Body ReqEntity reqEntity);

    /**
     * List of AIStudyHomeUnit. The next two AI study calls return single objects.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<AIStudyHomeUnit>>> getAIStudyIndex(@Body ReqEntity reqEntity);

    /**
     * One AIStudyPartHome object.
     */
    @POST("index.php")
    Observable<ResEntity<AIStudyPartHome>> getAIStudyExamList(@Body ReqEntity reqEntity);

    /**
     * UserZonePeiyin list, parallel to getUserZoneLuyin's element class.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<UserZonePeiyin>>> getUserZonePeiyin(@Body ReqEntity reqEntity);

    /**
     * One AIStudyPkHome object.
     */
    @POST("index.php")
    Observable<ResEntity<AIStudyPkHome>> getAIStudyPkIndex(@Body ReqEntity reqEntity);

    /**
     * Observable form reading ArticleDetailsT12, the class getContentT12 reads through a Call.
     */
    @POST("index.php")
    Observable<ResEntity<ArticleDetailsT12>> getExcellentContent(@Body ReqEntity reqEntity);

    /**
     * EnHistory list, also returned by cameraDiscernLogList1. cameraDiscernLogList returns
     * PhotoResult entries instead.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<EnHistory>>> cameraEnLogList(@Body ReqEntity reqEntity);

    /**
     * JsonElement payload.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> readSetAiStudyArticleInfo(@Body ReqEntity reqEntity);

    /**
     * A single VipFuliEntity. kekeFuliClick keeps a JsonElement.
     */
    @POST("index.php")
    Observable<ResEntity<VipFuliEntity>> kekeFuli(@Body ReqEntity reqEntity);

    /**
     * JsonElement payload.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> kekeFuliClick(@Body ReqEntity reqEntity);

    /**
     * Returns EnglishHomeEntity, whereas getNewHomeData returns HomeAllEntity, so the two home
     * calls need separate result handlers.
     */
    @POST("index.php")
    Observable<ResEntity<EnglishHomeEntity>> getNewHomeData2(@Body ReqEntity reqEntity);

    /**
     * A single GuidePointResult.
     */
    @POST("index.php")
    Observable<ResEntity<GuidePointResult>> setGuideVideopPoint(@Body ReqEntity reqEntity);

    /**
     * ArrayList<String> payload, the same shape as enSyncTestSubmit.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<String>>> commitSyncTest(@Body ReqEntity reqEntity);

    /**
     * A single CnModelComposition.
     */
    @POST("index.php")
    Observable<ResEntity<CnModelComposition>> getCnModelComposition(@Body ReqEntity reqEntity);

    /**
     * cnCompositionHistoryResult and paasCnPosition both parse into
     * CnCompositionCheckResultEntity.
     */
    @POST("index.php")
    Observable<ResEntity<CnCompositionCheckResultEntity>> cnCompositionHistoryResult(@Body ReqEntity reqEntity);

    /**
     * List<CnSyncTestEntity>, the element class getYuwenSyncQuestion returns as ArrayList.
     */
    @POST("index.php")
    Observable<ResEntity<List<CnSyncTestEntity>>> getCnErrorDetailList(@Body ReqEntity reqEntity);

    /**
     * A single UnitWordInfo.
     */
    @POST("index.php")
    Observable<ResEntity<UnitWordInfo>> getBookUnitList(@Body ReqEntity reqEntity);

    /**
     * A single SignInfo. setGuideSign keeps a JsonElement.
     */
    @POST("index.php")
    Observable<ResEntity<SignInfo>> getGuideSignInfo(@Body ReqEntity reqEntity);

    //每日签到
    @POST("index.php")
    Observable<ResEntity<JsonElement>> setGuideSign(@Body ReqEntity reqEntity);

    /**
     * A single VipRightsEntity.
     */
    @POST("index.php")
    Observable<ResEntity<VipRightsEntity>> getVipRights(@Body ReqEntity reqEntity);

    /**
     * VipRightsIntroItem list.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<VipRightsIntroItem>>> getVipRightsIntro(@Body ReqEntity reqEntity);

    /**
     * Reads a WeChatPayReq. getAliPayInfo returns the nested VipPayActivity.AliPay instead.
     */
    @POST("index.php")
    Observable<ResEntity<WeChatPayReq>> getWXOrderInfo(@Body ReqEntity reqEntity);

    /**
     * A single AvailableCouponsListEntity.
     */
    @POST("index.php")
    Observable<ResEntity<AvailableCouponsListEntity>> getAvailableCouponsList(@Body ReqEntity reqEntity);

    /**
     * JsonElement payload.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> changeStudentInfo(@Body ReqEntity reqEntity);

    //获取课本同步主页
    @POST("index.php")
    Observable<ResEntity<SyncTopUnit>> getSyncUnitList(@Body ReqEntity reqEntity);

    /**
     * QuestionEntity list.
     */
    @POST("index.php")
    Observable<ResEntity<List<QuestionEntity>>> getWordTrainingExamList(@Body ReqEntity reqEntity);

    /**
     * Names the bookSyncTest SyncTestEntity in full, so this list is parsed into that class and
     * not into the imported exam-package one.
     */
    @POST("index.php")
    Observable<ResEntity<List<com.evbedor.baby.ui.book.bookSyncTest.entity.SyncTestEntity>>> getErrorDetailList(@Body ReqEntity reqEntity);

    /**
     * Call form of getSyncQuestionList over the same fully qualified element class. It runs on the
     * calling thread when executed, and in the background only through enqueue().
     */
    @POST("index.php")
    Call<ResEntity<ArrayList<com.evbedor.baby.ui.book.bookSyncTest.entity.SyncTestEntity>>> getSyncQuestionListAsync(@Body ReqEntity reqEntity);

    /**
     * ErrorExpandEntity list.
     */
    @POST("index.php")
    Observable<ResEntity<List<ErrorExpandEntity>>> getErrorCatIdList(@Body ReqEntity reqEntity);

    /**
     * Observable counterpart of getSyncQuestionListAsync, with the same element class.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<com.evbedor.baby.ui.book.bookSyncTest.entity.SyncTestEntity>>> getSyncQuestionList(@Body ReqEntity reqEntity);

    /**
     * A single ParseEntity.
     */
    @POST("index.php")
    Observable<ResEntity<ParseEntity>> getSyncQuestionInfo(@Body ReqEntity reqEntity);

    /**
     * A single SyncTestResult.
     */
    @POST("index.php")
    Observable<ResEntity<SyncTestResult>> getSyncTestLog(@Body ReqEntity reqEntity);

    /**
     * JsonElement payload.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> setCommitClassWork(@Body ReqEntity reqEntity);

    /**
     * A single EnBookEntity.
     */
    @POST("index.php")
    Observable<ResEntity<EnBookEntity>> enSyncTestUnits(@Body ReqEntity reqEntity);

    /**
     * Returns a MergeEntity. The other getMerge calls keep an untyped Object payload.
     */
    @POST("index.php")
    Observable<ResEntity<MergeEntity>> getMergeDataHas(@Body ReqEntity reqEntity);

    /**
     * EnglishPressBooks list.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<EnglishPressBooks>>> englishBooks(@Body ReqEntity reqEntity);

    /**
     * Object payload, like getMergeOralconfirmLog and the other merge calls below.
     */
    @POST("index.php")
    Observable<ResEntity<Object>> getMergeRecordWork(@Body ReqEntity reqEntity);

    /**
     * A single UnitIndexDetail.
     */
    @POST("index.php")
    Observable<ResEntity<UnitIndexDetail>> getExamIndexDetail(@Body ReqEntity reqEntity);

    /**
     * Object payload.
     */
    @POST("index.php")
    Observable<ResEntity<Object>> getMergeOralconfirmLog(@Body ReqEntity reqEntity);

    /**
     * A single ProgramMenu, the element class of several list calls.
     */
    @POST("index.php")
    Observable<ResEntity<ProgramMenu>> getExamIndexVideoDetail(@Body ReqEntity reqEntity);

    /**
     * Object payload.
     */
    @POST("index.php")
    Observable<ResEntity<Object>> getMergeSynctestAndErrorBookLog(@Body ReqEntity reqEntity);

    /**
     * Object payload.
     */
    @POST("index.php")
    Observable<ResEntity<Object>> getMergeWordTestAndWordBookLog(@Body ReqEntity reqEntity);

    /**
     * A single VideoDetailEntity, the element class of the video list calls.
     */
    @POST("index.php")
    Observable<ResEntity<VideoDetailEntity>> getBookVideoDetail(@Body ReqEntity reqEntity);

    /**
     * JsonElement payload.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> deleteDictationHistory(@Body ReqEntity reqEntity);

    /**
     * OralNewSentence list.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<OralNewSentence>>> getOralRoleSentence(@Body ReqEntity reqEntity);

    /**
     * ArrayList<String> payload.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<String>>> commitReadingTraining(@Body ReqEntity reqEntity);

    /**
     * A list of JsonElement in which each entry keeps its own JSON type. [1,{"a":2}] yields a
     * JsonPrimitive followed by a JsonObject.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<JsonElement>>> commitMathCalc(@Body ReqEntity reqEntity);

    /**
     * getRextReadUnitList and getRextStrokesUnitList both parse into ReadUnitOuter.
     */
    @POST("index.php")
    Observable<ResEntity<ReadUnitOuter>> getRextReadUnitList(@Body ReqEntity reqEntity);

    /**
     * Same ReadUnitOuter reply class as getRextReadUnitList.
     */
    @POST("index.php")
    Observable<ResEntity<ReadUnitOuter>> getRextStrokesUnitList(@Body ReqEntity reqEntity);

    /**
     * JsonElement payload.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> commonGetopenaction(@Body ReqEntity reqEntity);

    /**
     * JsonElement payload.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> setGuideUsedTime(@Body ReqEntity reqEntity);

    /**
     * JsonElement payload. shareGetVipData returns a typed ShareGetVipEntity.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> shareGetVipClick(@Body ReqEntity reqEntity);

    /**
     * A single ShareGetVipEntity.
     */
    @POST("index.php")
    Observable<ResEntity<ShareGetVipEntity>> shareGetVipData(@Body ReqEntity reqEntity);

    /**
     * A single MathRankOuter.
     */
    @POST("index.php")
    Observable<ResEntity<MathRankOuter>> getMathCalcRank(@Body ReqEntity reqEntity);

    /**
     * FollowReadingWord list. wordFollowReadingUnitList returns WordFollowReadingUnitEntity
     * entries.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<FollowReadingWord>>> wordFollowReadingUnitWordList(@Body ReqEntity reqEntity);

    /**
     * JsonElement payload.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> wordFollowReadingSubmitScore(@Body ReqEntity reqEntity);

    /**
     * WordFollowReadingUnitEntity list.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<WordFollowReadingUnitEntity>>> wordFollowReadingUnitList(@Body ReqEntity reqEntity);

    /**
     * JsonElement payload.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> syncSentenceHomeWorkLog(@Body ReqEntity reqEntity);

    /**
     * ArrayList<MathTestEntity>. getMathErrorDetailList returns the same element class as List.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<MathTestEntity>>> getMathSyncTrainingList(@Body ReqEntity reqEntity);

    /**
     * 数学 -同步课 - 目录
     **/
    @POST("index.php")
    Observable<ResEntity<ArrayList<YuWenUnityEntity>>> getMathSyncUnitList(@Body ReqEntity reqEntity);

    /**
     * A single MathDetail.
     */
    @POST("index.php")
    Observable<ResEntity<MathDetail>> getMathPkDetail(@Body ReqEntity reqEntity);

    /**
     * A single PkCommitResult.
     */
    @POST("index.php")
    Observable<ResEntity<PkCommitResult>> setMathPkLog(@Body ReqEntity reqEntity);

    /**
     * JsonElement payload.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> setMathCameraDiscernLog(@Body ReqEntity reqEntity);

    /**
     * PhotoResult list, the same element class as wordDictationHistory.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<PhotoResult>>> cameraDiscernLogList(@Body ReqEntity reqEntity);

    /**
     * JsonElement payload.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> mathSyncExamSupportVideoStatus(@Body ReqEntity reqEntity);

    /**
     * A single MathLevel.
     */
    @POST("index.php")
    Observable<ResEntity<MathLevel>> getMathLevelCard(@Body ReqEntity reqEntity);

    /**
     * JsonObject payload, so a non-object payload fails conversion.
     */
    @POST("index.php")
    Observable<ResEntity<JsonObject>> getKouyuBeatInfo(@Body ReqEntity reqEntity);

    /**
     * A single SpeechRankInfo.
     */
    @POST("index.php")
    Observable<ResEntity<SpeechRankInfo>> readGetFollowBeatInfo(@Body ReqEntity reqEntity);

    /**
     * A single SwapOuter.
     */
    @POST("index.php")
    Observable<ResEntity<SwapOuter>> getReadSwapCourseList(@Body ReqEntity reqEntity);

    /**
     * YuWenHomeNetEntity. getYuWenHomeData2 returns YuwenHome2, and getWeekExcellentReadList
     * returns the nested ReadListBean entries of this class.
     */
    @POST("index.php")
    Observable<ResEntity<YuWenHomeNetEntity>> getYuWenHomeData(@Body ReqEntity reqEntity);

    /**
     * JsonObject payload, the same constraint as getKouyuBeatInfo.
     */
    @POST("index.php")
    Observable<ResEntity<JsonObject>> getWriteShareInfo(@Body ReqEntity reqEntity);

    /**
     * TrainingEntity is imported from the readingtrain package, not from the listening package
     * that supplies the nearby listening types.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<TrainingEntity>>> getListenerExercises(@Body ReqEntity reqEntity);

    /**
     * ExamDetail list.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<ExamDetail>>> getVideoSyncTest(@Body ReqEntity reqEntity);

    //提交同步课程
    @POST("index.php")
    Observable<ResEntity<ArrayList<CommitServerResult>>> commitProgramSyncTest(@Body ReqEntity reqEntity);

    /**
     * Another OralRankInfo reader.
     */
    @POST("index.php")
    Observable<ResEntity<OralRankInfo>> getReadRank(@Body ReqEntity reqEntity);

    /**
     * Also parses into OralRankInfo.
     */
    @POST("index.php")
    Observable<ResEntity<OralRankInfo>> testRankResult(@Body ReqEntity reqEntity);

    /**
     * A single UnitTermEntity. getListeningHome returns a list of the same class.
     */
    @POST("index.php")
    Observable<ResEntity<UnitTermEntity>> getListeningModule(@Body ReqEntity reqEntity);

    /**
     * JsonElement payload.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> getVoucherOrderInfo(@Body ReqEntity reqEntity);

    /**
     * JsonElement payload.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> setTaskSuccess(@Body ReqEntity reqEntity);

    /**
     * List form of the UnitTermEntity that getListeningModule returns.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<UnitTermEntity>>> getListeningHome(@Body ReqEntity reqEntity);

    /**
     * A single SoutiResultEntity.
     */
    @POST("index.php")
    Observable<ResEntity<SoutiResultEntity>> paasSouti(@Body ReqEntity reqEntity);

    /**
     * A single TestReportShareInfo.
     */
    @POST("index.php")
    Observable<ResEntity<TestReportShareInfo>> getProgramExamReportShareInfo(@Body ReqEntity reqEntity);

    /**
     * A single ExamProgress.
     */
    @POST("index.php")
    Observable<ResEntity<ExamProgress>> getProgramExamProgress(@Body ReqEntity reqEntity);

    /**
     * JsonElement payload.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> delArticleFollowLog(@Body ReqEntity reqEntity);

    //兑换商品列表
    @POST("index.php")
    Observable<ResEntity<GoodsListEntity>> getGoodsList(@Body ReqEntity reqEntity);

    //兑换商品详情
    @POST("index.php")
    Observable<ResEntity<GoodsDetailEntity>> getGoodsDetail(@Body ReqEntity reqEntity);

    /**
     * A single ExpressAddressEntity.
     */
    @POST("index.php")
    Observable<ResEntity<ExpressAddressEntity>> getExpressAddress(@Body ReqEntity reqEntity);

    //保存快递地址
    @POST("index.php")
    Observable<ResEntity<Object>> saveExpressAddress(@Body ReqEntity reqEntity);

    //领取商品
    @POST("index.php")
    Observable<ResEntity<ExchangeResultEntity>> goodsExchange(@Body ReqEntity reqEntity);

    //兑换历史
    @POST("index.php")
    Observable<ResEntity<List<ExchangeHistoryEntity>>> getExchangeHistory(@Body ReqEntity reqEntity);

    //留言详情
    @POST("index.php")
    Observable<ResEntity<MsgDetailEntity>> getSystemMessagesDetail(@Body ReqEntity reqEntity);

    /**
     * BackWordEntity list.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<BackWordEntity>>> getWordListByPart(@Body ReqEntity reqEntity);

    //数学参考资料
    @POST("index.php")
    Observable<ResEntity<List<Resource>>> getMathHomeResourceIndex(@Body ReqEntity reqEntity);

    /**
     * A single MorningReadingHome.
     */
    @POST("index.php")
    Observable<ResEntity<MorningReadingHome>> getMornigReadingHomeData(@Body ReqEntity reqEntity);

    //听力精听数据提交
    @POST("index.php")
    Observable<ResEntity<ArrayList<String>>> commitListeningTraining(@Body ReqEntity reqEntity);

    /**
     * Object payload.
     */
    @POST("index.php")
    Observable<ResEntity<Object>> addBookShare(@Body ReqEntity reqEntity);

    /**
     * AITrainingCategory list.
     */
    @POST("index.php")
    Observable<ResEntity<List<AITrainingCategory>>> aiGetTrainCategoryList(@Body ReqEntity reqEntity);

    /**
     * JsonElement payload.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> bookSwapBuyBook(@Body ReqEntity reqEntity);

    /**
     * Parses into the nested VipPayActivity.BuyVipResult, so that activity class is part of the
     * reply format.
     */
    @POST("index.php")
    Observable<ResEntity<VipPayActivity.BuyVipResult>> buyVipService(@Body ReqEntity reqEntity);

    /**
     * EnHistory list, the same as cameraEnLogList, unlike cameraDiscernLogList's PhotoResult
     * entries.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<EnHistory>>> cameraDiscernLogList1(@Body ReqEntity reqEntity);

    /**
     * Declared String, like changePassword, so a JSON object payload fails conversion.
     */
    @POST("index.php")
    Observable<ResEntity<String>> changeUserName(@Body ReqEntity reqEntity);

    /**
     * A single ExcellAttendanceEntity.
     */
    @POST("index.php")
    Observable<ResEntity<ExcellAttendanceEntity>> checkExcellAttendance(@Body ReqEntity reqEntity);

    /**
     * Object payload. checkMobileStatus keeps a JsonElement instead.
     */
    @POST("index.php")
    Observable<ResEntity<Object>> checkMobileCode(@Body ReqEntity reqEntity);

    /**
     * JsonElement payload.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> checkMobileStatus(@Body ReqEntity reqEntity);

    /**
     * A single WordExchangeStatus.
     */
    @POST("index.php")
    Observable<ResEntity<WordExchangeStatus>> checkUserWordExchangeStatus(@Body ReqEntity reqEntity);

    /**
     * DynamicEntity list.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<DynamicEntity>>> classDynamicList(@Body ReqEntity reqEntity);

    /**
     * ScholarshipEntity list.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<ScholarshipEntity>>> classScholarshipRanking(@Body ReqEntity reqEntity);

    /**
     * CnCompositionLogEntity list.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<CnCompositionLogEntity>>> cnCompositionLogList(@Body ReqEntity reqEntity);

    /**
     * JsonElement payload.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> commitSoundExamList(@Body ReqEntity reqEntity);

    /**
     * A single TextCorrectResultEntity.
     */
    @POST("index.php")
    Observable<ResEntity<TextCorrectResultEntity>> correctText(@Body ReqEntity reqEntity);

    /**
     * JsonElement payload. A retried subscription sends this request again.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> deductkekegold(@Body ReqEntity reqEntity);

    /**
     * JsonElement payload.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> deleteCameraLog(@Body ReqEntity reqEntity);

    /**
     * JsonElement payload.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> deleteCnCompositionLog(@Body ReqEntity reqEntity);

    /**
     * JsonElement payload.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> forgetPassword(@Body ReqEntity reqEntity);

    /**
     * Parses into the nested VipPayActivity.AliPay.
     */
    @POST("index.php")
    Observable<ResEntity<VipPayActivity.AliPay>> getAliPayInfo(@Body ReqEntity reqEntity);

    /**
     * Observable form reading ArticleDetailsT34, like getContentT34's Call.
     */
    @POST("index.php")
    Observable<ResEntity<ArticleDetailsT34>> getArticleContent(@Body ReqEntity reqEntity);

    /**
     * WordLevel list.
     */
    @POST("index.php")
    Observable<ResEntity<List<WordLevel>>> getArticleWordLevelList(@Body ReqEntity reqEntity);

    /**
     * getAwardsResult and getInteractiveTestCoins both parse into AwardResultEntity.
     */
    @POST("index.php")
    Observable<ResEntity<AwardResultEntity>> getAwardsResult(@Body ReqEntity reqEntity);

    /**
     * A single ProgramTop, a sibling of getBabySynmenuList's GradeTop.
     */
    @POST("index.php")
    Observable<ResEntity<ProgramTop>> getBabyWordMenuList(@Body ReqEntity reqEntity);

    /**
     * A single CourseBook.
     */
    @POST("index.php")
    Observable<ResEntity<CourseBook>> getBookDetailInfo(@Body ReqEntity reqEntity);

    /**
     * Sentence list.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<Sentence>>> getBookSentenceList(@Body ReqEntity reqEntity);

    /**
     * A single CourserBookDetail.
     */
    @POST("index.php")
    Observable<ResEntity<CourserBookDetail>> getBookSyncVideoList(@Body ReqEntity reqEntity);

    /**
     * JsonElement payload.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> getBoxaward(@Body ReqEntity reqEntity);

    /**
     * A single KewenJingtingHomeEntity.
     */
    @POST("index.php")
    Observable<ResEntity<KewenJingtingHomeEntity>> getCarefullyUnitList(@Body ReqEntity reqEntity);

    /**
     * List<CityEntity> from the mall package. joinClassCities returns the different CitiesEntity.
     */
    @POST("index.php")
    Observable<ResEntity<List<CityEntity>>> getCityList(@Body ReqEntity reqEntity);

    /**
     * ClassInfo list.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<ClassInfo>>> getClassList(@Body ReqEntity reqEntity);

    /**
     * A single TopicTypeEntities.
     */
    @POST("index.php")
    Observable<ResEntity<TopicTypeEntities>> getCnPositionTopics(@Body ReqEntity reqEntity);

    /**
     * A single CnCompositionHome.
     */
    @POST("index.php")
    Observable<ResEntity<CnCompositionHome>> getCnSyncCompositionHome(@Body ReqEntity reqEntity);

    /**
     * A single DianduCouponsEntity.
     */
    @POST("index.php")
    Observable<ResEntity<DianduCouponsEntity>> getDianduCouponsListsDetail(@Body ReqEntity reqEntity);

    /**
     * A single DictationShareData.
     */
    @POST("index.php")
    Observable<ResEntity<DictationShareData>> getDictationShareData(@Body ReqEntity reqEntity);

    /**
     * DictationCourses for the unit list. The next two word-list calls return DictationCourse and
     * DictationWordOuter.
     */
    @POST("index.php")
    Observable<ResEntity<DictationCourses>> getDictationUnitList(@Body ReqEntity reqEntity);

    /**
     * Returns DictationCourse, while getDictationWordList2 returns DictationWordOuter, so the two
     * are not interchangeable.
     */
    @POST("index.php")
    Observable<ResEntity<DictationCourse>> getDictationWordList(@Body ReqEntity reqEntity);

    /**
     * A single DictationWordOuter.
     */
    @POST("index.php")
    Observable<ResEntity<DictationWordOuter>> getDictationWordList2(@Body ReqEntity reqEntity);

    /**
     * EnPkDetail, separate from YuwenPkDetail and MathDetail.
     */
    @POST("index.php")
    Observable<ResEntity<EnPkDetail>> getEnPkDetail(@Body ReqEntity reqEntity);

    /**
     * Same AwardResultEntity reply class as getAwardsResult.
     */
    @POST("index.php")
    Observable<ResEntity<AwardResultEntity>> getInteractiveTestCoins(@Body ReqEntity reqEntity);

    /**
     * A single InteractiveQuestionsEntity.
     */
    @POST("index.php")
    Observable<ResEntity<InteractiveQuestionsEntity>> getInteractiveTestQuestions(@Body ReqEntity reqEntity);

    /**
     * Returns a DianDuInfo object, not a boolean.
     */
    @POST("index.php")
    Observable<ResEntity<DianDuInfo>> getIsDiandu(@Body ReqEntity reqEntity);

    /**
     * Returns an OrderHasEntity object, not a boolean.
     */
    @POST("index.php")
    Observable<ResEntity<OrderHasEntity>> getIsOrder(@Body ReqEntity reqEntity);

    /**
     * A single ListenerTrainEntity.
     */
    @POST("index.php")
    Observable<ResEntity<ListenerTrainEntity>> getJuniorListenerTrainingList(@Body ReqEntity reqEntity);

    /**
     * A list of the nested ListenReadHomeData.Item, which ties this reply's elements to the class
     * getListenReadIndex returns.
     */
    @POST("index.php")
    Observable<ResEntity<List<ListenReadHomeData.Item>>> getListenReadHotList(@Body ReqEntity reqEntity);

    /**
     * A single ListenReadHomeData.
     */
    @POST("index.php")
    Observable<ResEntity<ListenReadHomeData>> getListenReadIndex(@Body ReqEntity reqEntity);

    /**
     * A single ListenReadListData.
     */
    @POST("index.php")
    Observable<ResEntity<ListenReadListData>> getListenReadlList(@Body ReqEntity reqEntity);

    /**
     * List<YuWenGradeEntity>, the same element class as getYuWenSelectGradleInfo.
     */
    @POST("index.php")
    Observable<ResEntity<List<YuWenGradeEntity>>> getMathCourseBookLists(@Body ReqEntity reqEntity);

    /**
     * A single CourseBook, as getBookDetailInfo also returns.
     */
    @POST("index.php")
    Observable<ResEntity<CourseBook>> getMathCourseDataInfo(@Body ReqEntity reqEntity);

    /**
     * List<MathTestEntity>.
     */
    @POST("index.php")
    Observable<ResEntity<List<MathTestEntity>>> getMathErrorDetailList(@Body ReqEntity reqEntity);

    /**
     * MathExamEntity list.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<MathExamEntity>>> getMathExamList(@Body ReqEntity reqEntity);

    /**
     * A single MathPkHomeEntity.
     */
    @POST("index.php")
    Observable<ResEntity<MathPkHomeEntity>> getMathPkHome(@Body ReqEntity reqEntity);

    /**
     * A single PkRuler.
     */
    @POST("index.php")
    Observable<ResEntity<PkRuler>> getMathPkRuler(@Body ReqEntity reqEntity);

    /**
     * MathTrainingOuter list.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<MathTrainingOuter>>> getMathTrainingList(@Body ReqEntity reqEntity);

    /**
     * Object payload, like the other getMerge calls except getMergeDataHas.
     */
    @POST("index.php")
    Observable<ResEntity<Object>> getMergeUserClass(@Body ReqEntity reqEntity);

    /**
     * A single ModulesShare.
     */
    @POST("index.php")
    Observable<ResEntity<ModulesShare>> getModuleShareInfo(@Body ReqEntity reqEntity);

    /**
     * A single OperationEntity. getOperationList returns a list of the same class.
     */
    @POST("index.php")
    Observable<ResEntity<OperationEntity>> getOperationDetail(@Body ReqEntity reqEntity);

    /**
     * List form of OperationEntity.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<OperationEntity>>> getOperationList(@Body ReqEntity reqEntity);

    /**
     * A single CommentCount.
     */
    @POST("index.php")
    Observable<ResEntity<CommentCount>> getOralFinishCount(@Body ReqEntity reqEntity);

    /**
     * A single OralHome.
     */
    @POST("index.php")
    Observable<ResEntity<OralHome>> getOralHomeList(@Body ReqEntity reqEntity);

    /**
     * A single PageOutEntity.
     */
    @POST("index.php")
    Observable<ResEntity<PageOutEntity>> getOralUnitPage(@Body ReqEntity reqEntity);

    /**
     * PDetailEntity list.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<PDetailEntity>>> getProgramDetail(@Body ReqEntity reqEntity);

    /**
     * ProgramOralSentence list.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<ProgramOralSentence>>> getProgramOralSentence(@Body ReqEntity reqEntity);

    /**
     * ArrayList<Integer>, so each element must be an integral JSON number.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<Integer>>> getQianghuaQuestionIds(@Body ReqEntity reqEntity);

    /**
     * List<QuestionCategory>, the same shape as both getWordsReviewExamList forms.
     */
    @POST("index.php")
    Observable<ResEntity<List<QuestionCategory>>> getQuestionListByPart(@Body ReqEntity reqEntity);

    /**
     * A single ReadTrainEntity, whose nested ChildBean is getReadTrainingContentLists' element
     * class.
     */
    @POST("index.php")
    Observable<ResEntity<ReadTrainEntity>> getReadTraining(@Body ReqEntity reqEntity);

    /**
     * A single ReadExamEntity.
     */
    @POST("index.php")
    Observable<ResEntity<ReadExamEntity>> getReadTrainingExamDetail(@Body ReqEntity reqEntity);

    /**
     * Parses into the nested ReciteWordSortActivity.ReciteWordInfo.
     */
    @POST("index.php")
    Observable<ResEntity<ReciteWordSortActivity.ReciteWordInfo>> getRecitationWordSort(@Body ReqEntity reqEntity);

    /**
     * Parses into WordBook from the recite db package.
     */
    @POST("index.php")
    Observable<ResEntity<WordBook>> getReciteWordBookInfo(@Body ReqEntity reqEntity);

    /**
     * A single ReciteWordHomeData.
     */
    @POST("index.php")
    Observable<ResEntity<ReciteWordHomeData>> getReciteWordHomeData(@Body ReqEntity reqEntity);

    /**
     * A single PartResult.
     */
    @POST("index.php")
    Observable<ResEntity<PartResult>> getReciteWordPartInfo(@Body ReqEntity reqEntity);

    /**
     * Parses into the nested ReciteWordResultActivity.ResultRankInfo.
     */
    @POST("index.php")
    Observable<ResEntity<ReciteWordResultActivity.ResultRankInfo>> getReciteWordResultRank(@Body ReqEntity reqEntity);

    /**
     * ResourceItemBean list. getMathHomeResourceIndex returns Resource entries instead.
     */
    @POST("index.php")
    Observable<ResEntity<List<ResourceItemBean>>> getResourceFileList(@Body ReqEntity reqEntity);

    /**
     * AwardDetailEntity list.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<AwardDetailEntity>>> getScholarshipDetail(@Body ReqEntity reqEntity);

    /**
     * Parses into the nested VipPayActivity.BookIsBuy.
     */
    @POST("index.php")
    Observable<ResEntity<VipPayActivity.BookIsBuy>> getSdkBookIsBuy(@Body ReqEntity reqEntity);

    /**
     * A single MingzhuCategory. getShortStoryIndex returns a list of the same class.
     */
    @POST("index.php")
    Observable<ResEntity<MingzhuCategory>> getShortStoryCateInfo(@Body ReqEntity reqEntity);

    /**
     * List form of MingzhuCategory.
     */
    @POST("index.php")
    Observable<ResEntity<List<MingzhuCategory>>> getShortStoryIndex(@Body ReqEntity reqEntity);

    /**
     * SoundExamEntity list.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<SoundExamEntity>>> getSoundExamList(@Body ReqEntity reqEntity);

    /**
     * List<YuWenStrokeInfoEntity>, the same as searchStrokeWordStrokesOrder.
     */
    @POST("index.php")
    Observable<ResEntity<List<YuWenStrokeInfoEntity>>> getStrokesHomeDetailData(@Body ReqEntity reqEntity);

    /**
     * MyCollectionEntity list.
     */
    @POST("index.php")
    Observable<ResEntity<List<MyCollectionEntity>>> getSyncMenuList(@Body ReqEntity reqEntity);

    /**
     * A single TaskCenterEntity.
     */
    @POST("index.php")
    Observable<ResEntity<TaskCenterEntity>> getTaskCenterList(@Body ReqEntity reqEntity);

    /**
     * TaskType list.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<TaskType>>> getTaskList(@Body ReqEntity reqEntity);

    /**
     * JsonElement payload.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> getTaskReward(@Body ReqEntity reqEntity);

    /**
     * WordSpeedRememberHome list.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<WordSpeedRememberHome>>> getTextReadGetAiStudyWordsList(@Body ReqEntity reqEntity);

    /**
     * ChartItemData list.
     */
    @POST("index.php")
    Observable<ResEntity<List<ChartItemData>>> getTodayReviewWordsStatistics(@Body ReqEntity reqEntity);

    /**
     * A single ReciteWordStatistics.
     */
    @POST("index.php")
    Observable<ResEntity<ReciteWordStatistics>> getTotalReciteWordsStatistics(@Body ReqEntity reqEntity);

    /**
     * OralHomeEntity. getUnitRepeatContentClass reads ClassOralHomeEntity instead.
     */
    @POST("index.php")
    Observable<ResEntity<OralHomeEntity>> getUnitRepeatContent(@Body ReqEntity reqEntity);

    /**
     * A single ClassOralHomeEntity.
     */
    @POST("index.php")
    Observable<ResEntity<ClassOralHomeEntity>> getUnitRepeatContentClass(@Body ReqEntity reqEntity);

    /**
     * UnitEntity list.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<UnitEntity>>> getUnitWordList(@Body ReqEntity reqEntity);

    /**
     * A single GradleLevelEntity. setUserGradleLevel returns an Object payload.
     */
    @POST("index.php")
    Observable<ResEntity<GradleLevelEntity>> getUserGradleLevel(@Body ReqEntity reqEntity);

    /**
     * getUserZoneDynamic and getUserZoneDynamic2 have identical signatures and both return
     * UserZoneDynamic lists.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<UserZoneDynamic>>> getUserZoneDynamic(@Body ReqEntity reqEntity);

    /**
     * Same ArrayList<UserZoneDynamic> reply type as getUserZoneDynamic.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<UserZoneDynamic>>> getUserZoneDynamic2(@Body ReqEntity reqEntity);

    /**
     * UserZoneProject list.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<UserZoneProject>>> getUserZoneProject(@Body ReqEntity reqEntity);

    /**
     * Observable with a JsonArray payload, so a JSON object there fails conversion.
     */
    @POST("index.php")
    Observable<ResEntity<JsonArray>> getUsernameEmail(@Body ReqEntity reqEntity);

    /**
     * VipCommend list.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<VipCommend>>> getVipCommendList(@Body ReqEntity reqEntity);

    /**
     * Parses into the nested VipPayActivity.VipPricesInfo.
     */
    @POST("index.php")
    Observable<ResEntity<VipPayActivity.VipPricesInfo>> getVipPriceList(@Body ReqEntity reqEntity);

    /**
     * A single VipUpgradeInfo.
     */
    @POST("index.php")
    Observable<ResEntity<VipUpgradeInfo>> getVipUpgrade(@Body ReqEntity reqEntity);

    /**
     * JsonElement payload.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> getWXNoticeOption(@Body ReqEntity reqEntity);

    /**
     * A list of the nested YuWenHomeNetEntity.ReadListBean.
     */
    @POST("index.php")
    Observable<ResEntity<List<YuWenHomeNetEntity.ReadListBean>>> getWeekExcellentReadList(@Body ReqEntity reqEntity);

    /**
     * ChapterEntity list.
     */
    @POST("index.php")
    Observable<ResEntity<List<ChapterEntity>>> getWordBookChapterList(@Body ReqEntity reqEntity);

    /**
     * WordDictationInfo list.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<WordDictationInfo>>> getWordDictationLog(@Body ReqEntity reqEntity);

    /**
     * A single WordTrainingCateHome.
     */
    @POST("index.php")
    Observable<ResEntity<WordTrainingCateHome>> getWordTrainingCategoryList(@Body ReqEntity reqEntity);

    /**
     * A single TrainHomeEntity.
     */
    @POST("index.php")
    Observable<ResEntity<TrainHomeEntity>> getWordTrainingIndex(@Body ReqEntity reqEntity);

    /**
     * ArrayList<ReciteWord>. getWordsListByPart and getWordsReviewList declare List<ReciteWord>.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<ReciteWord>>> getWordTrainingReadList(@Body ReqEntity reqEntity);

    /**
     * List<ReciteWord>.
     */
    @POST("index.php")
    Observable<ResEntity<List<ReciteWord>>> getWordsListByPart(@Body ReqEntity reqEntity);

    /**
     * Observable form of getWordsReviewExamListSync.
     */
    @POST("index.php")
    Observable<ResEntity<List<QuestionCategory>>> getWordsReviewExamList(@Body ReqEntity reqEntity);

    /**
     * Call form with the same List<QuestionCategory> payload. It runs once per Call instance.
     */
    @POST("index.php")
    Call<ResEntity<List<QuestionCategory>>> getWordsReviewExamListSync(@Body ReqEntity reqEntity);

    /**
     * List<ReciteWord>.
     */
    @POST("index.php")
    Observable<ResEntity<List<ReciteWord>>> getWordsReviewList(@Body ReqEntity reqEntity);

    /**
     * A single YuWenArticleUnitOuter.
     */
    @POST("index.php")
    Observable<ResEntity<YuWenArticleUnitOuter>> getYuWenArticleUnitList(@Body ReqEntity reqEntity);

    /**
     * YuWenErrorWordEntity list.
     */
    @POST("index.php")
    Observable<ResEntity<List<YuWenErrorWordEntity>>> getYuWenErrorListData(@Body ReqEntity reqEntity);

    /**
     * A single YuwenHome2.
     */
    @POST("index.php")
    Observable<ResEntity<YuwenHome2>> getYuWenHomeData2(@Body ReqEntity reqEntity);

    /**
     * List<YuWenGradeEntity>.
     */
    @POST("index.php")
    Observable<ResEntity<List<YuWenGradeEntity>>> getYuWenSelectGradleInfo(@Body ReqEntity reqEntity);

    /**
     * List<YuWenUnityEntity>, the element class getMathSyncUnitList returns as ArrayList.
     */
    @POST("index.php")
    Observable<ResEntity<List<YuWenUnityEntity>>> getYuWenUnitListsData(@Body ReqEntity reqEntity);

    /**
     * YuWenDictationContent list.
     */
    @POST("index.php")
    Observable<ResEntity<List<YuWenDictationContent>>> getYuWenUnityDictationContent(@Body ReqEntity reqEntity);

    /**
     * A single YuWenDictationResult.
     */
    @POST("index.php")
    Observable<ResEntity<YuWenDictationResult>> getYuWenUnityDictationResult(@Body ReqEntity reqEntity);

    /**
     * Observable counterpart of getYun, with the same STSEntity reply.
     */
    @POST("index.php")
    Observable<ResEntity<STSEntity>> getYunA(@Body ReqEntity reqEntity);

    /**
     * A single YuwenPkDetail.
     */
    @POST("index.php")
    Observable<ResEntity<YuwenPkDetail>> getYuwenPkDetail(@Body ReqEntity reqEntity);

    /**
     * A single XFHandWriteResult.
     */
    @POST("index.php")
    Observable<ResEntity<XFHandWriteResult>> handWriting(@Body ReqEntity reqEntity);

    /**
     * A single InteractMsgListEntity. systemMessagesList returns SystemMsgListEntity.
     */
    @POST("index.php")
    Observable<ResEntity<InteractMsgListEntity>> interactMessagesList(@Body ReqEntity reqEntity);

    /**
     * JsonElement payload.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> interactMessagesRead(@Body ReqEntity reqEntity);

    /**
     * The kekeAi calls that return JsonElement leave all parsing to the caller. The rest get a
     * typed reply.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> kekeAIGetEnToCnInfo(@Body ReqEntity reqEntity);

    /**
     * A single DianduVoiceEntity.
     */
    @POST("index.php")
    Observable<ResEntity<DianduVoiceEntity>> kekeAIGetEnglishToSpeech(@Body ReqEntity reqEntity);

    /**
     * JsonElement payload.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> kekeAiGetAudioRecognitionInfo(@Body ReqEntity reqEntity);

    /**
     * JsonElement payload.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> kekeAiGetCommonList(@Body ReqEntity reqEntity);

    /**
     * JsonElement payload.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> kekeAiGetTrainCustomerTime(@Body ReqEntity reqEntity);

    /**
     * A single ChatItem.
     */
    @POST("index.php")
    Observable<ResEntity<ChatItem>> kekeAiGetTrainDialogList(@Body ReqEntity reqEntity);

    /**
     * JsonElement payload.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> kekeAiGetTrainGrammarCorrect(@Body ReqEntity reqEntity);

    /**
     * JsonElement payload.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> kekeAiGetTrainJudgeGrammar(@Body ReqEntity reqEntity);

    /**
     * JsonElement payload.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> kekeAiGetTrainRecommendAtionList(@Body ReqEntity reqEntity);

    /**
     * AITrainingHighFrequencySentence list.
     */
    @POST("index.php")
    Observable<ResEntity<List<AITrainingHighFrequencySentence>>> kekeAiGetTrainSentenceList(@Body ReqEntity reqEntity);

    /**
     * AITeacher list.
     */
    @POST("index.php")
    Observable<ResEntity<List<AITeacher>>> kekeAiGetTrainTeacherList(@Body ReqEntity reqEntity);

    /**
     * AITrainingHistory list.
     */
    @POST("index.php")
    Observable<ResEntity<List<AITrainingHistory>>> kekeAiGetTrainTestList(@Body ReqEntity reqEntity);

    /**
     * A single AITrainingResult.
     */
    @POST("index.php")
    Observable<ResEntity<AITrainingResult>> kekeAiGetTrainTestLogDetail(@Body ReqEntity reqEntity);

    /**
     * JsonElement payload.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> kekeAiGetTrainTextAudio(@Body ReqEntity reqEntity);

    /**
     * AITrainingSceneDetail, the same class kekeAiGetTrainUserDefineTopic returns.
     */
    @POST("index.php")
    Observable<ResEntity<AITrainingSceneDetail>> kekeAiGetTrainTopicInfo(@Body ReqEntity reqEntity);

    /**
     * AITrainingSceneItem list.
     */
    @POST("index.php")
    Observable<ResEntity<List<AITrainingSceneItem>>> kekeAiGetTrainTopicList(@Body ReqEntity reqEntity);

    /**
     * JsonElement payload.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> kekeAiGetTrainUsageBetter(@Body ReqEntity reqEntity);

    /**
     * JsonElement payload.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> kekeAiGetTrainUsageScore(@Body ReqEntity reqEntity);

    /**
     * Same AITrainingSceneDetail reply class as kekeAiGetTrainTopicInfo.
     */
    @POST("index.php")
    Observable<ResEntity<AITrainingSceneDetail>> kekeAiGetTrainUserDefineTopic(@Body ReqEntity reqEntity);

    /**
     * JsonElement payload. A retried subscription posts the log body again.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> kekeAiSetTrainTestLog(@Body ReqEntity reqEntity);

    /**
     * SoutiLogEntity list.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<SoutiLogEntity>>> mathSoutiLogList(@Body ReqEntity reqEntity);

    /**
     * ProgramMenu list.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<ProgramMenu>>> myCourses(@Body ReqEntity reqEntity);

    /**
     * Same CnCompositionCheckResultEntity reply class as cnCompositionHistoryResult.
     */
    @POST("index.php")
    Observable<ResEntity<CnCompositionCheckResultEntity>> paasCnPosition(@Body ReqEntity reqEntity);

    /**
     * List<String> payload.
     */
    @POST("index.php")
    Observable<ResEntity<List<String>>> postYuWenDictationResult(@Body ReqEntity reqEntity);

    /**
     * Object payload.
     */
    @POST("index.php")
    Observable<ResEntity<Object>> praiseRecord(@Body ReqEntity reqEntity);

    /**
     * JsonObject payload, the same constraint as praiseComment.
     */
    @POST("index.php")
    Observable<ResEntity<JsonObject>> praiseWordLog(@Body ReqEntity reqEntity);

    /**
     * readGetBraveSort and readGuideSort both parse into SortOuter.
     */
    @POST("index.php")
    Observable<ResEntity<SortOuter>> readGetBraveSort(@Body ReqEntity reqEntity);

    /**
     * Same SortOuter reply class as readGetBraveSort.
     */
    @POST("index.php")
    Observable<ResEntity<SortOuter>> readGuideSort(@Body ReqEntity reqEntity);

    /**
     * SpeechResultId list.
     */
    @POST("index.php")
    Observable<ResEntity<List<SpeechResultId>>> readSetArticleFollownewLog(@Body ReqEntity reqEntity);

    /**
     * MyUploadColumn list.
     */
    @POST("index.php")
    Observable<ResEntity<List<MyUploadColumn>>> requestMyUpload(@Body ReqEntity reqEntity);

    /**
     * Same YuWenStrokeInfoEntity list as getStrokesHomeDetailData.
     */
    @POST("index.php")
    Observable<ResEntity<List<YuWenStrokeInfoEntity>>> searchStrokeWordStrokesOrder(@Body ReqEntity reqEntity);

    /**
     * JsonElement payload.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> sendEmailMessage(@Body ReqEntity reqEntity);

    /**
     * JsonElement payload. Each resubscription sends another request.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> sendMessage(@Body ReqEntity reqEntity);

    /**
     * UserInfo payload, like login and register.
     */
    @POST("index.php")
    Observable<ResEntity<UserInfo>> setFastRegister(@Body ReqEntity reqEntity);

    /**
     * Object payload.
     */
    @POST("index.php")
    Observable<ResEntity<Object>> setUserGradleLevel(@Body ReqEntity reqEntity);

    /**
     * JsonElement payload.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> setWordKnownWell(@Body ReqEntity reqEntity);

    /**
     * List<ReportItem>, the same shape as getReportItems.
     */
    @POST("index.php")
    Observable<ResEntity<List<ReportItem>>> submitReportItem(@Body ReqEntity reqEntity);

    /**
     * List<TestResultSubmit>, the same as setWordsTrainingExamLog.
     */
    @POST("index.php")
    Observable<ResEntity<List<TestResultSubmit>>> submitWordsTestLog(@Body ReqEntity reqEntity);

    /**
     * A single SystemMsgListEntity.
     */
    @POST("index.php")
    Observable<ResEntity<SystemMsgListEntity>> systemMessagesList(@Body ReqEntity reqEntity);

    /**
     * JsonElement payload.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> taskCenterSignIn(@Body ReqEntity reqEntity);

    /**
     * JsonElement payload. teacherAuthResult returns a typed ApplyResult.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> teacherAuth(@Body ReqEntity reqEntity);

    /**
     * ErrorTypeEntity list.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<ErrorTypeEntity>>> testErrorTypes(@Body ReqEntity reqEntity);

    /**
     * JsonElement payload.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> textReadGetAiStudyGold(@Body ReqEntity reqEntity);

    /**
     * JsonElement payload.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> textReadGetImageOcrNumInfo(@Body ReqEntity reqEntity);

    /**
     * A single DianduRecognizeResult.
     */
    @POST("index.php")
    Observable<ResEntity<DianduRecognizeResult>> textReadGetImageOcrResult(@Body ReqEntity reqEntity);

    /**
     * JsonElement payload.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> textReadSetAiStudyWordsLog(@Body ReqEntity reqEntity);

    /**
     * List<String> payload.
     */
    @POST("index.php")
    Observable<ResEntity<List<String>>> textReadSetBookTextFollowLog(@Body ReqEntity reqEntity);

    /**
     * JsonElement payload, read from the tree by the caller.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> translate(@Body ReqEntity reqEntity);

    /**
     * A single NewWordCategory, the element class of syncWordCategory's list.
     */
    @POST("index.php")
    Observable<ResEntity<NewWordCategory>> updateWordCategory(@Body ReqEntity reqEntity);

    /**
     * A single VoucherNotify.
     */
    @POST("index.php")
    Observable<ResEntity<VoucherNotify>> userGetVoucherNotice(@Body ReqEntity reqEntity);

    /**
     * JsonElement payload.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> vipExperienceCardPop(@Body ReqEntity reqEntity);

    /**
     * PhotoResult list, the same element class as cameraDiscernLogList.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<PhotoResult>>> wordDictationHistory(@Body ReqEntity reqEntity);

    /**
     * A single DictationHistoryDetail.
     */
    @POST("index.php")
    Observable<ResEntity<DictationHistoryDetail>> wordDictationHistoryDetail(@Body ReqEntity reqEntity);

    /**
     * JsonElement payload.
     */
    @POST("index.php")
    Observable<ResEntity<JsonElement>> wxAccessToken(@Body ReqEntity reqEntity);

    /**
     * A single XueyuanHomeEntity.
     */
    @POST("index.php")
    Observable<ResEntity<XueyuanHomeEntity>> xueyuanHomeIndex(@Body ReqEntity reqEntity);

    /**
     * A single ResourceFilterEntity.
     */
    @POST("index.php")
    Observable<ResEntity<ResourceFilterEntity>> yuwenResourceFilterList(@Body ReqEntity reqEntity);

    /**
     * ArrayList<String> payload.
     */
    @POST("index.php")
    Observable<ResEntity<ArrayList<String>>> yuwenSetTextReadLog(@Body ReqEntity reqEntity);

    /**
     * Parses into the nested RankActivity.ReadRankDetail, so that activity class is part of this
     * reply's format.
     */
    @POST("index.php")
    Observable<ResEntity<RankActivity.ReadRankDetail>> yuwenTextreadexamsort(@Body ReqEntity reqEntity);
}
