/*
 * Gives the app one shared client for its server actions and turns each action into one method
 * call. Each enveloped call first packs its arguments into an ordered key/value map with req.
 * createReqEntity then wraps that map in a signed envelope carrying the user id, token and clock
 * offset, and passes it to a Retrofit service. Asynchronous calls go through data and toSubscribe:
 * the request runs on the io scheduler, HttpResultFunc unwraps the reply or fails it, and the
 * caller's Subscriber hears the result on the Android main thread. State shared across calls is
 * the user id, token and signing key, which the login methods replace, and the static server clock
 * offset, which replies passing through HttpResultFunc refresh. The blocking helpers execute and
 * blocking return null on any failure, while body returns null only on IOException.
 */
package com.evbedor.baby.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.evbedor.baby.constant.Constant;
import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.http.decoder.Aes;
import com.evbedor.baby.http.exception.RetrofitServerException;
import com.evbedor.baby.http.httpmodel.ReqEntity;
import com.evbedor.baby.http.httpmodel.ResEntity;
import com.evbedor.baby.http.json.DecodeConverterFactory;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.beidanci.entity.ChapterEntity;
import com.evbedor.baby.beidanci.entity.ChartItemData;
import com.evbedor.baby.beidanci.entity.FollowReadingWord;
import com.evbedor.baby.beidanci.entity.QuestionCategory;
import com.evbedor.baby.beidanci.entity.QuestionEntity;
import com.evbedor.baby.beidanci.entity.ReciteWord;
import com.evbedor.baby.beidanci.entity.ReciteWordHomeData;
import com.evbedor.baby.beidanci.entity.ReciteWordStatistics;
import com.evbedor.baby.beidanci.entity.TestLog;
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
import com.evbedor.baby.entity.ServerConfigEntity;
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
import com.evbedor.baby.manager.UpdateAgent;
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
import com.evbedor.baby.ui.vip.entity.IpLocationEntity;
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
import com.evbedor.baby.yuwen.sync.entity.HanRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.observers.Subscribers;
import rx.schedulers.Schedulers;

/**
 * The app's server calls. Each wrapper builds the ReqEntity envelope (Method, Params, UID, Token,
 * Sign) for one action, posts it through KekeService, and hands the Data of a Code-200 reply to the
 * subscriber on the main thread; any other Code reaches onError as a RetrofitServerException.
 */
public class RetrofitMethods {
    /**
     * The setting: the system property baby.server (e.g. http://127.0.0.1:8090) points every host
     * the app reaches over HTTP at that one server: the API, the media hosts and the outside
     * services, whose requests go to SERVER/&lt;their host&gt;/&lt;their path&gt;.
     */
    public static final String SERVER = System.getProperty("baby.server");
    /** The API host; the DNS look-up at start saves the current one as SP HTTP_URL. */
    public static String URL = SERVER != null ? SERVER : "https://mob.appsite.example";
    /** The parameters of the last request, reported along with parse errors. */
    public static String jsonParams;
    /**
     * Seconds, set separately as the connect, read and write limits of the single OkHttpClient
     * that both Retrofit instances share. In OkHttp the read and write limits apply to each socket
     * operation, not to the whole call.
     */
    private static final int DEFAULT_TIMEOUT = 20;
    /** Server clock minus this device's clock, in milliseconds. */
    private static long mServerTime;

    /**
     * Public and mutable. The constructor fills it from UserConfig and restLoginInfo replaces it.
     * createReqEntity copies the value at the moment it builds an envelope, so a change affects
     * only requests built after it.
     */
    public String userId = "";
    /**
     * Signing key handed to ReqEntity.setSign. The constructor restores it from SP DECODE_KEY_K
     * through Aes.desEncrypt, and restLoginInfo stores it through Aes.encrypt, so those two calls
     * and their extra arguments must stay in step.
     */
    public String decodeKey = "";
    /**
     * Kept here in decoded form. SP USER_TOKEN_K holds the encoded form exactly as saveToken
     * receives it from a login reply.
     */
    private String token = "";

    /**
     * Its base URL is fixed when the singleton is built. A later change to SP HTTP_URL or to the
     * static URL field does not reach this service until a new process creates a new instance.
     */
    private final KekeService kekeService;
    /**
     * bossService comes from the second Retrofit instance, which uses the plain Gson converter.
     * Its replies skip DecodeConverterFactory and HttpResultFunc and reach callers unwrapped.
     */
    private final BossService bossService;
    private final RenJiaoService renJiaoService;
    private final UpLoadPicService upLoadPicService;

    /**
     * Holder idiom: the instance is built on the first getInstance call, when the JVM initializes
     * this nested class. Class initialization runs once, so threads racing into getInstance all
     * receive the same object.
     */
    private static class SingletonHolder {
        private static final RetrofitMethods INSTANCE = new RetrofitMethods();
    }

    public static RetrofitMethods getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private RetrofitMethods() {
        // Built once and shared by both Retrofit instances, so the timeouts and, when SERVER is
        // set, the redirect interceptor apply to every call made through this class.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        // HttpUrl.get throws IllegalArgumentException for a value that is not an http or https
        // URL. Thrown here, inside the holder's static initializer, it makes getInstance fail.
        if (SERVER != null) builder.addInterceptor(toServer(HttpUrl.get(SERVER)));
        OkHttpClient client = builder.build();
        // SERVER wins when set. Otherwise the value saved under Constant.HTTP_URL is read, with
        // URL passed as the fallback argument. "/keke/mobile/" is appended directly, so a chosen
        // value ending in a slash would produce a doubled slash in the base path.
        String url = SERVER != null ? SERVER : SPUtil.get(Constant.HTTP_URL, URL);
        // Only this service decodes its bodies through DecodeConverterFactory, and its replies are
        // the ResEntity envelopes that HttpResultFunc and execute inspect.
        kekeService = new Retrofit.Builder()
                .client(client)
                .baseUrl(url + "/keke/mobile/")
                .addConverterFactory(DecodeConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(KekeService.class);
        // A second Retrofit on the same client, rooted at BossService.ENVIRONMENT_NORMAL_BOSS.
        // With SERVER set, the interceptor rewrites these requests too whenever their host or port
        // differs from SERVER's.
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(BossService.ENVIRONMENT_NORMAL_BOSS)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        bossService = retrofit.create(BossService.class);
        renJiaoService = retrofit.create(RenJiaoService.class);
        upLoadPicService = retrofit.create(UpLoadPicService.class);
        // Taken once at construction. Afterwards restLoginInfo, saveToken, restTokenDecode and
        // logout are the only places in this class that change these three values.
        userId = UserConfig.getInstance().getUserId();
        // Restores the key that restLoginInfo stored in encoded form. If nothing has been stored,
        // SPUtil's default value is passed through the same decode call.
        decodeKey = Aes.desEncrypt(SPUtil.get("DECODE_KEY_K", ""), "1", "");
        // Restores the token that saveToken stored, decoding it with the same call and arguments
        // saveToken uses when a login reply arrives.
        token = Aes.desEncrypt(SPUtil.get("USER_TOKEN_K", ""), "1", "");
    }

    /** Sends requests for any other host to the server of the setting, under /host/path. */
    private static Interceptor toServer(HttpUrl server) {
        // Added as an application interceptor, so it sees every call from both services before
        // OkHttp applies its own handling.
        return chain -> {
            Request request = chain.request();
            HttpUrl url = request.url();
            // Only a request already aimed at SERVER's host and port passes unchanged; the scheme
            // is not compared. HttpUrl.port() reports the scheme's default port when none is
            // written, so an https URL without a port counts as port 443.
            if (!url.host().equals(server.host()) || url.port() != server.port()) {
                // Example: a request to host H with path /a/b and query x=1 leaves with SERVER's
                // scheme, host and port, path /H/a/b and the same query, because newBuilder keeps
                // the query. The original port is not carried into the new path.
                url = url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port())
                        .encodedPath("/" + url.host() + url.encodedPath()).build();
                // Only the URL is replaced; newBuilder carries over the method, headers and body
                // of the original request.
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        };
    }

    /** Now by the server's clock, in milliseconds. */
    public static long currentTimeMillis() {
        // Example: if a stamped reply of 5,003 seconds arrived while the device read 5,000,000 ms,
        // mServerTime is 3,000 and this returns the device time plus 3,000 ms. Before any stamped
        // reply arrives the offset is 0, and this equals System.currentTimeMillis().
        return System.currentTimeMillis() + mServerTime;
    }

    /** Sets the signed-in user and the key that signs requests and decodes replies. */
    public void restLoginInfo(String uid, String key) {
        // Nulls become empty strings, so envelopes carry an empty uid and sign with an empty key
        // rather than null.
        userId = uid == null ? "" : uid;
        decodeKey = key == null ? "" : key;
        // Persists the key encoded with Aes.encrypt, the counterpart of the Aes.desEncrypt read in
        // the constructor. An empty key is stored as an empty string rather than being encoded.
        // The user id is not persisted here; the constructor takes it from UserConfig.
        SPUtil.put("DECODE_KEY_K", TextUtils.isEmpty(decodeKey) ? "" : Aes.encrypt(decodeKey, "1", ""));
    }

    /** Takes the token and key that the server handed out anew (already decoded). */
    public void restTokenDecode(String token, String key) {
        // Memory only: neither value goes to SP, so after a restart the constructor falls back to
        // what saveToken and restLoginInfo last stored. Unlike restLoginInfo, nulls are kept as
        // null and then copied into envelopes as they are.
        this.token = token;
        this.decodeKey = key;
    }

    /** Forgets the user, the token and the key. */
    public void logout() {
        // Clears the user id and key in memory and stores an empty DECODE_KEY_K. The token is then
        // cleared in memory and its SP entry removed, so a later process does not restore the
        // previous session's token.
        restLoginInfo("", "");
        token = "";
        SPUtil.remove("USER_TOKEN_K");
    }

    /** Keeps the token of a login reply (encoded with the built-in key, as the server sends it). */
    private void saveToken(ResEntity<?> entity) {
        // Only a non-empty token replaces the current one, so a login reply without a token keeps
        // whatever token was already in use.
        if (entity != null && !TextUtils.isEmpty(entity.token)) {
            // SP keeps the server's encoded form; memory keeps the decoded form that
            // createReqEntity places in envelopes.
            SPUtil.put("USER_TOKEN_K", entity.token);
            token = Aes.desEncrypt(entity.token, "1", "");
        }
    }

    private ReqEntity createReqEntity(String method, Object params) {
        // The envelope receives the current clock offset at build time, so a request built before
        // a reply refreshes mServerTime carries the older offset.
        ReqEntity entity = new ReqEntity(mServerTime);
        entity.method = method;
        entity.params = params;
        entity.uid = userId;
        entity.token = token;
        entity.setSign(decodeKey);
        // Written on whichever thread builds the request, before the call is subscribed. Each
        // build overwrites it, so it holds the most recently built request, which need not be the
        // one whose reply later fails to parse.
        jsonParams = entity.toString();
        return entity;
    }

    private ReqEntity req(String method, Object... keyValues) {
        // LinkedHashMap keeps insertion order, so keys reach the envelope in the order each
        // wrapper lists them.
        Map<String, Object> params = new LinkedHashMap<>();
        // Pairs are read two at a time and an odd trailing argument is dropped: req("m", "a", 1,
        // "b") yields {a=1}. A repeated key keeps its first position with the later value. A
        // non-String key throws ClassCastException, and a null value is stored as null.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.put((String) keyValues[i], keyValues[i + 1]);
        }
        // With no pairs the params are an empty map, not null.
        return createReqEntity(method, params);
    }

    /** Data of a Code-200 reply; any other Code becomes a RetrofitServerException. */
    private static class HttpResultFunc<T> implements Func1<ResEntity<T>, T> {
        @Override
        public T call(ResEntity<T> entity) {
            // The offset is refreshed before the Code check, so error replies also correct it, and
            // a stamp of 0 or less keeps the previous offset. serverTimestamp is in seconds, hence
            // the factor of 1000 to match the millisecond device clock.
            if (entity.serverTimestamp > 0) {
                mServerTime = entity.serverTimestamp * 1000 - System.currentTimeMillis();
            }
            if (entity.code != ResStatus.SUCCESS) {
                // Thrown inside Rx map, the exception ends the stream, and the subscriber gets
                // onError instead of onNext.
                throw new RetrofitServerException(entity.code, entity.msg);
            }
            // A success reply without data yields null, which RxJava 1 passes through onNext.
            // Subscribers of such calls must allow a null item.
            return entity.data;
        }
    }

    private static <T> Observable<T> data(Observable<ResEntity<T>> observable) {
        // Creates a new HttpResultFunc each time. It has no fields of its own, and the only state
        // it touches is the static mServerTime.
        return observable.map(new HttpResultFunc<T>());
    }

    /** A null subscriber (a call whose reply nobody reads) ignores the reply and any error. */
    private static <T> Subscription toSubscribe(Observable<T> observable, Subscriber<? super T> subscriber) {
        // The request runs, and is unsubscribed, on the io scheduler; results and errors are
        // delivered on the Android main thread. A null subscriber gets empty handlers because
        // RxJava 1 raises OnErrorNotImplementedException when an error meets a subscriber without
        // an onError handler.
        return observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber == null ? Subscribers.create(t -> { }, e -> { }) : subscriber);
    }

    private static <T> Subscription subscribe(Observable<ResEntity<T>> observable, Subscriber<? super T> subscriber) {
        // Unwraps Data before the thread switch, so the Code check and clock update run on the io
        // thread.
        return toSubscribe(data(observable), subscriber);
    }

    private static <T, R> Subscription subscribe(Observable<ResEntity<T>> observable, Func1<? super T, ? extends R> func, Subscriber<? super R> subscriber) {
        // func runs after HttpResultFunc and before observeOn, so it executes on the io thread.
        // This keeps mapping work off the main thread, but func must not touch views. An exception
        // thrown by func reaches onError.
        return toSubscribe(data(observable).map(func), subscriber);
    }

    /** Runs a call on this thread; the Data of a Code-200 reply, else null. */
    private static <T> T execute(Call<ResEntity<T>> call) {
        try {
            // Blocks the calling thread for the whole exchange. Called on Android's main thread,
            // it hits NetworkOnMainThreadException, which the catch below turns into null.
            ResEntity<T> entity = call.execute().body();
            // Null for a missing body (Retrofit gives none on non-2xx statuses), a non-success
            // Code, or a success with null data, and the caller can't tell these apart.
            // serverTimestamp is not read here, so synchronous calls leave the clock offset
            // unchanged.
            return entity == null || entity.code != ResStatus.SUCCESS ? null : entity.data;
        } catch (Exception e) {
            // Any exception, conversion failures included, is printed and reported as null.
            e.printStackTrace();
            return null;
        }
    }

    /** Runs a request on this thread; the Data of a Code-200 reply, else null. */
    private static <T> T blocking(Observable<ResEntity<T>> observable) {
        try {
            // Going through data() runs HttpResultFunc, which updates the clock offset and throws
            // on a non-success Code; the catch turns that into null. first() also throws if the
            // stream completes empty, and that too ends as null.
            return data(observable).toBlocking().first();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static <T> T body(Call<T> call) {
        try {
            // Returns the converted body as it arrived, with no envelope check, and null for
            // non-2xx statuses.
            return call.execute().body();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /* ----------- server calls ----------- */

    public Subscription PostuWenErrorResult(Subscriber<? super List<String>> subscriber, JsonElement resultJson) {
        // The whole JsonElement travels under the single key result_json, and Data is read as a
        // list of strings.
        return subscribe(kekeService.PostuWenErrorResult(req("PostuWenErrorResult", "result_json", resultJson)), subscriber);
    }

    public Subscription addSchool(Subscriber<? super Object> subscriber, int districtId, String districtName, String schoolName) {
        // Keys go in the order district_id, district_name, school_name. Subscriber<? super Object>
        // accepts whatever Data the converter produced.
        return subscribe(kekeService.addSchool(req("addSchool", "district_id", districtId, "district_name", districtName, "school_name", schoolName)), subscriber);
    }

    public Subscription areaList(Subscriber<? super AreaMapEntity> subscriber, int areaCode) {
        // Data is an AreaMapEntity, the same type that getSchoolsByAreaId and getSchoolsByAreaCode
        // deliver.
        return subscribe(kekeService.areaList(req("areaList", "area_code", areaCode)), subscriber);
    }

    public Subscription articleFollowDetail(Subscriber<? super MingzhuFollowReadingHistoryDetail> subscriber, String catId, String logId) {
        // Both ids go in as strings, cat_id first, then log_id.
        return subscribe(kekeService.articleFollowDetail(req("articleFollowDetail", "cat_id", catId, "log_id", logId)), subscriber);
    }

    public Subscription bookSwapBuyBook(Subscriber<? super JsonElement> subscriber, int book_id, int course_id, String order_id) {
        // Data stays a raw JsonElement, so the subscriber parses whatever the purchase reply
        // contains.
        return subscribe(kekeService.bookSwapBuyBook(req("bookSwapBuyBook", "book_id", book_id, "course_id", course_id, "order_id", order_id)), subscriber);
    }

    public Subscription cameraEnLogList(Subscriber<? super ArrayList<EnHistory>> subscriber, int pageIndex) {
        // Paged through page_index. Data is a list of EnHistory, the same type
        // cameraDiscernLogList delivers from a different service call.
        return subscribe(kekeService.cameraEnLogList(req("cameraEnLogList", "page_index", pageIndex)), subscriber);
    }

    public Subscription changePassword(Subscriber<? super String> subscriber, String oldPwd, String newPwd) {
        // Both passwords go into the params map as given; this method does no processing of them.
        return subscribe(kekeService.changePassword(req("changePassword", "old_pwd", oldPwd, "new_pwd", newPwd)), subscriber);
    }

    public Subscription changeUserName(Subscriber<? super String> subscriber, String userName) {
        return subscribe(kekeService.changeUserName(req("changeUserName", "user_name", userName)), subscriber);
    }

    public Subscription checkMobileStatus(Subscriber<? super JsonElement> subscriber, String mobile) {
        // Data stays a raw JsonElement for the caller to inspect.
        return subscribe(kekeService.checkMobileStatus(req("checkMobileStatus", "mobile", mobile)), subscriber);
    }

    public Subscription classDynamicList(Subscriber<? super ArrayList<DynamicEntity>> subscriber, String classNum, int pageIndex) {
        // class_num is sent as a string and paging uses page_index.
        return subscribe(kekeService.classDynamicList(req("classDynamicList", "class_num", classNum, "page_index", pageIndex)), subscriber);
    }

    public Subscription classScholarshipRanking(Subscriber<? super ArrayList<ScholarshipEntity>> subscriber, String classNum) {
        return subscribe(kekeService.classScholarshipRanking(req("classScholarshipRanking", "class_num", classNum)), subscriber);
    }

    public Subscription cnCompositionHistoryResult(Subscriber<? super CnCompositionCheckResultEntity> subscriber, String id) {
        // The id is sent as a string; Data is a CnCompositionCheckResultEntity, the type
        // paasCnPosition also returns.
        return subscribe(kekeService.cnCompositionHistoryResult(req("cnCompositionHistoryResult", "id", id)), subscriber);
    }

    public Subscription cnCompositionLogList(Subscriber<? super ArrayList<CnCompositionLogEntity>> subscriber, int pageIndex) {
        return subscribe(kekeService.cnCompositionLogList(req("cnCompositionLogList", "page_index", pageIndex)), subscriber);
    }

    public Subscription commitEnLog(Subscriber<? super ArrayList<String>> subscriber, JsonArray jsonElements) {
        // The JsonArray is nested as one value under json_elements; Data is a list of strings.
        return subscribe(kekeService.commitEnLog(req("commitEnLog", "json_elements", jsonElements)), subscriber);
    }

    public Subscription commitListeningTraining(Subscriber<? super ArrayList<String>> subscriber, JsonElement jsonElement) {
        return subscribe(kekeService.commitListeningTraining(req("commitListeningTraining", "json_element", jsonElement)), subscriber);
    }

    public Subscription commitMathCalc(Subscriber<? super ArrayList<JsonElement>> subscriber, JsonArray jsonArray) {
        // Data is a list of raw JsonElement items, one per element the server returns.
        return subscribe(kekeService.commitMathCalc(req("commitMathCalc", "json_array", jsonArray)), subscriber);
    }

    public Subscription commitReadingTraining(Subscriber<? super ArrayList<String>> subscriber, JsonElement jsonObject) {
        return subscribe(kekeService.commitReadingTraining(req("commitReadingTraining", "json_object", jsonObject)), subscriber);
    }

    public Subscription commitSoundExamList(Subscriber<? super JsonElement> subscriber, JsonElement jsonObject) {
        return subscribe(kekeService.commitSoundExamList(req("commitSoundExamList", "json_object", jsonObject)), subscriber);
    }

    public Subscription commitSyncTest(Subscriber<? super ArrayList<String>> subscriber, JsonElement jsonElement) {
        // Shares the commitSyncTest service call with commitClassSyncTest,
        // commitDubbingHomeworklog and commitDubbingLog, which differ in action name and use the
        // key data instead of json_element.
        return subscribe(kekeService.commitSyncTest(req("commitSyncTest", "json_element", jsonElement)), subscriber);
    }

    public Subscription customerCancel(Subscriber<? super JsonElement> subscriber, String mUserPasswordStr, String mUserNumStr, String mCheckNumStr) {
        // Three credential strings go in, in the order password, user number, check number.
        return subscribe(kekeService.customerCancel(req("customerCancel", "m_user_password_str", mUserPasswordStr, "m_user_num_str", mUserNumStr, "m_check_num_str", mCheckNumStr)), subscriber);
    }

    public Subscription deleteCameraLog(Subscriber<? super JsonElement> subscriber, ArrayList<String> deleteStrings) {
        // The whole list of ids goes in as one value under delete_strings.
        return subscribe(kekeService.deleteCameraLog(req("deleteCameraLog", "delete_strings", deleteStrings)), subscriber);
    }

    public Subscription deleteCnCompositionLog(Subscriber<? super JsonElement> subscriber, ArrayList<String> ids) {
        return subscribe(kekeService.deleteCnCompositionLog(req("deleteCnCompositionLog", "ids", ids)), subscriber);
    }

    public Subscription deleteComment(Subscriber<? super Void> subscriber, long commentId) {
        // The comment id is a long. Data is typed Void, so a success reaches onNext only as null.
        return subscribe(kekeService.deleteComment(req("deleteComment", "comment_id", commentId)), subscriber);
    }

    public Subscription deleteDictationHistory(Subscriber<? super JsonElement> subscriber, ArrayList<String> ids) {
        return subscribe(kekeService.deleteDictationHistory(req("deleteDictationHistory", "ids", ids)), subscriber);
    }

    public Subscription deleteEnCompositionLog(Subscriber<? super JsonElement> subscriber, ArrayList<String> idList) {
        return subscribe(kekeService.deleteEnCompositionLog(req("deleteEnCompositionLog", "id_list", idList)), subscriber);
    }

    public Subscription dubbingVideoPraise(Subscriber<? super JsonElement> subscriber, String recordId) {
        return subscribe(kekeService.dubbingVideoPraise(req("dubbingVideoPraise", "record_id", recordId)), subscriber);
    }

    public Subscription editSyncMenuInfo(Subscriber<? super JsonElement> subscriber, JsonArray ja) {
        return subscribe(kekeService.editSyncMenuInfo(req("editSyncMenuInfo", "ja", ja)), subscriber);
    }

    public Subscription enSyncTestQuestions(Subscriber<? super ArrayList<SyncTestEntity>> subscriber, int threeUnitId) {
        // Returns the exam-package SyncTestEntity imported at the top, not the bookSyncTest
        // SyncTestEntity that getErrorDetailList and getSyncQuestionList return under its full
        // name.
        return subscribe(kekeService.enSyncTestQuestions(req("enSyncTestQuestions", "three_unit_id", threeUnitId)), subscriber);
    }

    public Subscription enSyncTestSubmit(Subscriber<? super ArrayList<String>> subscriber, JsonArray jsonArray) {
        return subscribe(kekeService.enSyncTestSubmit(req("enSyncTestSubmit", "json_array", jsonArray)), subscriber);
    }

    public Subscription enSyncTestUnits(Subscriber<? super EnBookEntity> subscriber, int course_id) {
        return subscribe(kekeService.enSyncTestUnits(req("enSyncTestUnits", "course_id", course_id)), subscriber);
    }

    public Subscription getAdInfo(Subscriber<? super ArrayList<HomeBannerEntity>> subscriber) {
        // No arguments, so the envelope carries an empty params map.
        return subscribe(kekeService.getAdInfo(req("getAdInfo")), subscriber);
    }

    public Subscription getBookDetailInfo(Subscriber<? super CourseBook> subscriber, int course_id, int term) {
        return subscribe(kekeService.getBookDetailInfo(req("getBookDetailInfo", "course_id", course_id, "term", term)), subscriber);
    }

    public Subscription getBookSentenceList(Subscriber<? super ArrayList<Sentence>> subscriber, int id, int partId, int course_id) {
        // Keys go in the order id, part_id, course_id, matching the argument order.
        return subscribe(kekeService.getBookSentenceList(req("getBookSentenceList", "id", id, "part_id", partId, "course_id", course_id)), subscriber);
    }

    public Subscription getBookSyncVideoList(Subscriber<? super CourserBookDetail> subscriber, int course_id, int pageIndex) {
        return subscribe(kekeService.getBookSyncVideoList(req("getBookSyncVideoList", "course_id", course_id, "page_index", pageIndex)), subscriber);
    }

    public Subscription getBookUnitList(Subscriber<? super UnitWordInfo> subscriber, int course_id) {
        return subscribe(kekeService.getBookUnitList(req("getBookUnitList", "course_id", course_id)), subscriber);
    }

    public Subscription getBookVideoDetail(Subscriber<? super VideoDetailEntity> subscriber, int vid) {
        return subscribe(kekeService.getBookVideoDetail(req("getBookVideoDetail", "vid", vid)), subscriber);
    }

    public Subscription getBookreadlog(Subscriber<? super ArrayList<RecordEntity>> subscriber, String requestMethod, String userId, int pageIndex) {
        // The user id here is the argument, sent as user_id, separate from the uid that every
        // envelope carries from the userId field.
        return subscribe(kekeService.getBookreadlog(req("getBookreadlog", "request_method", requestMethod, "user_id", userId, "page_index", pageIndex)), subscriber);
    }

    public Subscription getBoxaward(Subscriber<? super JsonElement> subscriber, int box_id) {
        return subscribe(kekeService.getBoxaward(req("getBoxaward", "box_id", box_id)), subscriber);
    }

    public Subscription getCancelStatus(Subscriber<? super JsonObject> subscriber) {
        // Data is read as a JsonObject; a reply whose Data is not an object fails conversion and
        // reaches onError.
        return subscribe(kekeService.getCancelStatus(req("getCancelStatus")), subscriber);
    }

    public Subscription getCarefullyUnitList(Subscriber<? super KewenJingtingHomeEntity> subscriber, int course_id) {
        return subscribe(kekeService.getCarefullyUnitList(req("getCarefullyUnitList", "course_id", course_id)), subscriber);
    }

    public Subscription getClassDetail(Subscriber<? super ClassDetail> subscriber, String classNum) {
        return subscribe(kekeService.getClassDetail(req("getClassDetail", "class_num", classNum)), subscriber);
    }

    public Subscription getClassList(Subscriber<? super ArrayList<ClassInfo>> subscriber) {
        return subscribe(kekeService.getClassList(req("getClassList")), subscriber);
    }

    public Subscription getCnErrorDetailList(Subscriber<? super List<CnSyncTestEntity>> subscriber, String catId, int type, int pageIndex) {
        // catId is a string here, while getMathErrorDetailList sends an int cat_id.
        return subscribe(kekeService.getCnErrorDetailList(req("getCnErrorDetailList", "cat_id", catId, "type", type, "page_index", pageIndex)), subscriber);
    }

    public Subscription getCommentDetail(Subscriber<? super CommentsEntity> subscriber, long commentId) {
        return subscribe(kekeService.getCommentDetail(req("getCommentDetail", "comment_id", commentId)), subscriber);
    }

    public Subscription getCompositionExampleInfo(Subscriber<? super CompositionDetailEntity> subscriber, int writeid) {
        return subscribe(kekeService.getCompositionExampleInfo(req("getCompositionExampleInfo", "writeid", writeid)), subscriber);
    }

    public Subscription getCompositionUnitList(Subscriber<? super ArrayList<CompositionUnitTitle>> subscriber, int bookId, int termId) {
        return subscribe(kekeService.getCompositionUnitList(req("getCompositionUnitList", "book_id", bookId, "term_id", termId)), subscriber);
    }

    public Subscription getCouponsList(Subscriber<? super MyCouponsListEntity> subscriber, int pageIndex) {
        return subscribe(kekeService.getCouponsList(req("getCouponsList", "page_index", pageIndex)), subscriber);
    }

    public Subscription getDictationRank(Subscriber<? super OralRankInfo> subscriber, int sectionid, int rankType, int bookid) {
        // Keys go in the order sectionid, rank_type, bookid.
        return subscribe(kekeService.getDictationRank(req("getDictationRank", "sectionid", sectionid, "rank_type", rankType, "bookid", bookid)), subscriber);
    }

    public Subscription getDictationShareData(Subscriber<? super DictationShareData> subscriber, int sectionId, int bookid) {
        return subscribe(kekeService.getDictationShareData(req("getDictationShareData", "section_id", sectionId, "bookid", bookid)), subscriber);
    }

    public Subscription getDictationUnitList(Subscriber<? super DictationCourses> subscriber, int course_id, int mode) {
        return subscribe(kekeService.getDictationUnitList(req("getDictationUnitList", "course_id", course_id, "mode", mode)), subscriber);
    }

    public Subscription getEnglishTopAllHomework(Subscriber<? super HomeworkAllEntity> subscriber, String class_num, int subjectType) {
        // The second key is subject_type, taken from subjectType.
        return subscribe(kekeService.getEnglishTopAllHomework(req("getEnglishTopAllHomework", "class_num", class_num, "subject_type", subjectType)), subscriber);
    }

    public Subscription getExcellentContent(Subscriber<? super ArticleDetailsT12> subscriber, String news_id, String catid) {
        return subscribe(kekeService.getExcellentContent(req("getExcellentContent", "news_id", news_id, "catid", catid)), subscriber);
    }

    public Subscription getExchangeHistory(Subscriber<? super List<ExchangeHistoryEntity>> subscriber, int pageIndex) {
        return subscribe(kekeService.getExchangeHistory(req("getExchangeHistory", "page_index", pageIndex)), subscriber);
    }

    public Subscription getExpressAddress(Subscriber<? super ExpressAddressEntity> subscriber) {
        return subscribe(kekeService.getExpressAddress(req("getExpressAddress")), subscriber);
    }

    public Subscription getGoodsDetail(Subscriber<? super GoodsDetailEntity> subscriber, int goodsId) {
        return subscribe(kekeService.getGoodsDetail(req("getGoodsDetail", "goods_id", goodsId)), subscriber);
    }

    public Subscription getGoodsList(Subscriber<? super GoodsListEntity> subscriber) {
        return subscribe(kekeService.getGoodsList(req("getGoodsList")), subscriber);
    }

    public Subscription getGuideSignInfo(Subscriber<? super SignInfo> subscriber) {
        return subscribe(kekeService.getGuideSignInfo(req("getGuideSignInfo")), subscriber);
    }

    public Subscription getIsDiandu(Subscriber<? super DianDuInfo> subscriber, String course_id) {
        // course_id is a string here, while most book calls send it as an int.
        return subscribe(kekeService.getIsDiandu(req("getIsDiandu", "course_id", course_id)), subscriber);
    }

    public Subscription getKouyuBeatInfo(Subscriber<? super JsonObject> subscriber, int bookid, int imgid, int examType, int point) {
        // Four ints go in the order bookid, imgid, exam_type, point; Data is a raw JsonObject.
        return subscribe(kekeService.getKouyuBeatInfo(req("getKouyuBeatInfo", "bookid", bookid, "imgid", imgid, "exam_type", examType, "point", point)), subscriber);
    }

    public Subscription getListeningHome(Subscriber<? super ArrayList<UnitTermEntity>> subscriber, int term) {
        return subscribe(kekeService.getListeningHome(req("getListeningHome", "term", term)), subscriber);
    }

    public Subscription getListeningModule(Subscriber<? super UnitTermEntity> subscriber, int unitid) {
        return subscribe(kekeService.getListeningModule(req("getListeningModule", "unitid", unitid)), subscriber);
    }

    public Subscription getMathCalcRank(Subscriber<? super MathRankOuter> subscriber, int two_unit_id, int mode, int fromid, int level, int type) {
        // Keys follow the argument order: two_unit_id, mode, fromid, level, type.
        return subscribe(kekeService.getMathCalcRank(req("getMathCalcRank", "two_unit_id", two_unit_id, "mode", mode, "fromid", fromid, "level", level, "type", type)), subscriber);
    }

    public Subscription getMathErrorDetailList(Subscriber<? super List<MathTestEntity>> subscriber, int catId, int type, int pageIndex) {
        // Returns the math MathTestEntity list; paging uses page_index.
        return subscribe(kekeService.getMathErrorDetailList(req("getMathErrorDetailList", "cat_id", catId, "type", type, "page_index", pageIndex)), subscriber);
    }

    public Subscription getMathExamList(Subscriber<? super ArrayList<MathExamEntity>> subscriber, int two_unit_id, int fromid, int level, int mode) {
        return subscribe(kekeService.getMathExamList(req("getMathExamList", "two_unit_id", two_unit_id, "fromid", fromid, "level", level, "mode", mode)), subscriber);
    }

    public Subscription getMathLevelCard(Subscriber<? super MathLevel> subscriber, int two_unit_id, int mode, int fromid) {
        // getMathSyncLevelCard borrows this service call without the mode key.
        return subscribe(kekeService.getMathLevelCard(req("getMathLevelCard", "two_unit_id", two_unit_id, "mode", mode, "fromid", fromid)), subscriber);
    }

    public Subscription getMergeDataHas(Subscriber<? super MergeEntity> subscriber) {
        return subscribe(kekeService.getMergeDataHas(req("getMergeDataHas")), subscriber);
    }

    public Subscription getModuleShareInfo(Subscriber<? super ModulesShare> subscriber, int guideId, int avePoint) {
        return subscribe(kekeService.getModuleShareInfo(req("getModuleShareInfo", "guide_id", guideId, "ave_point", avePoint)), subscriber);
    }

    public Subscription getMovieCategoryDetail(Subscriber<? super VideoCategory> subscriber, int albumId, int pageIndex) {
        return subscribe(kekeService.getMovieCategoryDetail(req("getMovieCategoryDetail", "album_id", albumId, "page_index", pageIndex)), subscriber);
    }

    public Subscription getMovieCategoryList(Subscriber<? super ArrayList<VideoCategory>> subscriber, int pageIndex) {
        return subscribe(kekeService.getMovieCategoryList(req("getMovieCategoryList", "page_index", pageIndex)), subscriber);
    }

    public Subscription getMovieHomeList(Subscriber<? super MovieHomeOuter> subscriber) {
        return subscribe(kekeService.getMovieHomeList(req("getMovieHomeList")), subscriber);
    }

    public Subscription getMovieNewVideoList(Subscriber<? super ArrayList<UnitDetail>> subscriber) {
        return subscribe(kekeService.getMovieNewVideoList(req("getMovieNewVideoList")), subscriber);
    }

    public Subscription getMovieSuperList(Subscriber<? super ArrayList<VideoDetailEntity>> subscriber) {
        return subscribe(kekeService.getMovieSuperList(req("getMovieSuperList")), subscriber);
    }

    public Subscription getMyDubbingLog(Subscriber<? super ArrayList<VideoDetailEntity>> subscriber, int pageIndex) {
        return subscribe(kekeService.getMyDubbingLog(req("getMyDubbingLog", "page_index", pageIndex)), subscriber);
    }

    public Subscription getMyTextReadLog(Subscriber<? super ArrayList<TextChildUnit>> subscriber, int pageIndex) {
        return subscribe(kekeService.getMyTextReadLog(req("getMyTextReadLog", "page_index", pageIndex)), subscriber);
    }

    public Subscription getNewsList(Subscriber<? super ProgramDetailCategory> subscriber, String catId, int pagerIndex, String sortString) {
        // This overload sends pager_index, while the five-argument overload sends page_index
        // together with dir_type; which one runs depends only on whether dirType is passed.
        return subscribe(kekeService.getNewsList(req("getNewsList", "cat_id", catId, "pager_index", pagerIndex, "sort_string", sortString)), subscriber);
    }

    public Subscription getNewsList(Subscriber<? super ProgramDetailCategory> subscriber, String catId, int pageIndex, String sortString, int dirType) {
        // Adds dir_type after sort_string and uses the page_index key.
        return subscribe(kekeService.getNewsList(req("getNewsList", "cat_id", catId, "page_index", pageIndex, "sort_string", sortString, "dir_type", dirType)), subscriber);
    }

    public Subscription getOperationDetail(Subscriber<? super OperationEntity> subscriber, String hid, int workType) {
        return subscribe(kekeService.getOperationDetail(req("getOperationDetail", "hid", hid, "work_type", workType)), subscriber);
    }

    public Subscription getOralRoleSentence(Subscriber<? super ArrayList<OralNewSentence>> subscriber, int course_id, int imgid) {
        return subscribe(kekeService.getOralRoleSentence(req("getOralRoleSentence", "course_id", course_id, "imgid", imgid)), subscriber);
    }

    public Subscription getOralUnitPage(Subscriber<? super PageOutEntity> subscriber, int course_id, int id) {
        return subscribe(kekeService.getOralUnitPage(req("getOralUnitPage", "course_id", course_id, "id", id)), subscriber);
    }

    public Subscription getPBookReadlog(Subscriber<? super ArrayList<PictureBookList>> subscriber, String requestMethod, String userId, int type, int pageIndex) {
        // The user id is explicit, as in getBookreadlog, with type placed before page_index.
        return subscribe(kekeService.getPBookReadlog(req("getPBookReadlog", "request_method", requestMethod, "user_id", userId, "type", type, "page_index", pageIndex)), subscriber);
    }

    public Subscription getPhoneNumberByDeviceId(Subscriber<? super UserInfo> subscriber, String device_id) {
        return subscribe(kekeService.getPhoneNumberByDeviceId(req("getPhoneNumberByDeviceId", "device_id", device_id)), subscriber);
    }

    public Subscription getPhoneNumberBySdk(Subscriber<? super UserInfo> subscriber, String device_id, String token, String opToken, String operator) {
        // The token argument goes under the params key token and is separate from the envelope's
        // own token field.
        return subscribe(kekeService.getPhoneNumberBySdk(req("getPhoneNumberBySdk", "device_id", device_id, "token", token, "op_token", opToken, "operator", operator)), subscriber);
    }

    public Subscription getPhoneticDetail(Subscriber<? super PhoneticDetailEntity> subscriber, int yid) {
        return subscribe(kekeService.getPhoneticDetail(req("getPhoneticDetail", "yid", yid)), subscriber);
    }

    public Subscription getProgramExamProgress(Subscriber<? super ExamProgress> subscriber, String catId, String id) {
        return subscribe(kekeService.getProgramExamProgress(req("getProgramExamProgress", "cat_id", catId, "id", id)), subscriber);
    }

    public Subscription getProgramExamReportShareInfo(Subscriber<? super TestReportShareInfo> subscriber, String categoryId, String newsId) {
        return subscribe(kekeService.getProgramExamReportShareInfo(req("getProgramExamReportShareInfo", "category_id", categoryId, "news_id", newsId)), subscriber);
    }

    public Subscription getProgramOralSentence(Subscriber<? super ArrayList<ProgramOralSentence>> subscriber, String newsId) {
        // Data is a list of ProgramOralSentence from the oral entity package.
        return subscribe(kekeService.getProgramOralSentence(req("getProgramOralSentence", "news_id", newsId)), subscriber);
    }

    public Subscription getQianghuaQuestionIds(Subscriber<? super ArrayList<Integer>> subscriber, int top_unit_id, JsonArray types) {
        // The JsonArray of types is nested under the key types after top_unit_id; Data is a list
        // of Integer ids.
        return subscribe(kekeService.getQianghuaQuestionIds(req("getQianghuaQuestionIds", "top_unit_id", top_unit_id, "types", types)), subscriber);
    }

    public Subscription getReadPressList(Subscriber<? super List<Press>> subscriber, int classID, int flag) {
        return subscribe(kekeService.getReadPressList(req("getReadPressList", "class_id", classID, "flag", flag)), subscriber);
    }

    public Subscription getReadRank(Subscriber<? super OralRankInfo> subscriber, int searchType, int lessonId) {
        return subscribe(kekeService.getReadRank(req("getReadRank", "search_type", searchType, "lesson_id", lessonId)), subscriber);
    }

    public Subscription getReciteWordPartInfo(Subscriber<? super PartResult> subscriber, int course_id) {
        return subscribe(kekeService.getReciteWordPartInfo(req("getReciteWordPartInfo", "course_id", course_id)), subscriber);
    }

    public Subscription getRecordSortList(Subscriber<? super RecordSortEntity> subscriber, int bookId, int type, int pageIndex) {
        return subscribe(kekeService.getRecordSortList(req("getRecordSortList", "book_id", bookId, "type", type, "page_index", pageIndex)), subscriber);
    }

    public Subscription getResourceFileList(Subscriber<? super List<ResourceItemBean>> subscriber, int subject, String keywords, int termId, int pressId, int catId, int pageIndex) {
        // Six values in order subject, keywords, term_id, press_id, catid, page_index. A null
        // keywords string is kept as a null map value.
        return subscribe(kekeService.getResourceFileList(req("getResourceFileList", "subject", subject, "keywords", keywords, "term_id", termId, "press_id", pressId, "catid", catId, "page_index", pageIndex)), subscriber);
    }

    public Subscription getRextStrokesUnitList(Subscriber<? super ReadUnitOuter> subscriber, int bookId, int pageIndex) {
        return subscribe(kekeService.getRextStrokesUnitList(req("getRextStrokesUnitList", "book_id", bookId, "page_index", pageIndex)), subscriber);
    }

    public Subscription getSchoolsByAreaId(Subscriber<? super AreaMapEntity> subscriber, int districtid) {
        return subscribe(kekeService.getSchoolsByAreaId(req("getSchoolsByAreaId", "districtid", districtid)), subscriber);
    }

    public Subscription getSdkBookDetail(Subscriber<? super SdkBook> subscriber, String course_id) {
        return subscribe(kekeService.getSdkBookDetail(req("getSdkBookDetail", "course_id", course_id)), subscriber);
    }

    public Subscription getSoundExamList(Subscriber<? super ArrayList<SoundExamEntity>> subscriber, int yid) {
        return subscribe(kekeService.getSoundExamList(req("getSoundExamList", "yid", yid)), subscriber);
    }

    public Subscription getSoundmarkIndex(Subscriber<? super SoundmarkEntity> subscriber) {
        return subscribe(kekeService.getSoundmarkIndex(req("getSoundmarkIndex")), subscriber);
    }

    public Subscription getStudentList(Subscriber<? super ArrayList<StudentInfo>> subscriber, String classNum, int pageIndex) {
        return subscribe(kekeService.getStudentList(req("getStudentList", "class_num", classNum, "page_index", pageIndex)), subscriber);
    }

    public Subscription getSyncQuestionInfo(Subscriber<? super ParseEntity> subscriber, long examId) {
        // The exam id is a long; Data is a ParseEntity.
        return subscribe(kekeService.getSyncQuestionInfo(req("getSyncQuestionInfo", "exam_id", examId)), subscriber);
    }

    public Subscription getSyncUnitList(Subscriber<? super SyncTopUnit> subscriber, int course_id, int id) {
        return subscribe(kekeService.getSyncUnitList(req("getSyncUnitList", "course_id", course_id, "id", id)), subscriber);
    }

    public Subscription getTaskList(Subscriber<? super ArrayList<TaskType>> subscriber) {
        return subscribe(kekeService.getTaskList(req("getTaskList")), subscriber);
    }

    public Subscription getTencentCorrectTextResult(Subscriber<? super TencentResponse> subscriber, int level, String content) {
        // level comes before content; Data is a TencentResponse.
        return subscribe(kekeService.getTencentCorrectTextResult(req("getTencentCorrectTextResult", "level", level, "content", content)), subscriber);
    }

    public Subscription getUnitWordList(Subscriber<? super ArrayList<UnitEntity>> subscriber, int course_id) {
        return subscribe(kekeService.getUnitWordList(req("getUnitWordList", "course_id", course_id)), subscriber);
    }

    public Subscription getUsernameEmail(Subscriber<? super JsonArray> subscriber, String email) {
        return subscribe(kekeService.getUsernameEmail(req("getUsernameEmail", "email", email)), subscriber);
    }

    public Subscription getVideoSyncTest(Subscriber<? super ArrayList<ExamDetail>> subscriber, String newsId) {
        // Returns ExamDetail items for the given string news_id.
        return subscribe(kekeService.getVideoSyncTest(req("getVideoSyncTest", "news_id", newsId)), subscriber);
    }

    public Subscription getVipRightsIntro(Subscriber<? super ArrayList<VipRightsIntroItem>> subscriber) {
        return subscribe(kekeService.getVipRightsIntro(req("getVipRightsIntro")), subscriber);
    }

    public Subscription getWordDictationLog(Subscriber<? super ArrayList<WordDictationInfo>> subscriber) {
        return subscribe(kekeService.getWordDictationLog(req("getWordDictationLog")), subscriber);
    }

    public Subscription getWordInfo(Subscriber<? super WordSearchEntity> subscriber, String search) {
        return subscribe(kekeService.getWordInfo(req("getWordInfo", "search", search)), subscriber);
    }

    public Subscription getWordListByPart(Subscriber<? super ArrayList<BackWordEntity>> subscriber, int top_unit_id, int partid, int flag) {
        return subscribe(kekeService.getWordListByPart(req("getWordListByPart", "top_unit_id", top_unit_id, "partid", partid, "flag", flag)), subscriber);
    }

    public Subscription getWordPronounce(Subscriber<? super ArrayList<ErrorWordEntity>> subscriber, JsonArray jsonArray) {
        return subscribe(kekeService.getWordPronounce(req("getWordPronounce", "json_array", jsonArray)), subscriber);
    }

    public Subscription getWordTrainingReadList(Subscriber<? super ArrayList<ReciteWord>> subscriber, int cid, int trainType, int[] examType) {
        // The int array goes into the map as an array object under exam_type; how it is written
        // out depends on the envelope's serializer.
        return subscribe(kekeService.getWordTrainingReadList(req("getWordTrainingReadList", "cid", cid, "train_type", trainType, "exam_type", examType)), subscriber);
    }

    public Subscription getWriteDetailLog(Subscriber<? super EnCommitResult> subscriber, String id) {
        return subscribe(kekeService.getWriteDetailLog(req("getWriteDetailLog", "id", id)), subscriber);
    }

    public Subscription getWriteShareInfo(Subscriber<? super JsonObject> subscriber) {
        return subscribe(kekeService.getWriteShareInfo(req("getWriteShareInfo")), subscriber);
    }

    public Subscription getYuWenUnitListsData(Subscriber<? super List<YuWenUnityEntity>> subscriber, int book_id, int pageIndex) {
        return subscribe(kekeService.getYuWenUnitListsData(req("getYuWenUnitListsData", "book_id", book_id, "page_index", pageIndex)), subscriber);
    }

    public Subscription getYuWenUnityDictationContent(Subscriber<? super List<YuWenDictationContent>> subscriber, int two_unit_id, int book_id) {
        return subscribe(kekeService.getYuWenUnityDictationContent(req("getYuWenUnityDictationContent", "two_unit_id", two_unit_id, "book_id", book_id)), subscriber);
    }

    public Subscription getYuWenUnityDictationResult(Subscriber<? super YuWenDictationResult> subscriber, int two_unit_id, int book_id) {
        return subscribe(kekeService.getYuWenUnityDictationResult(req("getYuWenUnityDictationResult", "two_unit_id", two_unit_id, "book_id", book_id)), subscriber);
    }

    public Subscription goodsExchange(Subscriber<? super ExchangeResultEntity> subscriber, int goodsId) {
        return subscribe(kekeService.goodsExchange(req("goodsExchange", "goods_id", goodsId)), subscriber);
    }

    public Subscription isVip(Subscriber<? super MembershipEntity> subscriber) {
        return subscribe(kekeService.isVip(req("isVip")), subscriber);
    }

    public Subscription joinClass(Subscriber<? super ClassResponseStatus> subscriber, String classNum, int school_id, int grade, int class_year, int class_idx, String real_name, String student_id) {
        // Seven values in argument order. changeClass and quitClass borrow the same service call,
        // so all three deliver a ClassResponseStatus.
        return subscribe(kekeService.joinClass(req("joinClass", "class_num", classNum, "school_id", school_id, "grade", grade, "class_year", class_year, "class_idx", class_idx, "real_name", real_name, "student_id", student_id)), subscriber);
    }

    public Subscription joinClassCities(Subscriber<? super CitiesEntity> subscriber) {
        return subscribe(kekeService.joinClassCities(req("joinClassCities")), subscriber);
    }

    public Subscription locationByMobile(Subscriber<? super LocationInfo> subscriber, String userPhone) {
        return subscribe(kekeService.locationByMobile(req("locationByMobile", "user_phone", userPhone)), subscriber);
    }

    public Subscription mathSoutiLogList(Subscriber<? super ArrayList<SoutiLogEntity>> subscriber, int pageIndex) {
        return subscribe(kekeService.mathSoutiLogList(req("mathSoutiLogList", "page_index", pageIndex)), subscriber);
    }

    public Subscription paasCnPosition(Subscriber<? super CnCompositionCheckResultEntity> subscriber, int gradeLevel, int topicType, String title, ArrayList<String> contents, ArrayList<String> imgUrls, String id) {
        // Both lists go in as whole values, and id is last.
        return subscribe(kekeService.paasCnPosition(req("paasCnPosition", "grade_level", gradeLevel, "topic_type", topicType, "title", title, "contents", contents, "img_urls", imgUrls, "id", id)), subscriber);
    }

    public Subscription pictureBookGetCateInfo(Subscriber<? super PictureInfo> subscriber, int bookId) {
        return subscribe(kekeService.pictureBookGetCateInfo(req("pictureBookGetCateInfo", "book_id", bookId)), subscriber);
    }

    public Subscription pictureBookGetCategoryList(Subscriber<? super List<PictureBookHContent>> subscriber, int topId) {
        return subscribe(kekeService.pictureBookGetCategoryList(req("pictureBookGetCategoryList", "top_id", topId)), subscriber);
    }

    public Subscription pictureBookGetIndex(Subscriber<? super List<PictureBookGetIndex>> subscriber) {
        return subscribe(kekeService.pictureBookGetIndex(req("pictureBookGetIndex")), subscriber);
    }

    public Subscription pictureBookGettoplist(Subscriber<? super ArrayList<PictureBookHTopClassify>> subscriber) {
        return subscribe(kekeService.pictureBookGettoplist(req("pictureBookGettoplist")), subscriber);
    }

    public Subscription pictureBookList(Subscriber<? super List<PictureBookList>> subscriber, String catid) {
        return subscribe(kekeService.pictureBookList(req("pictureBookList", "catid", catid)), subscriber);
    }

    public Subscription postYuWenDictationResult(Subscriber<? super List<String>> subscriber, JsonElement s) {
        return subscribe(kekeService.postYuWenDictationResult(req("postYuWenDictationResult", "s", s)), subscriber);
    }

    public Subscription praiseComment(Subscriber<? super JsonObject> subscriber, long commentId) {
        return subscribe(kekeService.praiseComment(req("praiseComment", "comment_id", commentId)), subscriber);
    }

    public Subscription praiseRecord(Subscriber<? super Object> subscriber, String record_id) {
        // This overload puts a String under record_id and the next puts an Integer; the
        // compile-time type of the argument chooses which.
        return subscribe(kekeService.praiseRecord(req("praiseRecord", "record_id", record_id)), subscriber);
    }

    public Subscription praiseRecord(Subscriber<? super Object> subscriber, int record_id) {
        return subscribe(kekeService.praiseRecord(req("praiseRecord", "record_id", record_id)), subscriber);
    }

    public Subscription praiseWordLog(Subscriber<? super JsonObject> subscriber, String logId) {
        return subscribe(kekeService.praiseWordLog(req("praiseWordLog", "log_id", logId)), subscriber);
    }

    public Subscription readGetBraveSort(Subscriber<? super SortOuter> subscriber, int guide_top_id, int type) {
        return subscribe(kekeService.readGetBraveSort(req("readGetBraveSort", "guide_top_id", guide_top_id, "type", type)), subscriber);
    }

    public Subscription readGuideSort(Subscriber<? super SortOuter> subscriber, int type) {
        return subscribe(kekeService.readGuideSort(req("readGuideSort", "type", type)), subscriber);
    }

    public Subscription saveExpressAddress(Subscriber<? super Object> subscriber, ExpressAddressEntity addressEntity) {
        // The whole ExpressAddressEntity object is the value of address_entity, and the envelope's
        // serializer decides its field names.
        return subscribe(kekeService.saveExpressAddress(req("saveExpressAddress", "address_entity", addressEntity)), subscriber);
    }

    public Subscription searchSchool(Subscriber<? super ArrayList<SchoolEntity>> subscriber, int pageIndex, String schoolName) {
        return subscribe(kekeService.searchSchool(req("searchSchool", "page_index", pageIndex, "school_name", schoolName)), subscriber);
    }

    public Subscription setCommitClassWork(Subscriber<? super JsonElement> subscriber, String hid, int threeUnitId) {
        return subscribe(kekeService.setCommitClassWork(req("setCommitClassWork", "hid", hid, "three_unit_id", threeUnitId)), subscriber);
    }

    public Subscription setGuideSign(Subscriber<? super JsonElement> subscriber) {
        return subscribe(kekeService.setGuideSign(req("setGuideSign")), subscriber);
    }

    public Subscription setGuideUsedTime(Subscriber<? super JsonElement> subscriber, int useTime, int subject) {
        return subscribe(kekeService.setGuideUsedTime(req("setGuideUsedTime", "use_time", useTime, "subject", subject)), subscriber);
    }

    public Subscription setGuideVideopPoint(Subscriber<? super GuidePointResult> subscriber, JsonObject params) {
        // The caller's JsonObject is nested under params, not merged into the map.
        return subscribe(kekeService.setGuideVideopPoint(req("setGuideVideopPoint", "params", params)), subscriber);
    }

    public Subscription setTaskSuccess(Subscriber<? super JsonElement> subscriber, int taskId) {
        return subscribe(kekeService.setTaskSuccess(req("setTaskSuccess", "task_id", taskId)), subscriber);
    }

    public Subscription setUserGradleLevel(Subscriber<? super Object> subscriber, int level) {
        return subscribe(kekeService.setUserGradleLevel(req("setUserGradleLevel", "level", level)), subscriber);
    }

    public Subscription syncNewWords(Subscriber<? super WordSync> subscriber, JsonElement jsonObject) {
        return subscribe(kekeService.syncNewWords(req("syncNewWords", "json_object", jsonObject)), subscriber);
    }

    public Subscription syncReadCollect(Subscriber<? super ArrayList<CourseBook>> subscriber, JsonElement unSyncList, int isSync) {
        // The unsynced JsonElement goes in first, then the is_sync int flag.
        return subscribe(kekeService.syncReadCollect(req("syncReadCollect", "un_sync_list", unSyncList, "is_sync", isSync)), subscriber);
    }

    public Subscription syncSentenceHomeworkCommit(Subscriber<? super Object> subscriber, String hid, int unitId, int partId) {
        return subscribe(kekeService.syncSentenceHomeworkCommit(req("syncSentenceHomeworkCommit", "hid", hid, "unit_id", unitId, "part_id", partId)), subscriber);
    }

    public Subscription syncWordLog(Subscriber<? super JsonElement> subscriber, JsonArray jsonArray) {
        return subscribe(kekeService.syncWordLog(req("syncWordLog", "json_array", jsonArray)), subscriber);
    }

    public Subscription testErrorTypes(Subscriber<? super ArrayList<ErrorTypeEntity>> subscriber) {
        return subscribe(kekeService.testErrorTypes(req("testErrorTypes")), subscriber);
    }

    public Subscription testRankResult(Subscriber<? super OralRankInfo> subscriber, int searchType, int lessonId) {
        return subscribe(kekeService.testRankResult(req("testRankResult", "search_type", searchType, "lesson_id", lessonId)), subscriber);
    }

    public Subscription textReadGetImageOcrResult(Subscriber<? super DianduRecognizeResult> subscriber, String base) {
        return subscribe(kekeService.textReadGetImageOcrResult(req("textReadGetImageOcrResult", "base", base)), subscriber);
    }

    public Subscription vipExperienceCardPop(Subscriber<? super JsonElement> subscriber) {
        return subscribe(kekeService.vipExperienceCardPop(req("vipExperienceCardPop")), subscriber);
    }

    public Subscription wordDictationHistory(Subscriber<? super ArrayList<PhotoResult>> subscriber, int pageIndex) {
        return subscribe(kekeService.wordDictationHistory(req("wordDictationHistory", "page_index", pageIndex)), subscriber);
    }

    public Subscription wordDictationHistoryDetail(Subscriber<? super DictationHistoryDetail> subscriber, String id) {
        return subscribe(kekeService.wordDictationHistoryDetail(req("wordDictationHistoryDetail", "id", id)), subscriber);
    }

    public Subscription yuwenResourceFilterList(Subscriber<? super ResourceFilterEntity> subscriber, int subject) {
        return subscribe(kekeService.yuwenResourceFilterList(req("yuwenResourceFilterList", "subject", subject)), subscriber);
    }

    public Subscription yuwenSetTextReadLog(Subscriber<? super ArrayList<String>> subscriber, JsonObject jsonObject) {
        return subscribe(kekeService.yuwenSetTextReadLog(req("yuwenSetTextReadLog", "json_object", jsonObject)), subscriber);
    }

    public Subscription addBookSpeechLog(Subscriber<? super Object> subscriber, JsonElement jsonElement) {
        // Goes through the generic commonPost service call; Data is handed on as Object.
        return subscribe(kekeService.commonPost(req("addBookSpeechLog", "json_element", jsonElement)), subscriber);
    }

    public Subscription addMenuClickNum(Subscriber<? super Object> subscriber, String catid) {
        return subscribe(kekeService.commonPost(req("addMenuClickNum", "catid", catid)), subscriber);
    }

    public Subscription addPBookSpeechLog(Subscriber<? super Object> subscriber, JsonElement json) {
        return subscribe(kekeService.commonPost(req("addPBookSpeechLog", "json", json)), subscriber);
    }

    public Subscription aloudUploadWork(Subscriber<? super Object> subscriber, String hid, int two_unit_id) {
        return subscribe(kekeService.commonPost(req("aloudUploadWork", "hid", hid, "two_unit_id", two_unit_id)), subscriber);
    }

    public Subscription bindPhone(Subscriber<? super JsonElement> subscriber, String mobile, String password, String mobile_code) {
        // Goes through the generic jsonElement service call, which returns Data untyped.
        return subscribe(kekeService.jsonElement(req("bindPhone", "mobile", mobile, "password", password, "mobile_code", mobile_code)), subscriber);
    }

    public Subscription cameraDiscernLogList(Subscriber<? super ArrayList<EnHistory>> subscriber, int term_id, int book_id, int write_id, int page_index) {
        // Uses the cameraDiscernLogList1 service call with four ints in argument order.
        return subscribe(kekeService.cameraDiscernLogList1(req("cameraDiscernLogList", "term_id", term_id, "book_id", book_id, "write_id", write_id, "page_index", page_index)), subscriber);
    }

    public Subscription changeClass(Subscriber<? super ClassResponseStatus> subscriber, String class_num, int school_id, int grade, int class_year, int class_idx, String real_name, String student_id, String current_class_number) {
        // Borrows the joinClass service call, which fixes the reply type as ClassResponseStatus,
        // while the envelope names changeClass and adds current_class_number.
        return subscribe(kekeService.joinClass(req("changeClass", "class_num", class_num, "school_id", school_id, "grade", grade, "class_year", class_year, "class_idx", class_idx, "real_name", real_name, "student_id", student_id, "current_class_number", current_class_number)), subscriber);
    }

    public Subscription changeStadentId(Subscriber<? super JsonElement> subscriber, String class_num, String student_id) {
        return subscribe(kekeService.jsonElement(req("changeStadentId", "class_num", class_num, "student_id", student_id)), subscriber);
    }

    public Subscription changeStudentName(Subscriber<? super JsonElement> subscriber, String class_num, String real_name) {
        return subscribe(kekeService.jsonElement(req("changeStudentName", "class_num", class_num, "real_name", real_name)), subscriber);
    }

    public Subscription checkUserBuyCourse(Subscriber<? super ProgramDetailCategory> subscriber, String catid) {
        // Borrows getNewsList, so Data is a ProgramDetailCategory even though the action names a
        // purchase check.
        return subscribe(kekeService.getNewsList(req("checkUserBuyCourse", "catid", catid)), subscriber);
    }

    public Subscription cnSyncSort(Subscriber<? super SortOuter> subscriber, int two_unit_id, int book_id, int type) {
        // Borrows readGetBraveSort for its SortOuter reply; mathSyncSort and listeningSort do the
        // same with other keys.
        return subscribe(kekeService.readGetBraveSort(req("cnSyncSort", "two_unit_id", two_unit_id, "book_id", book_id, "type", type)), subscriber);
    }

    public Subscription mathSyncSort(Subscriber<? super SortOuter> subscriber, int two_unit_id, int book_id, int level, int type) {
        return subscribe(kekeService.readGetBraveSort(req("mathSyncSort", "two_unit_id", two_unit_id, "book_id", book_id, "level", level, "type", type)), subscriber);
    }

    public Subscription cnSyncWork(Subscriber<? super Object> subscriber, String hid, int two_unit_id) {
        return subscribe(kekeService.commonPost(req("cnSyncWork", "hid", hid, "two_unit_id", two_unit_id)), subscriber);
    }

    public Subscription commitClassSyncTest(Subscriber<? super ArrayList<String>> subscriber, JsonElement data) {
        // Same service call as commitSyncTest, but the payload key is data.
        return subscribe(kekeService.commitSyncTest(req("commitClassSyncTest", "data", data)), subscriber);
    }

    public Subscription commitCnSyncTest(Subscriber<? super ArrayList<CommitServerResult>> subscriber, JsonArray data) {
        // Shares commitProgramSyncTest with the math and video commits, all of which deliver a
        // list of CommitServerResult.
        return subscribe(kekeService.commitProgramSyncTest(req("commitCnSyncTest", "data", data)), subscriber);
    }

    public Subscription commitMathSyncTest(Subscriber<? super ArrayList<CommitServerResult>> subscriber, JsonArray data) {
        return subscribe(kekeService.commitProgramSyncTest(req("commitMathSyncTest", "data", data)), subscriber);
    }

    public Subscription commitVideoOralTest(Subscriber<? super ArrayList<CommitServerResult>> subscriber, JsonArray data) {
        return subscribe(kekeService.commitProgramSyncTest(req("commitVideoOralTest", "data", data)), subscriber);
    }

    public Subscription commitVideoSyncTest(Subscriber<? super ArrayList<CommitServerResult>> subscriber, JsonElement data) {
        // Unlike the other three commits on this service call, this one takes a JsonElement rather
        // than a JsonArray.
        return subscribe(kekeService.commitProgramSyncTest(req("commitVideoSyncTest", "data", data)), subscriber);
    }

    public Subscription deleteMathSoutiLog(Subscriber<? super JsonElement> subscriber, ArrayList<String> ids) {
        return subscribe(kekeService.jsonElement(req("deleteMathSoutiLog", "ids", ids)), subscriber);
    }

    public Subscription deleteRecordInfo(Subscriber<? super Object> subscriber, int id) {
        return subscribe(kekeService.commonPost(req("deleteRecordInfo", "id", id)), subscriber);
    }

    public Subscription deleteTestError(Subscriber<? super ErrorDeleteResult> subscriber, long qid) {
        // qid is a long; Data is an ErrorDeleteResult.
        return subscribe(kekeService.errorDelete(req("deleteTestError", "qid", qid)), subscriber);
    }

    public Subscription forgetPasswordByEmail(Subscriber<? super JsonElement> subscriber, String email, String email_code, String password, String user_name) {
        return subscribe(kekeService.jsonElement(req("forgetPasswordByEmail", "email", email, "email_code", email_code, "password", password, "user_name", user_name)), subscriber);
    }

    public Subscription forgetPasswordByPhone(Subscriber<? super JsonElement> subscriber, String mobile, String mobile_code, String password) {
        return subscribe(kekeService.jsonElement(req("forgetPasswordByPhone", "mobile", mobile, "mobile_code", mobile_code, "password", password)), subscriber);
    }

    public Subscription getAliPayInfo(Subscriber<? super VipPayActivity.AliPay> subscriber, int type, int id) {
        // Two-value form; the five-value overload below adds coupons_id, red_packet_id and up_id.
        return subscribe(kekeService.getAliPayInfo(req("getAliPayInfo", "type", type, "id", id)), subscriber);
    }

    public Subscription getAliPayInfo(Subscriber<? super VipPayActivity.AliPay> subscriber, int type, int id, String coupons_id, String red_packet_id, String up_id) {
        // Null coupon, red packet or up ids stay in the map as null values.
        return subscribe(kekeService.getAliPayInfo(req("getAliPayInfo", "type", type, "id", id, "coupons_id", coupons_id, "red_packet_id", red_packet_id, "up_id", up_id)), subscriber);
    }

    public Subscription getAvaliableCouponsList(Subscriber<? super AvailableCouponsListEntity> subscriber, int pay_order_type, String course_id) {
        return subscribe(kekeService.getAvailableCouponsList(req("getAvaliableCouponsList", "pay_order_type", pay_order_type, "course_id", course_id)), subscriber);
    }

    public Subscription getBookRecordDraft(Subscriber<? super CommitResult> subscriber, int book_id) {
        // Borrows pictureBookGetRecordInfo with a book_id key, so Data is a CommitResult.
        return subscribe(kekeService.pictureBookGetRecordInfo(req("getBookRecordDraft", "book_id", book_id)), subscriber);
    }

    public Subscription getBookSentenceUnitList(Subscriber<? super UnitWordInfo> subscriber, int course_id) {
        return subscribe(kekeService.getBookUnitList(req("getBookSentenceUnitList", "course_id", course_id)), subscriber);
    }

    public Subscription getBraveshShareInfo(Subscriber<? super ModulesShare> subscriber, int guide_top_id) {
        return subscribe(kekeService.getModuleShareInfo(req("getBraveshShareInfo", "guide_top_id", guide_top_id)), subscriber);
    }

    public <R> Subscription getClassSyncTestLog(Func1<? super SyncTestResult, ? extends R> func, Subscriber<? super R> subscriber, String log_id, int hid) {
        // Same service call as getSyncTestLog, with hid added; func runs on the io thread before
        // delivery.
        return subscribe(kekeService.getSyncTestLog(req("getClassSyncTestLog", "log_id", log_id, "hid", hid)), func, subscriber);
    }

    public Subscription getCnSyncRankInfo(Subscriber<? super Map<String, Integer>> subscriber, int two_unit_id, int book_id, int point) {
        // point is placed first even though it is the last argument.
        return subscribe(kekeService.getExamRankInfo(req("getCnSyncRankInfo", "point", point, "two_unit_id", two_unit_id, "book_id", book_id)), subscriber);
    }

    public <R> Subscription getCnSyncUnitList(Func1<? super ReadUnitOuter, ? extends R> func, Subscriber<? super R> subscriber, int book_id, int page_index) {
        return subscribe(kekeService.getRextReadUnitList(req("getCnSyncUnitList", "book_id", book_id, "page_index", page_index)), func, subscriber);
    }

    public <R> Subscription getCommentList(Func1<? super ResEntity<ArrayList<CommentsEntity>>, ? extends R> func, Subscriber<? super R> subscriber, String comment_id, int page_index, int type_flag, boolean noCache) {
        // Skips data(): func receives the whole ResEntity, so the caller checks Code itself, and
        // no clock update happens. The service's second argument is "no-cache" when noCache is
        // true and null otherwise, and no_cache is also sent in params.
        return toSubscribe(kekeService.getCommentList(req("getCommentList", "comment_id", comment_id, "page_index", page_index, "type_flag", type_flag, "no_cache", noCache), noCache ? "no-cache" : null).map(func), subscriber);
    }

    public Subscription getCustomeRactiveVouchers(Subscriber<? super DianduCouponsEntity> subscriber, int type) {
        // getDianduCouponsListDetail and getUserVoucherNotice borrow the same service call, so all
        // three deliver a DianduCouponsEntity.
        return subscribe(kekeService.getDianduCouponsListsDetail(req("getCustomeRactiveVouchers", "type", type)), subscriber);
    }

    public Subscription getDianduCouponsListDetail(Subscriber<? super DianduCouponsEntity> subscriber, int page_index) {
        return subscribe(kekeService.getDianduCouponsListsDetail(req("getDianduCouponsListDetail", "page_index", page_index)), subscriber);
    }

    public Subscription getDubbingVideoLog(Subscriber<? super VideoDetailEntity> subscriber, String record_id) {
        // Borrows getBookVideoDetail with a record_id key, so Data is a VideoDetailEntity.
        return subscribe(kekeService.getBookVideoDetail(req("getDubbingVideoLog", "record_id", record_id)), subscriber);
    }

    public <R> Subscription getErrorCatIdList(Func1<? super List<ErrorExpandEntity>, ? extends R> func, Subscriber<? super R> subscriber, int subject_type) {
        return subscribe(kekeService.getErrorCatIdList(req("getErrorCatIdList", "subject_type", subject_type)), func, subscriber);
    }

    public Subscription getErrorDetailList(Subscriber<? super List<com.evbedor.baby.ui.book.bookSyncTest.entity.SyncTestEntity>> subscriber, int catid, int type, int page) {
        // Returns the bookSyncTest SyncTestEntity type and sends page rather than page_index.
        return subscribe(kekeService.getErrorDetailList(req("getErrorDetailList", "catid", catid, "type", type, "page", page)), subscriber);
    }

    public <R> Subscription getGuidePartList(Func1<? super ArrayList<GuidePartEntity>, ? extends R> func, Subscriber<? super R> subscriber, int book_id, int unit_top_id) {
        return subscribe(kekeService.getGuidePartList(req("getGuidePartList", "book_id", book_id, "unit_top_id", unit_top_id)), func, subscriber);
    }

    public Subscription getJuniorListenerTrainningList(Subscriber<? super ListenerTrainEntity> subscriber, int term, int level, int page_index) {
        return subscribe(kekeService.getJuniorListenerTrainingList(req("getJuniorListenerTrainningList", "term", term, "level", level, "page_index", page_index)), subscriber);
    }

    public <R> Subscription getListenerTrainingExercises(Func1<? super ArrayList<TrainingEntity>, ? extends R> func, Subscriber<? super R> subscriber, int lessonid) {
        return subscribe(kekeService.getListenerExercises(req("getListenerTrainingExercises", "lessonid", lessonid)), func, subscriber);
    }

    public Subscription getMathBookDetailInfo(Subscriber<? super CourseBook> subscriber, int book_id) {
        return subscribe(kekeService.getMathCourseDataInfo(req("getMathBookDetailInfo", "book_id", book_id)), subscriber);
    }

    public Subscription getMathSyncLevelCard(Subscriber<? super MathLevel> subscriber, int two_unit_id, int fromid) {
        // Like getMathLevelCard, but without mode.
        return subscribe(kekeService.getMathLevelCard(req("getMathSyncLevelCard", "two_unit_id", two_unit_id, "fromid", fromid)), subscriber);
    }

    public Subscription getMathSyncRankInfo(Subscriber<? super Map<String, Integer>> subscriber, int two_unit_id, int book_id, int level, int point) {
        // point goes first; level follows book_id.
        return subscribe(kekeService.getExamRankInfo(req("getMathSyncRankInfo", "point", point, "two_unit_id", two_unit_id, "book_id", book_id, "level", level)), subscriber);
    }

    public Subscription getMathSyncUnitList(Subscriber<? super ArrayList<YuWenUnityEntity>> subscriber, int course_id, int page_index) {
        return subscribe(kekeService.getMathSyncUnitList(req("getMathSyncUnitList", "course_id", course_id, "page_index", page_index)), subscriber);
    }

    public <R> Subscription getMathTrainingList(Func1<? super ArrayList<MathTrainingOuter>, ? extends R> func, Subscriber<? super R> subscriber, String news_id) {
        return subscribe(kekeService.getMathTrainingList(req("getMathTrainingList", "news_id", news_id)), func, subscriber);
    }

    public Subscription getMathUnitListsData(Subscriber<? super List<YuWenUnityEntity>> subscriber, int book_id, int page_index, int mode) {
        // Borrows getYuWenUnitListsData and adds mode.
        return subscribe(kekeService.getYuWenUnitListsData(req("getMathUnitListsData", "book_id", book_id, "page_index", page_index, "mode", mode)), subscriber);
    }

    public Subscription getNewWordBeatInfo(Subscriber<? super ReciteWordResultActivity.ResultRankInfo> subscriber, int book_id, int partid, int point) {
        // as() converts the untyped Data to ResultRankInfo before HttpResultFunc runs, so a Data
        // that does not fit fails in Gson and reaches onError.
        return subscribe(as(kekeService.jsonElement(req("getNewWordBeatInfo", "book_id", book_id, "partid", partid, "point", point)), new TypeToken<ReciteWordResultActivity.ResultRankInfo>() {}), subscriber);
    }

    public Subscription getNewWordRank(Subscriber<? super OralRankInfo> subscriber, int course_id) {
        return subscribe(kekeService.getOralRank(req("getNewWordRank", "course_id", course_id)), subscriber);
    }

    public Subscription getNewsListByBookId(Subscriber<? super ProgramDetailCategory> subscriber, int book_id, int page_index, String order) {
        return subscribe(kekeService.getNewsList(req("getNewsListByBookId", "book_id", book_id, "page_index", page_index, "order", order)), subscriber);
    }

    public <R> Subscription getOperationList(Func1<? super ArrayList<OperationEntity>, ? extends R> func, Subscriber<? super R> subscriber, String class_num, int page_index) {
        return subscribe(kekeService.getOperationList(req("getOperationList", "class_num", class_num, "page_index", page_index)), func, subscriber);
    }

    public <R> Subscription getOral2Sort(Subscriber<? super R> subscriber, Func1<? super OralRankInfo, ? extends R> func, int book_id, int img_id, int exam_type, int search_type) {
        // Subscriber comes before func here, the reverse of most func-taking methods in this
        // class.
        return subscribe(kekeService.getOralRank(req("getOral2Sort", "book_id", book_id, "img_id", img_id, "exam_type", exam_type, "search_type", search_type)), func, subscriber);
    }

    public Subscription getOralContactSentence(Subscriber<? super ArrayList<OralNewSentence>> subscriber, int course_id, int imgid) {
        return subscribe(kekeService.getOralRoleSentence(req("getOralContactSentence", "course_id", course_id, "imgid", imgid)), subscriber);
    }

    public Subscription getOralRepeatSentence(Subscriber<? super ArrayList<OralNewSentence>> subscriber, int course_id, int imgid) {
        return subscribe(kekeService.getOralRoleSentence(req("getOralRepeatSentence", "course_id", course_id, "imgid", imgid)), subscriber);
    }

    public Subscription getProgramComment(Subscriber<? super ResEntity<ProgramCommentEntity>> subscriber, JsonObject params) {
        // Delivers the raw ResEntity with no Code check and no clock update.
        return toSubscribe(kekeService.getProgramComment(req("getProgramComment", "params", params)), subscriber);
    }

    public Subscription getProgramCommentList(Subscriber<? super ResEntity<ArrayList<ProgramCommentEntity>>> subscriber, String catid, int page_index) {
        // Also raw: the subscriber reads Code, paging fields and Data itself.
        return toSubscribe(kekeService.getProgramCommentList(req("getProgramCommentList", "catid", catid, "page_index", page_index)), subscriber);
    }

    public Subscription getProgramExamReport(Subscriber<? super ExamProgress> subscriber, String category_id, String news_id) {
        // Same service call as getProgramExamProgress, but with keys category_id and news_id
        // instead of cat_id and id.
        return subscribe(kekeService.getProgramExamProgress(req("getProgramExamReport", "category_id", category_id, "news_id", news_id)), subscriber);
    }

    public Subscription getProgramExamType(Subscriber<? super ProgramDetailCategory> subscriber, String catid) {
        return subscribe(kekeService.getNewsList(req("getProgramExamType", "catid", catid)), subscriber);
    }

    public Subscription getProgramExamTypeByBookId(Subscriber<? super ProgramDetailCategory> subscriber, int book_id) {
        return subscribe(kekeService.getNewsList(req("getProgramExamTypeByBookId", "book_id", book_id)), subscriber);
    }

    public <R> Subscription getReadSwapList(Func1<? super SwapOuter, ? extends R> func, Subscriber<? super R> subscriber, int class_id, int press_id, int book_id) {
        // Three ints in argument order; func runs on the io thread.
        return subscribe(kekeService.getReadSwapCourseList(req("getReadSwapList", "class_id", class_id, "press_id", press_id, "book_id", book_id)), func, subscriber);
    }

    public Subscription getReadTrainningExamDetail(Subscriber<? super ReadExamEntity> subscriber, int lessonid) {
        return subscribe(kekeService.getReadTrainingExamDetail(req("getReadTrainningExamDetail", "lessonid", lessonid)), subscriber);
    }

    public Subscription getReadTrainningList(Subscriber<? super ReadTrainEntity> subscriber, int term, int level, int page_index) {
        return subscribe(kekeService.getReadTraining(req("getReadTrainningList", "term", term, "level", level, "page_index", page_index)), subscriber);
    }

    public <R> Subscription getRecitationSentenceSort(Subscriber<? super R> subscriber, Func1<? super SentenceSortActivity.SentenceInfo, ? extends R> func, int book_id, int unit_id) {
        // Subscriber-first parameter order, like getOral2Sort.
        return subscribe(kekeService.getSentenceSort(req("getRecitationSentenceSort", "book_id", book_id, "unit_id", unit_id)), func, subscriber);
    }

    public Subscription getRecitationWordSort(Subscriber<? super ReciteWordSortActivity.ReciteWordInfo> subscriber, int book_id, int unit_id) {
        return subscribe(kekeService.getRecitationWordSort(req("getRecitationWordSort", "book_id", book_id, "unit_id", unit_id)), subscriber);
    }

    public Subscription getSchoolsByAreaCode(Subscriber<? super AreaMapEntity> subscriber, int area_code) {
        return subscribe(kekeService.getSchoolsByAreaId(req("getSchoolsByAreaCode", "area_code", area_code)), subscriber);
    }

    public Subscription getSdkBookIsBuy(Subscriber<? super VipPayActivity.BookIsBuy> subscriber, int course_id) {
        return subscribe(kekeService.getSdkBookIsBuy(req("getSdkBookIsBuy", "course_id", course_id)), subscriber);
    }

    public Subscription getShoolClasses(Subscriber<? super SchoolClassEntity> subscriber) {
        return subscribe(kekeService.schoolClasses(req("getShoolClasses")), subscriber);
    }

    public Subscription getSubcategorys(Subscriber<? super List<ProgramMenu>> subscriber, int catid, int page_index, String order) {
        return subscribe(kekeService.getSubCategories(req("getSubcategorys", "catid", catid, "page_index", page_index, "order", order)), subscriber);
    }

    public <R> Subscription getSyncFinishCount(Func1<? super CommentCount, ? extends R> func, Subscriber<? super R> subscriber, int course_id, int type) {
        return subscribe(kekeService.getOralFinishCount(req("getSyncFinishCount", "course_id", course_id, "type", type)), func, subscriber);
    }

    public <R> Subscription getSyncQuestionList(Func1<? super ArrayList<com.evbedor.baby.ui.book.bookSyncTest.entity.SyncTestEntity>, ? extends R> func, Subscriber<? super R> subscriber, int three_unit_id) {
        return subscribe(kekeService.getSyncQuestionList(req("getSyncQuestionList", "three_unit_id", three_unit_id)), func, subscriber);
    }

    public <R> Subscription getSyncQuestionListById(Func1<? super ArrayList<com.evbedor.baby.ui.book.bookSyncTest.entity.SyncTestEntity>, ? extends R> func, Subscriber<? super R> subscriber, JsonArray ids) {
        return subscribe(kekeService.getSyncQuestionList(req("getSyncQuestionListById", "ids", ids)), func, subscriber);
    }

    public <R> Subscription getSyncTestLog(Func1<? super SyncTestResult, ? extends R> func, Subscriber<? super R> subscriber, String log_id) {
        return subscribe(kekeService.getSyncTestLog(req("getSyncTestLog", "log_id", log_id)), func, subscriber);
    }

    public <R> Subscription getTextBookList(Func1<? super ArrayList<GradeTerm>, ? extends R> func, Subscriber<? super R> subscriber, int term, int level, int flag, int version_flag) {
        return subscribe(kekeService.getTextBookList(req("getTextBookList", "term", term, "level", level, "flag", flag, "version_flag", version_flag)), func, subscriber);
    }

    public <R> Subscription getTextReadDetail(Func1<? super TextChildUnit, ? extends R> func, Subscriber<? super R> subscriber, int book_id, int two_unit_id) {
        return subscribe(kekeService.getTextReadDetail(req("getTextReadDetail", "book_id", book_id, "two_unit_id", two_unit_id)), func, subscriber);
    }

    public <R> Subscription getUnitListenExam(Func1<? super ListenEntity, ? extends R> func, Subscriber<? super R> subscriber, int course_id, int unit_id) {
        return subscribe(kekeService.getUnitListenExam(req("getUnitListenExam", "course_id", course_id, "unit_id", unit_id)), func, subscriber);
    }

    public Subscription getUnitListenList(Subscriber<? super CommentCount> subscriber, int course_id) {
        return subscribe(kekeService.getOralFinishCount(req("getUnitListenList", "course_id", course_id)), subscriber);
    }

    public <R> Subscription getUnitRepeatContent(Func1<? super OralHomeEntity, ? extends R> func, Subscriber<? super R> subscriber, int course_id, int unit_id) {
        return subscribe(kekeService.getUnitRepeatContent(req("getUnitRepeatContent", "course_id", course_id, "unit_id", unit_id)), func, subscriber);
    }

    public <R> Subscription getUnitRepeatContentClass(Func1<? super ClassOralHomeEntity, ? extends R> func, Subscriber<? super R> subscriber, int course_id, int unit_id) {
        return subscribe(kekeService.getUnitRepeatContentClass(req("getUnitRepeatContentClass", "course_id", course_id, "unit_id", unit_id)), func, subscriber);
    }

    public Subscription getUnitRepeatList(Subscriber<? super CommentCount> subscriber, int course_id) {
        return subscribe(kekeService.getOralFinishCount(req("getUnitRepeatList", "course_id", course_id)), subscriber);
    }

    public Subscription getUserVoucherNotice(Subscriber<? super DianduCouponsEntity> subscriber) {
        return subscribe(kekeService.getDianduCouponsListsDetail(req("getUserVoucherNotice")), subscriber);
    }

    public Subscription getVipPriceList(Subscriber<? super VipPayActivity.VipPricesInfo> subscriber, String type) {
        return subscribe(kekeService.getVipPriceList(req("getVipPriceList", "type", type)), subscriber);
    }

    public Subscription getVoucherNum(Subscriber<? super HomeAllEntity> subscriber) {
        // Borrows getNewHomeData, so Data is a HomeAllEntity.
        return subscribe(kekeService.getNewHomeData(req("getVoucherNum")), subscriber);
    }

    public Subscription getWXNoticeOption(Subscriber<? super JsonElement> subscriber) {
        return subscribe(kekeService.getWXNoticeOption(req("getWXNoticeOption")), subscriber);
    }

    public Subscription getWeekExcellentReadList(Subscriber<? super List<YuWenHomeNetEntity.ReadListBean>> subscriber) {
        return subscribe(kekeService.getWeekExcellentReadList(req("getWeekExcellentReadList")), subscriber);
    }

    public Subscription getWordList(Subscriber<? super DictationCourse> subscriber, int section_id, int book_id, int mode) {
        // Uses getDictationWordList with section_id, book_id and mode.
        return subscribe(kekeService.getDictationWordList(req("getWordList", "section_id", section_id, "book_id", book_id, "mode", mode)), subscriber);
    }

    public Subscription getWordListByBookId(Subscriber<? super ProgramDetailCategory> subscriber, int book_id, int page_index, String order) {
        return subscribe(kekeService.getNewsList(req("getWordListByBookId", "book_id", book_id, "page_index", page_index, "order", order)), subscriber);
    }

    public Subscription getWordListDictation(Subscriber<? super DictationWordOuter> subscriber, int four_unit_id, int book_id) {
        return subscribe(kekeService.getDictationWordList2(req("getWordListDictation", "four_unit_id", four_unit_id, "book_id", book_id)), subscriber);
    }

    public Subscription getWordListDisturbance(Subscriber<? super ArrayList<BackWordEntity>> subscriber, int book_id) {
        // Borrows getWordListByPart with only a book_id key.
        return subscribe(kekeService.getWordListByPart(req("getWordListDisturbance", "book_id", book_id)), subscriber);
    }

    public <R> Subscription getYuwenSyncBoutiqueQuestion(Func1<? super ArrayList<CnSyncTestEntity>, ? extends R> func, Subscriber<? super R> subscriber, String id) {
        // Same service call as getYuwenSyncQuestion, but keyed by a string id.
        return subscribe(kekeService.getYuwenSyncQuestion(req("getYuwenSyncBoutiqueQuestion", "id", id)), func, subscriber);
    }

    public <R> Subscription getYuwenSyncQuestion(Func1<? super ArrayList<CnSyncTestEntity>, ? extends R> func, Subscriber<? super R> subscriber, int two_unit_id, int book_id) {
        // book_id is placed before two_unit_id, the reverse of the argument order.
        return subscribe(kekeService.getYuwenSyncQuestion(req("getYuwenSyncQuestion", "book_id", book_id, "two_unit_id", two_unit_id)), func, subscriber);
    }

    public Subscription listeningSort(Subscriber<? super SortOuter> subscriber, int lesson_id, int type) {
        return subscribe(kekeService.readGetBraveSort(req("listeningSort", "lesson_id", lesson_id, "type", type)), subscriber);
    }

    public Subscription mathSyncWork(Subscriber<? super Object> subscriber, String hid, int two_unit_id, int level) {
        return subscribe(kekeService.commonPost(req("mathSyncWork", "hid", hid, "two_unit_id", two_unit_id, "level", level)), subscriber);
    }

    public Subscription mathUploadKousuanWork(Subscriber<? super Object> subscriber, String hid, int two_unit_id, int level, int mode) {
        // Four values; mathSyncWork sends the same keys except mode.
        return subscribe(kekeService.commonPost(req("mathUploadKousuanWork", "hid", hid, "two_unit_id", two_unit_id, "level", level, "mode", mode)), subscriber);
    }

    public Subscription paasSoutiHistoryResult(Subscriber<? super SoutiResultEntity> subscriber, String res_id) {
        // Borrows paasSouti with res_id, so Data is a SoutiResultEntity.
        return subscribe(kekeService.paasSouti(req("paasSoutiHistoryResult", "res_id", res_id)), subscriber);
    }

    public Subscription quitClass(Subscriber<? super ClassResponseStatus> subscriber, String class_num) {
        return subscribe(kekeService.joinClass(req("quitClass", "class_num", class_num)), subscriber);
    }

    public Subscription reBind(Subscriber<? super JsonElement> subscriber, String num, String password, String code, int bind_type) {
        // bind_type closes the list after num, password and code.
        return subscribe(kekeService.jsonElement(req("reBind", "num", num, "password", password, "code", code, "bind_type", bind_type)), subscriber);
    }

    public Subscription replyHost(Subscriber<? super CommentsEntity.ReplyEntity> subscriber, long reply_host_id, String content, int type) {
        // Delivers the new ReplyEntity; replyReply adds reply_floor_id.
        return subscribe(kekeService.reply(req("replyHost", "reply_host_id", reply_host_id, "content", content, "type", type)), subscriber);
    }

    public Subscription replyReply(Subscriber<? super CommentsEntity.ReplyEntity> subscriber, long reply_host_id, long reply_floor_id, String content, int type) {
        return subscribe(kekeService.reply(req("replyReply", "reply_host_id", reply_host_id, "reply_floor_id", reply_floor_id, "content", content, "type", type)), subscriber);
    }

    public Subscription setBannerClickNum(Subscriber<? super Object> subscriber, String banner_id) {
        return subscribe(kekeService.setBannerClick(req("setBannerClickNum", "banner_id", banner_id)), subscriber);
    }

    public Subscription setCommitClassWorkKouyu(Subscriber<? super JsonElement> subscriber, int bookid, String hid, int id, int imgid, int type, int top_id) {
        return subscribe(kekeService.jsonElement(req("setCommitClassWorkKouyu", "bookid", bookid, "hid", hid, "id", id, "imgid", imgid, "type", type, "top_id", top_id)), subscriber);
    }

    public Subscription setCommitClassWorkWord(Subscriber<? super JsonElement> subscriber, String hid, int unit_id, int part_id) {
        return subscribe(kekeService.jsonElement(req("setCommitClassWorkWord", "hid", hid, "unit_id", unit_id, "part_id", part_id)), subscriber);
    }

    public Subscription setDictationCameraDiscernLog(Subscriber<? super JsonElement> subscriber, JsonObject data) {
        return subscribe(kekeService.jsonElement(req("setDictationCameraDiscernLog", "data", data)), subscriber);
    }

    public Subscription setMathCameraDiscernLog(Subscriber<? super ArrayList<PhotoResult>> subscriber, int page_index) {
        // This int overload borrows wordDictationHistory and returns PhotoResult items; the
        // JsonObject overload uses its own service call and returns a JsonElement.
        return subscribe(kekeService.wordDictationHistory(req("setMathCameraDiscernLog", "page_index", page_index)), subscriber);
    }

    public Subscription setRecordPublishByClass(Subscriber<? super JsonElement> subscriber, int record_id, String class_num) {
        return subscribe(kekeService.jsonElement(req("setRecordPublishByClass", "record_id", record_id, "class_num", class_num)), subscriber);
    }

    public Subscription syncHearLog(Subscriber<? super JsonElement> subscriber, JsonElement data) {
        // One of several log syncs through the generic jsonElement call, each sending its payload
        // under data.
        return subscribe(kekeService.jsonElement(req("syncHearLog", "data", data)), subscriber);
    }

    public Subscription syncOral2Log(Subscriber<? super JsonElement> subscriber, JsonElement data) {
        return subscribe(kekeService.jsonElement(req("syncOral2Log", "data", data)), subscriber);
    }

    public Subscription syncOral2LogClass(Subscriber<? super JsonElement> subscriber, JsonElement data) {
        return subscribe(kekeService.jsonElement(req("syncOral2LogClass", "data", data)), subscriber);
    }

    public Subscription syncOralLog(Subscriber<? super JsonElement> subscriber, JsonElement data) {
        return subscribe(kekeService.jsonElement(req("syncOralLog", "data", data)), subscriber);
    }

    public Subscription syncReciteWordLog(Subscriber<? super JsonElement> subscriber, JsonElement data) {
        return subscribe(kekeService.jsonElement(req("syncReciteWordLog", "data", data)), subscriber);
    }

    public Subscription syncReciteWordReviewLog(Subscriber<? super JsonElement> subscriber, JsonElement data) {
        return subscribe(kekeService.jsonElement(req("syncReciteWordReviewLog", "data", data)), subscriber);
    }

    public Subscription syncSentenceHomeworkLog(Subscriber<? super JsonElement> subscriber, JsonElement data) {
        return subscribe(kekeService.jsonElement(req("syncSentenceHomeworkLog", "data", data)), subscriber);
    }

    public Subscription syncSentenceLog(Subscriber<? super JsonElement> subscriber, JsonElement data) {
        return subscribe(kekeService.jsonElement(req("syncSentenceLog", "data", data)), subscriber);
    }

    public Subscription syncWordExamLog(Subscriber<? super JsonElement> subscriber, JsonElement data) {
        return subscribe(kekeService.jsonElement(req("syncWordExamLog", "data", data)), subscriber);
    }

    public Subscription syncWorkReciteWordLog(Subscriber<? super JsonElement> subscriber, JsonElement data) {
        return subscribe(kekeService.jsonElement(req("syncWorkReciteWordLog", "data", data)), subscriber);
    }

    public Subscription unBindOther(Subscriber<? super JsonElement> subscriber, int open_type) {
        return subscribe(kekeService.jsonElement(req("unBindOther", "open_type", open_type)), subscriber);
    }

    public Subscription uploadWriteWork(Subscriber<? super Object> subscriber, String hid, int two_unit_id) {
        return subscribe(kekeService.commonPost(req("uploadWriteWork", "hid", hid, "two_unit_id", two_unit_id)), subscriber);
    }

    public Subscription userUnreadMessagesNum(Subscriber<? super JsonElement> subscriber, int type) {
        return subscribe(kekeService.userUnreadMessagesNum(req("userUnreadMessagesNum", "type", type)), subscriber);
    }

    public <R> Subscription yuwenGetTextAnalysisList(Func1<? super YuWenArticleUnitOuter, ? extends R> func, Subscriber<? super R> subscriber, int book_id, int page_index) {
        // Same service call as yuwenGetTextPreviewList; only the action name differs.
        return subscribe(kekeService.getYuWenArticleUnitList(req("yuwenGetTextAnalysisList", "book_id", book_id, "page_index", page_index)), func, subscriber);
    }

    public <R> Subscription yuwenGetTextPreviewList(Func1<? super YuWenArticleUnitOuter, ? extends R> func, Subscriber<? super R> subscriber, int book_id, int page_index) {
        return subscribe(kekeService.getYuWenArticleUnitList(req("yuwenGetTextPreviewList", "book_id", book_id, "page_index", page_index)), func, subscriber);
    }

    public Subscription yuwenGettextreadexamloginfo(Subscriber<? super TextChildUnit> subscriber, String log_id) {
        // Borrows getTextReadDetail with a log_id key instead of book and unit ids.
        return subscribe(kekeService.getTextReadDetail(req("yuwenGettextreadexamloginfo", "log_id", log_id)), subscriber);
    }

    public Subscription yuwenSettextreadpraise(Subscriber<? super JsonElement> subscriber, String log_id) {
        return subscribe(kekeService.jsonElement(req("yuwenSettextreadpraise", "log_id", log_id)), subscriber);
    }

    public Subscription yuwenTextreadexamsort(Subscriber<? super RankActivity.ReadRankDetail> subscriber, int two_unit_id, int book_id) {
        // Data is the RankActivity.ReadRankDetail type.
        return subscribe(kekeService.yuwenTextreadexamsort(req("yuwenTextreadexamsort", "two_unit_id", two_unit_id, "book_id", book_id)), subscriber);
    }

    public Subscription addBookShare(Subscriber<? super Object> subscriber, int catid, int share_type) {
        return subscribe(kekeService.addBookShare(req("addBookShare", "catid", catid, "share_type", share_type)), subscriber);
    }

    public Subscription addTextBookHits(Subscriber<? super JsonElement> subscriber, int course_id, int level) {
        return subscribe(kekeService.addTextBookHits(req("addTextBookHits", "course_id", course_id, "level", level)), subscriber);
    }

    public Observable<List<AITrainingCategory>> aiGetTrainCategoryList() {
        // Returns a cold Observable with no schedulers set. The envelope is built and jsonParams
        // written now, but the request starts only on subscribe, on the subscribing thread unless
        // the caller adds subscribeOn.
        return data(kekeService.aiGetTrainCategoryList(req("aiGetTrainCategoryList")));
    }

    public Subscription articleFollowHistory(Subscriber<? super List<MingzhuFollowReadingHistory>> subscriber, String uid, int page_index) {
        return subscribe(kekeService.articleFollowHistory(req("articleFollowHistory", "uid", uid, "page_index", page_index)), subscriber);
    }

    public Subscription bindOther(Subscriber<? super JsonElement> subscriber, JsonElement info) {
        return subscribe(kekeService.jsonElement(req("bindOther", "info", info)), subscriber);
    }

    public Subscription cancelWordKnownWell(Subscriber<? super JsonElement> subscriber, String word) {
        return subscribe(kekeService.jsonElement(req("cancelWordKnownWell", "word", word)), subscriber);
    }

    public Subscription checkExcellAttendance(Subscriber<? super ExcellAttendanceEntity> subscriber, String catid) {
        return subscribe(kekeService.checkExcellAttendance(req("checkExcellAttendance", "catid", catid)), subscriber);
    }

    public Subscription cnModelComposition(Subscriber<? super CnModelComposition> subscriber, int two_unit_id, int book_id) {
        // as() gives the untyped reply the CnModelComposition type; a null Data stays null.
        return subscribe(as(kekeService.jsonElement(req("cnModelComposition", "two_unit_id", two_unit_id, "book_id", book_id)), new TypeToken<CnModelComposition>() {}), subscriber);
    }

    public Subscription cnSyncCompositionHome(Subscriber<? super CnCompositionHome> subscriber, int book_id, int page_index) {
        return subscribe(as(kekeService.jsonElement(req("cnSyncCompositionHome", "book_id", book_id, "page_index", page_index)), new TypeToken<CnCompositionHome>() {}), subscriber);
    }

    public Subscription commitDubbingHomeworkResult(Subscriber<? super Object> subscriber, String hid, int unit_id, int vid) {
        // Three values: hid, unit_id and vid.
        return subscribe(kekeService.commitDubbingHomeworkResult(req("commitDubbingHomeworkResult", "hid", hid, "unit_id", unit_id, "vid", vid)), subscriber);
    }

    public Subscription commitDubbingHomeworklog(Subscriber<? super ArrayList<String>> subscriber, JsonElement data) {
        return subscribe(kekeService.commitSyncTest(req("commitDubbingHomeworklog", "data", data)), subscriber);
    }

    public Subscription commitDubbingLog(Subscriber<? super ArrayList<String>> subscriber, JsonElement data) {
        return subscribe(kekeService.commitSyncTest(req("commitDubbingLog", "data", data)), subscriber);
    }

    public Subscription delArticleFollowLog(Subscriber<? super JsonElement> subscriber, ArrayList<String> ids) {
        return subscribe(kekeService.delArticleFollowLog(req("delArticleFollowLog", "ids", ids)), subscriber);
    }

    public Subscription deleteCnSyncError(Subscriber<? super Object> subscriber, int id) {
        // The id is an int here and a long in deleteSyncError; all three delete methods share one
        // service call.
        return subscribe(kekeService.deleteSyncError(req("deleteCnSyncError", "id", id)), subscriber);
    }

    public Subscription deleteMathSyncError(Subscriber<? super Object> subscriber, int id) {
        return subscribe(kekeService.deleteSyncError(req("deleteMathSyncError", "id", id)), subscriber);
    }

    public Subscription deleteSyncError(Subscriber<? super Object> subscriber, long id) {
        return subscribe(kekeService.deleteSyncError(req("deleteSyncError", "id", id)), subscriber);
    }

    public Subscription enPkRank(Subscriber<? super OralRankInfo> subscriber, int rank_type, int pk_type) {
        // Borrows getOralRank for its OralRankInfo reply, as mathKousuanRank and yuwenPkRank do.
        return subscribe(kekeService.getOralRank(req("enPkRank", "rank_type", rank_type, "pk_type", pk_type)), subscriber);
    }

    public Subscription exchangeCourse(Subscriber<? super VipExchangeHistoryEntity> subscriber, String code) {
        return subscribe(kekeService.exchangeCourse(req("exchangeCourse", "code", code)), subscriber);
    }

    public Subscription exchangeVip(Subscriber<? super VipExchangeHistoryEntity> subscriber, String code) {
        return subscribe(kekeService.exchangeVip(req("exchangeVip", "code", code)), subscriber);
    }

    public Observable<List<AITeacher>> getAIPartnerTrainingTeachers() {
        // Same service call as kekeAiGetTrainTeacherList, but returned as an unsubscribed
        // Observable under a different action name.
        return data(kekeService.kekeAiGetTrainTeacherList(req("getAIPartnerTrainingTeachers")));
    }

    public Subscription getAIStudyExamList(Subscriber<? super AIStudyPartHome> subscriber, int book_id, int unit_id, int part_id) {
        // Three ids in argument order; Data is an AIStudyPartHome.
        return subscribe(kekeService.getAIStudyExamList(req("getAIStudyExamList", "book_id", book_id, "unit_id", unit_id, "part_id", part_id)), subscriber);
    }

    public Subscription getAIStudyIndex(Subscriber<? super ArrayList<AIStudyHomeUnit>> subscriber, int book_id) {
        return subscribe(kekeService.getAIStudyIndex(req("getAIStudyIndex", "book_id", book_id)), subscriber);
    }

    public Subscription getAIStudyPkIndex(Subscriber<? super AIStudyPkHome> subscriber, int book_id, int level) {
        return subscribe(kekeService.getAIStudyPkIndex(req("getAIStudyPkIndex", "book_id", book_id, "level", level)), subscriber);
    }

    public Subscription getArticleContent(Subscriber<? super ArticleDetailsT34> subscriber, String news_id) {
        return subscribe(kekeService.getArticleContent(req("getArticleContent", "news_id", news_id)), subscriber);
    }

    public Subscription getArticleHandout(Subscriber<? super ExplainPoint> subscriber, String news_id) {
        return subscribe(kekeService.getArticleHandout(req("getArticleHandout", "news_id", news_id)), subscriber);
    }

    public Subscription getArticleWordLevelList(Subscriber<? super List<WordLevel>> subscriber, int level) {
        return subscribe(kekeService.getArticleWordLevelList(req("getArticleWordLevelList", "level", level)), subscriber);
    }

    public Subscription getBabyTopicCourseIndex(Subscriber<? super ArrayList<TopicCourse>> subscriber) {
        return subscribe(kekeService.getBabyTopicCourseIndex(req("getBabyTopicCourseIndex")), subscriber);
    }

    public Subscription getBabyTopicCourseList(Subscriber<? super ArrayList<ProgramMenu>> subscriber, int kind_id, int page_index) {
        return subscribe(kekeService.getBabyTopicCourseList(req("getBabyTopicCourseList", "kind_id", kind_id, "page_index", page_index)), subscriber);
    }

    public Subscription getBookAllWordsList(Subscriber<? super WordTableEntity> subscriber, int cid) {
        return subscribe(kekeService.getBookAllWordsList(req("getBookAllWordsList", "cid", cid)), subscriber);
    }

    public Subscription getBookFollowExamStatus(Subscriber<? super JsonElement> subscriber, int course_id) {
        return subscribe(kekeService.getBookFollowExamStatus(req("getBookFollowExamStatus", "course_id", course_id)), subscriber);
    }

    public Subscription getCarefullySentenceList(Subscriber<? super KewenJingtingDetail> subscriber, int book_id, int unit_id) {
        return subscribe(kekeService.getCarefullySentenceList(req("getCarefullySentenceList", "book_id", book_id, "unit_id", unit_id)), subscriber);
    }

    public Subscription getChineseBookDetailInfo(Subscriber<? super CourseBook> subscriber, int book_id) {
        // Borrows getBookDetailInfo with book_id instead of course_id and term.
        return subscribe(kekeService.getBookDetailInfo(req("getChineseBookDetailInfo", "book_id", book_id)), subscriber);
    }

    public Subscription getCityList(Subscriber<? super List<CityEntity>> subscriber) {
        return subscribe(kekeService.getCityList(req("getCityList")), subscriber);
    }

    public Subscription getCnPositionTopics(Subscriber<? super TopicTypeEntities> subscriber) {
        return subscribe(kekeService.getCnPositionTopics(req("getCnPositionTopics")), subscriber);
    }

    public Subscription getEnApplyPk(Subscriber<? super EnPkDetail> subscriber, int pk_type, int cid, int level) {
        // as() converts the untyped Data to EnPkDetail.
        return subscribe(as(kekeService.jsonElement(req("getEnApplyPk", "pk_type", pk_type, "cid", cid, "level", level)), new TypeToken<EnPkDetail>() {}), subscriber);
    }

    public Subscription getEnPkHome(Subscriber<? super MathPkHomeEntity> subscriber, int pk_type) {
        // Borrows getMathPkHome, as getYuwenPkHome does.
        return subscribe(kekeService.getMathPkHome(req("getEnPkHome", "pk_type", pk_type)), subscriber);
    }

    public Subscription getEnPkRules(Subscriber<? super PkRuler> subscriber, int pk_type) {
        return subscribe(kekeService.getMathPkRuler(req("getEnPkRules", "pk_type", pk_type)), subscriber);
    }

    public <R> Subscription getExcellentSpellExam(Func1<? super ArrayList<PhonicsEntity>, ? extends R> func, Subscriber<? super R> subscriber, String id) {
        return subscribe(kekeService.getExcellentSpellExam(req("getExcellentSpellExam", "id", id)), func, subscriber);
    }

    public Subscription getInteracteTestCoins(Subscriber<? super AwardResultEntity> subscriber, int coins, int type, String title, String catid, String news_id) {
        // Borrows getAwardsResult with coins, type, title, catid and news_id.
        return subscribe(kekeService.getAwardsResult(req("getInteracteTestCoins", "coins", coins, "type", type, "title", title, "catid", catid, "news_id", news_id)), subscriber);
    }

    public Subscription getInteracteTestQuestions(Subscriber<? super InteractiveQuestionsEntity> subscriber, String catid, String news_id) {
        // as() converts the untyped Data to InteractiveQuestionsEntity.
        return subscribe(as(kekeService.jsonElement(req("getInteracteTestQuestions", "catid", catid, "news_id", news_id)), new TypeToken<InteractiveQuestionsEntity>() {}), subscriber);
    }

    public Subscription getIsOrder(Subscriber<? super OrderHasEntity> subscriber) {
        return subscribe(kekeService.getIsOrder(req("getIsOrder")), subscriber);
    }

    public Subscription getListenReadIndex(Subscriber<? super ListenReadHomeData> subscriber) {
        return subscribe(kekeService.getListenReadIndex(req("getListenReadIndex")), subscriber);
    }

    public Subscription getListenReadList(Subscriber<? super ListenReadListData> subscriber, int cate_id, int page_index) {
        return subscribe(as(kekeService.jsonElement(req("getListenReadList", "cate_id", cate_id, "page_index", page_index)), new TypeToken<ListenReadListData>() {}), subscriber);
    }

    public Subscription getMathPkDetail(Subscriber<? super MathDetail> subscriber, int grade, int book_id, int pk_type) {
        return subscribe(kekeService.getMathPkDetail(req("getMathPkDetail", "grade", grade, "book_id", book_id, "pk_type", pk_type)), subscriber);
    }

    public Subscription getMathPkHome(Subscriber<? super MathPkHomeEntity> subscriber, int pk_type) {
        return subscribe(kekeService.getMathPkHome(req("getMathPkHome", "pk_type", pk_type)), subscriber);
    }

    public Subscription getMathPkRuler(Subscriber<? super PkRuler> subscriber, int pk_type) {
        return subscribe(kekeService.getMathPkRuler(req("getMathPkRuler", "pk_type", pk_type)), subscriber);
    }

    public Subscription getMergeOralconfirmLog(Subscriber<? super Object> subscriber) {
        return subscribe(kekeService.getMergeOralconfirmLog(req("getMergeOralconfirmLog")), subscriber);
    }

    public Subscription getMergeRecordWork(Subscriber<? super Object> subscriber) {
        return subscribe(kekeService.getMergeRecordWork(req("getMergeRecordWork")), subscriber);
    }

    public Subscription getMergeSynctestAndErrorBookLog(Subscriber<? super Object> subscriber) {
        return subscribe(kekeService.getMergeSynctestAndErrorBookLog(req("getMergeSynctestAndErrorBookLog")), subscriber);
    }

    public Subscription getMergeUserClass(Subscriber<? super Object> subscriber) {
        return subscribe(kekeService.getMergeUserClass(req("getMergeUserClass")), subscriber);
    }

    public Subscription getMergeWordTestAndWordBookLog(Subscriber<? super Object> subscriber) {
        return subscribe(kekeService.getMergeWordTestAndWordBookLog(req("getMergeWordTestAndWordBookLog")), subscriber);
    }

    public Subscription getMornigReadingHomeData(Subscriber<? super MorningReadingHome> subscriber, int page_index, String order) {
        return subscribe(kekeService.getMornigReadingHomeData(req("getMornigReadingHomeData", "page_index", page_index, "order", order)), subscriber);
    }

    public Subscription getNewHomeData(Subscriber<? super EnglishHomeEntity> subscriber, int level, int cid) {
        return subscribe(as(kekeService.jsonElement(req("getNewHomeData", "level", level, "cid", cid)), new TypeToken<EnglishHomeEntity>() {}), subscriber);
    }

    public Subscription getPdfResourceFileUrl(Subscriber<? super JsonElement> subscriber, int id) {
        return subscribe(kekeService.getPdfResourceFileUrl(req("getPdfResourceFileUrl", "id", id)), subscriber);
    }

    public Subscription getPkIndex(Subscriber<? super List<PkHomeEntity>> subscriber, int cid) {
        return subscribe(kekeService.getPkIndex(req("getPkIndex", "cid", cid)), subscriber);
    }

    public Subscription getReadTrainningContentList(Subscriber<? super ArrayList<ReadTrainEntity.UnitInfoBean.ChildBean>> subscriber, int unitid, int page_index, int page_size) {
        // The TypeToken keeps the nested generic list type, which plain Class objects cannot
        // express.
        return subscribe(as(kekeService.jsonElement(req("getReadTrainningContentList", "unitid", unitid, "page_index", page_index, "page_size", page_size)), new TypeToken<ArrayList<ReadTrainEntity.UnitInfoBean.ChildBean>>() {}), subscriber);
    }

    public Subscription getReciteWordHomeData(Subscriber<? super ReciteWordHomeData> subscriber, int cid) {
        return subscribe(kekeService.getReciteWordHomeData(req("getReciteWordHomeData", "cid", cid)), subscriber);
    }

    public Subscription getScholarshipDetail(Subscriber<? super ArrayList<AwardDetailEntity>> subscriber, int page_index) {
        return subscribe(kekeService.getScholarshipDetail(req("getScholarshipDetail", "page_index", page_index)), subscriber);
    }

    public Subscription getStrokesHomeDetailData(Subscriber<? super List<YuWenStrokeInfoEntity>> subscriber, int book_id, int two_unit_id) {
        return subscribe(kekeService.getStrokesHomeDetailData(req("getStrokesHomeDetailData", "book_id", book_id, "two_unit_id", two_unit_id)), subscriber);
    }

    public Subscription getStudySignInfo(Subscriber<? super JsonElement> subscriber) {
        return subscribe(kekeService.jsonElement(req("getStudySignInfo")), subscriber);
    }

    public Subscription getSyncMenuList(Subscriber<? super List<MyCollectionEntity>> subscriber, int page_index) {
        return subscribe(kekeService.getSyncMenuList(req("getSyncMenuList", "page_index", page_index)), subscriber);
    }

    public Subscription getTaskCenterList(Subscriber<? super TaskCenterEntity> subscriber) {
        return subscribe(kekeService.getTaskCenterList(req("getTaskCenterList")), subscriber);
    }

    public Subscription getTeachingBooks(Subscriber<? super ArrayList<EnglishPressBooks>> subscriber, int subject) {
        // as() converts the untyped Data to a list of EnglishPressBooks.
        return subscribe(as(kekeService.jsonElement(req("getTeachingBooks", "subject", subject)), new TypeToken<ArrayList<EnglishPressBooks>>() {}), subscriber);
    }

    public Subscription getTextReadGetAiStudyWordsList(Subscriber<? super ArrayList<WordSpeedRememberHome>> subscriber, int book_id, int section_id) {
        return subscribe(kekeService.getTextReadGetAiStudyWordsList(req("getTextReadGetAiStudyWordsList", "book_id", book_id, "section_id", section_id)), subscriber);
    }

    public Subscription getTotalReciteWordsStatistics(Subscriber<? super ReciteWordStatistics> subscriber) {
        return subscribe(kekeService.getTotalReciteWordsStatistics(req("getTotalReciteWordsStatistics")), subscriber);
    }

    public Subscription getTrainModelAnswer(Subscriber<? super JsonElement> subscriber, JsonObject params) {
        return subscribe(kekeService.getTrainModelAnswer(req("getTrainModelAnswer", "params", params)), subscriber);
    }

    public Subscription getUserCenterPeiYinLists(Subscriber<? super ArrayList<UnitDetail>> subscriber, String user_id, int page_index) {
        return subscribe(kekeService.getUserCenterPeiYinLists(req("getUserCenterPeiYinLists", "user_id", user_id, "page_index", page_index)), subscriber);
    }

    public Subscription getUserZoneDynamic(Subscriber<? super ArrayList<UserZoneDynamic>> subscriber, String uid, int page_index) {
        return subscribe(kekeService.getUserZoneDynamic(req("getUserZoneDynamic", "uid", uid, "page_index", page_index)), subscriber);
    }

    public Subscription getUserZoneDynamic2(Subscriber<? super ArrayList<UserZoneDynamic>> subscriber, int grade, int page_index) {
        return subscribe(kekeService.getUserZoneDynamic2(req("getUserZoneDynamic2", "grade", grade, "page_index", page_index)), subscriber);
    }

    public Subscription getUserZoneInfo(Subscriber<? super UserZoneInfo> subscriber, String uid) {
        return subscribe(kekeService.getUserZoneInfo(req("getUserZoneInfo", "uid", uid)), subscriber);
    }

    public Subscription getUserZoneLuyin(Subscriber<? super ArrayList<UserZoneLuyin>> subscriber, String uid, int page_index) {
        return subscribe(kekeService.getUserZoneLuyin(req("getUserZoneLuyin", "uid", uid, "page_index", page_index)), subscriber);
    }

    public Subscription getUserZonePeiyin(Subscriber<? super ArrayList<UserZonePeiyin>> subscriber, String uid, int page_index) {
        return subscribe(kekeService.getUserZonePeiyin(req("getUserZonePeiyin", "uid", uid, "page_index", page_index)), subscriber);
    }

    public Subscription getUserZoneProject(Subscriber<? super ArrayList<UserZoneProject>> subscriber, String uid, int page_index) {
        return subscribe(kekeService.getUserZoneProject(req("getUserZoneProject", "uid", uid, "page_index", page_index)), subscriber);
    }

    public Subscription getVoiceUrls(Subscriber<? super VoiceUrlsEntity> subscriber) {
        return subscribe(kekeService.getVoiceUrls(req("getVoiceUrls")), subscriber);
    }

    public Subscription getVoucherOrderInfo(Subscriber<? super JsonElement> subscriber, String course_id, int price, String coupons_id, int order_type) {
        return subscribe(kekeService.getVoucherOrderInfo(req("getVoucherOrderInfo", "course_id", course_id, "price", price, "coupons_id", coupons_id, "order_type", order_type)), subscriber);
    }

    public Subscription getWordBookChapterList(Subscriber<? super List<ChapterEntity>> subscriber, int cid) {
        return subscribe(kekeService.getWordBookChapterList(req("getWordBookChapterList", "cid", cid)), subscriber);
    }

    public Subscription getWordDetail(Subscriber<? super WordDetail> subscriber, String word, int cid, int sid) {
        return subscribe(kekeService.getWordDetail(req("getWordDetail", "word", word, "cid", cid, "sid", sid)), subscriber);
    }

    public Subscription getWordTrainingCategoryList(Subscriber<? super WordTrainingCateHome> subscriber, int cid) {
        return subscribe(kekeService.getWordTrainingCategoryList(req("getWordTrainingCategoryList", "cid", cid)), subscriber);
    }

    public Subscription getWordTrainingExamList(Subscriber<? super List<QuestionEntity>> subscriber, int cid, int train_type, int num, int[] exam_type, int type) {
        // The int array goes in as one value under exam_type, between num and type.
        return subscribe(kekeService.getWordTrainingExamList(req("getWordTrainingExamList", "cid", cid, "train_type", train_type, "num", num, "exam_type", exam_type, "type", type)), subscriber);
    }

    public Subscription getWordTrainingIndex(Subscriber<? super TrainHomeEntity> subscriber, int cid, int train_type, int[] exam_types) {
        // Here the array key is exam_types, plural.
        return subscribe(kekeService.getWordTrainingIndex(req("getWordTrainingIndex", "cid", cid, "train_type", train_type, "exam_types", exam_types)), subscriber);
    }

    public Subscription getWordsReviewExamList(Subscriber<? super List<QuestionCategory>> subscriber, JsonObject params) {
        return subscribe(kekeService.getWordsReviewExamList(req("getWordsReviewExamList", "params", params)), subscriber);
    }

    public List<QuestionCategory> getWordsReviewExamList(JsonObject params) {
        // Blocking twin of the async method above: same action and keys, but the result is
        // returned on this thread, and null covers every failure.
        return blocking(kekeService.getWordsReviewExamList(req("getWordsReviewExamList", "params", params)));
    }

    public Subscription getWordsReviewList(Subscriber<? super List<ReciteWord>> subscriber, int cid) {
        return subscribe(kekeService.getWordsReviewList(req("getWordsReviewList", "cid", cid)), subscriber);
    }

    public Subscription getWordsListByPart(Subscriber<? super List<ReciteWord>> subscriber, int cid, int unitid, int partid, int type) {
        return subscribe(kekeService.getWordsListByPart(req("getWordsListByPart", "cid", cid, "unitid", unitid, "partid", partid, "type", type)), subscriber);
    }

    public Subscription getQuestionListByPart(Subscriber<? super List<QuestionCategory>> subscriber, int cid, int unitid, int partid, int type) {
        return subscribe(kekeService.getQuestionListByPart(req("getQuestionListByPart", "cid", cid, "unitid", unitid, "partid", partid, "type", type)), subscriber);
    }

    public Subscription submitWordsTestLog(Subscriber<? super List<TestResultSubmit>> subscriber, TestLog log) {
        // The whole TestLog object is the value of log.
        return subscribe(kekeService.submitWordsTestLog(req("submitWordsTestLog", "log", log)), subscriber);
    }

    public Subscription getTodayReviewWordsStatistics(Subscriber<? super List<ChartItemData>> subscriber, int cid) {
        return subscribe(kekeService.getTodayReviewWordsStatistics(req("getTodayReviewWordsStatistics", "cid", cid)), subscriber);
    }

    public Subscription getYuWenHomeData(Subscriber<? super YuWenHomeNetEntity> subscriber, int level, int book_id, int type) {
        return subscribe(kekeService.getYuWenHomeData(req("getYuWenHomeData", "level", level, "book_id", book_id, "type", type)), subscriber);
    }

    public Subscription getYuWenHomeData2(Subscriber<? super YuwenHome2> subscriber, int level, int book_id) {
        return subscribe(kekeService.getYuWenHomeData2(req("getYuWenHomeData2", "level", level, "book_id", book_id)), subscriber);
    }

    public Subscription getYuwenApplyPk(Subscriber<? super YuwenPkDetail> subscriber, int pk_type, int grade) {
        // as() converts the untyped Data to YuwenPkDetail.
        return subscribe(as(kekeService.jsonElement(req("getYuwenApplyPk", "pk_type", pk_type, "grade", grade)), new TypeToken<YuwenPkDetail>() {}), subscriber);
    }

    public Subscription getYuwenPkHome(Subscriber<? super MathPkHomeEntity> subscriber, int pk_type) {
        return subscribe(kekeService.getMathPkHome(req("getYuwenPkHome", "pk_type", pk_type)), subscriber);
    }

    public Subscription getYuwenPkRules(Subscriber<? super PkRuler> subscriber, int pk_type) {
        return subscribe(kekeService.getMathPkRuler(req("getYuwenPkRules", "pk_type", pk_type)), subscriber);
    }

    public Subscription kekeAIGetEnToCnInfo(Subscriber<? super JsonElement> subscriber, String text) {
        return subscribe(kekeService.kekeAIGetEnToCnInfo(req("kekeAIGetEnToCnInfo", "text", text)), subscriber);
    }

    public Subscription kekeAIGetEnglishToSpeech(Subscriber<? super DianduVoiceEntity> subscriber, String text, int accent) {
        return subscribe(kekeService.kekeAIGetEnglishToSpeech(req("kekeAIGetEnglishToSpeech", "text", text, "accent", accent)), subscriber);
    }

    public Subscription kekeAiGetAudioRecognitionInfo(Subscriber<? super JsonElement> subscriber, String audio, int size, int type) {
        // The audio string and its size go in together, followed by type.
        return subscribe(kekeService.kekeAiGetAudioRecognitionInfo(req("kekeAiGetAudioRecognitionInfo", "audio", audio, "size", size, "type", type)), subscriber);
    }

    public Subscription kekeAiGetTrainCustomerTime(Subscriber<? super JsonElement> subscriber) {
        return subscribe(kekeService.kekeAiGetTrainCustomerTime(req("kekeAiGetTrainCustomerTime")), subscriber);
    }

    public Subscription kekeAiGetTrainDialogList(Subscriber<? super ChatItem> subscriber, JsonObject params) {
        return subscribe(kekeService.kekeAiGetTrainDialogList(req("kekeAiGetTrainDialogList", "params", params)), subscriber);
    }

    public Subscription kekeAiGetTrainGrammarCorrect(Subscriber<? super JsonElement> subscriber, String text, int sse) {
        return subscribe(kekeService.kekeAiGetTrainGrammarCorrect(req("kekeAiGetTrainGrammarCorrect", "text", text, "sse", sse)), subscriber);
    }

    public Subscription kekeAiGetTrainRandTopic(Subscriber<? super AITrainingSceneDetail> subscriber) {
        // Borrows kekeAiGetTrainUserDefineTopic with no content key, under its own action name.
        return subscribe(kekeService.kekeAiGetTrainUserDefineTopic(req("kekeAiGetTrainRandTopic")), subscriber);
    }

    public Subscription kekeAiGetTrainRecommendAtionList(Subscriber<? super JsonElement> subscriber, JsonObject params) {
        return subscribe(kekeService.kekeAiGetTrainRecommendAtionList(req("kekeAiGetTrainRecommendAtionList", "params", params)), subscriber);
    }

    public Subscription kekeAiGetTrainSentenceList(Subscriber<? super List<AITrainingHighFrequencySentence>> subscriber, int topic_id) {
        return subscribe(kekeService.kekeAiGetTrainSentenceList(req("kekeAiGetTrainSentenceList", "topic_id", topic_id)), subscriber);
    }

    public Subscription kekeAiGetTrainTeacherList(Subscriber<? super List<AITeacher>> subscriber) {
        return subscribe(kekeService.kekeAiGetTrainTeacherList(req("kekeAiGetTrainTeacherList")), subscriber);
    }

    public Subscription kekeAiGetTrainTestList(Subscriber<? super List<AITrainingHistory>> subscriber, int page_index) {
        return subscribe(kekeService.kekeAiGetTrainTestList(req("kekeAiGetTrainTestList", "page_index", page_index)), subscriber);
    }

    public Subscription kekeAiGetTrainTestLogDetail(Subscriber<? super AITrainingResult> subscriber, String log_id) {
        return subscribe(kekeService.kekeAiGetTrainTestLogDetail(req("kekeAiGetTrainTestLogDetail", "log_id", log_id)), subscriber);
    }

    public Subscription kekeAiGetTrainTextAudio(Subscriber<? super JsonElement> subscriber, int tid, String text) {
        return subscribe(kekeService.kekeAiGetTrainTextAudio(req("kekeAiGetTrainTextAudio", "tid", tid, "text", text)), subscriber);
    }

    public Subscription kekeAiGetTrainTopicInfo(Subscriber<? super AITrainingSceneDetail> subscriber, int topic_id) {
        return subscribe(kekeService.kekeAiGetTrainTopicInfo(req("kekeAiGetTrainTopicInfo", "topic_id", topic_id)), subscriber);
    }

    public Observable<List<AITrainingSceneItem>> kekeAiGetTrainTopicList(int catid, int page_index) {
        // Unsubscribed Observable like aiGetTrainCategoryList; paging uses page_index.
        return data(kekeService.kekeAiGetTrainTopicList(req("kekeAiGetTrainTopicList", "catid", catid, "page_index", page_index)));
    }

    public Subscription kekeAiGetTrainUsageBetter(Subscriber<? super JsonElement> subscriber, String text, int sse) {
        return subscribe(kekeService.kekeAiGetTrainUsageBetter(req("kekeAiGetTrainUsageBetter", "text", text, "sse", sse)), subscriber);
    }

    public Subscription kekeAiGetTrainUsageScore(Subscriber<? super JsonElement> subscriber, String text) {
        return subscribe(kekeService.kekeAiGetTrainUsageScore(req("kekeAiGetTrainUsageScore", "text", text)), subscriber);
    }

    public Subscription kekeAiGetTrainUserDefineTopic(Subscriber<? super AITrainingSceneDetail> subscriber, String content) {
        return subscribe(kekeService.kekeAiGetTrainUserDefineTopic(req("kekeAiGetTrainUserDefineTopic", "content", content)), subscriber);
    }

    public Subscription kekeAiGetTrainUserSentenceInfo(Subscriber<? super JsonElement> subscriber, int topic_id) {
        return subscribe(kekeService.jsonElement(req("kekeAiGetTrainUserSentenceInfo", "topic_id", topic_id)), subscriber);
    }

    public Subscription kekeAiSetTrainTestLog(Subscriber<? super JsonElement> subscriber, JsonObject params) {
        return subscribe(kekeService.kekeAiSetTrainTestLog(req("kekeAiSetTrainTestLog", "params", params)), subscriber);
    }

    public Subscription kekeAiSetTrainUserSentenceLog(Subscriber<? super JsonElement> subscriber, int topic_id) {
        return subscribe(kekeService.jsonElement(req("kekeAiSetTrainUserSentenceLog", "topic_id", topic_id)), subscriber);
    }

    public Subscription kekeFuliClick(Subscriber<? super JsonElement> subscriber, String type) {
        return subscribe(kekeService.kekeFuliClick(req("kekeFuliClick", "type", type)), subscriber);
    }

    public Subscription mathHomeResourceIndex(Subscriber<? super List<Resource>> subscriber, int course_id) {
        // as() converts the untyped Data to a list of Resource.
        return subscribe(as(kekeService.jsonElement(req("mathHomeResourceIndex", "course_id", course_id)), new TypeToken<List<Resource>>() {}), subscriber);
    }

    public Subscription mathKousuanRank(Subscriber<? super OralRankInfo> subscriber, int rank_type, int pk_type) {
        return subscribe(kekeService.getOralRank(req("mathKousuanRank", "rank_type", rank_type, "pk_type", pk_type)), subscriber);
    }

    public Subscription myCourses(Subscriber<? super ArrayList<ProgramMenu>> subscriber, int type, int page_index) {
        return subscribe(kekeService.myCourses(req("myCourses", "type", type, "page_index", page_index)), subscriber);
    }

    public Subscription courseExchangeHistory(Subscriber<? super List<ProgramMenu>> subscriber, int page_index) {
        return subscribe(kekeService.courseExchangeHistory(req("courseExchangeHistory", "page_index", page_index)), subscriber);
    }

    public Subscription pictureBookAddRecord(Subscriber<? super ArrayList<Integer>> subscriber, JsonElement data) {
        return subscribe(kekeService.pictureBookAddRecord(req("pictureBookAddRecord", "data", data)), subscriber);
    }

    public Subscription pictureBookAddRecordByClass(Subscriber<? super ArrayList<ResultSid>> subscriber, JsonElement data) {
        // as() converts the untyped Data to a list of ResultSid.
        return subscribe(as(kekeService.jsonElement(req("pictureBookAddRecordByClass", "data", data)), new TypeToken<ArrayList<ResultSid>>() {}), subscriber);
    }

    public Subscription praiseProgramComment(Subscriber<? super JsonElement> subscriber, int type, String id) {
        return subscribe(kekeService.praiseProgramComment(req("praiseProgramComment", "type", type, "id", id)), subscriber);
    }

    public Subscription readSetArticleFollownewLog(Subscriber<? super List<SpeechResultId>> subscriber, JsonArray data) {
        return subscribe(kekeService.readSetArticleFollownewLog(req("readSetArticleFollownewLog", "data", data)), subscriber);
    }

    public Subscription setEnPkLog(Subscriber<? super PkCommitResult> subscriber, int pk_type, JsonElement data) {
        // pk_type comes before data, while setMathPkLog takes and sends them in the opposite
        // order.
        return subscribe(kekeService.setMathPkLog(req("setEnPkLog", "pk_type", pk_type, "data", data)), subscriber);
    }

    public Subscription setErrorCorrect(Subscriber<? super JsonElement> subscriber, int newsid, String url, String content, int flag, Integer number, int classtype) {
        // number is an Integer, so a null stays a null map value between flag and classtype.
        return subscribe(kekeService.setErrorCorrect(req("setErrorCorrect", "newsid", newsid, "url", url, "content", content, "flag", flag, "number", number, "classtype", classtype)), subscriber);
    }

    public Subscription setMathPkLog(Subscriber<? super PkCommitResult> subscriber, JsonElement data, int pk_type) {
        return subscribe(kekeService.setMathPkLog(req("setMathPkLog", "data", data, "pk_type", pk_type)), subscriber);
    }

    public Subscription setRecordPublish(Subscriber<? super JsonElement> subscriber, int record_id) {
        return subscribe(kekeService.setRecordPublish(req("setRecordPublish", "record_id", record_id)), subscriber);
    }

    public Subscription setResourceFileDownload(Subscriber<? super JsonElement> subscriber, int id) {
        return subscribe(kekeService.jsonElement(req("setResourceFileDownload", "id", id)), subscriber);
    }

    public Subscription setWordKnownWell(Subscriber<? super JsonElement> subscriber, String word) {
        return subscribe(kekeService.setWordKnownWell(req("setWordKnownWell", "word", word)), subscriber);
    }

    public Subscription setWordsTrainingExamLog(Subscriber<? super List<TestResultSubmit>> subscriber, TestLog log) {
        return subscribe(kekeService.setWordsTrainingExamLog(req("setWordsTrainingExamLog", "log", log)), subscriber);
    }

    public Subscription setYuwenPkLog(Subscriber<? super PkCommitResult> subscriber, int pk_type, JsonElement data) {
        return subscribe(kekeService.setMathPkLog(req("setYuwenPkLog", "pk_type", pk_type, "data", data)), subscriber);
    }

    public Subscription shareGetVipClick(Subscriber<? super JsonElement> subscriber, int id) {
        return subscribe(kekeService.shareGetVipClick(req("shareGetVipClick", "id", id)), subscriber);
    }

    public Subscription shareGetVipData(Subscriber<? super ShareGetVipEntity> subscriber) {
        return subscribe(kekeService.shareGetVipData(req("shareGetVipData")), subscriber);
    }

    public Subscription submitWordsReviewTestLog(Subscriber<? super List<TestResultSubmit>> subscriber, JsonElement data) {
        // Borrows setWordsTrainingExamLog but sends the payload under data instead of log.
        return subscribe(kekeService.setWordsTrainingExamLog(req("submitWordsReviewTestLog", "data", data)), subscriber);
    }

    public Subscription taskCenterSignIn(Subscriber<? super JsonElement> subscriber, int type) {
        return subscribe(kekeService.taskCenterSignIn(req("taskCenterSignIn", "type", type)), subscriber);
    }

    public Subscription textReadGetAiStudyGold(Subscriber<? super JsonElement> subscriber, int book_id, int unit_top_id, int learn_top_id) {
        return subscribe(kekeService.textReadGetAiStudyGold(req("textReadGetAiStudyGold", "book_id", book_id, "unit_top_id", unit_top_id, "learn_top_id", learn_top_id)), subscriber);
    }

    public Subscription textReadGetImageOcrNumInfo(Subscriber<? super JsonElement> subscriber) {
        return subscribe(kekeService.textReadGetImageOcrNumInfo(req("textReadGetImageOcrNumInfo")), subscriber);
    }

    public Subscription textReadSetAiStudyWordsLog(Subscriber<? super JsonElement> subscriber, JsonElement logs) {
        return subscribe(kekeService.textReadSetAiStudyWordsLog(req("textReadSetAiStudyWordsLog", "logs", logs)), subscriber);
    }

    public Subscription textReadSetBookTextFollowLog(Subscriber<? super List<String>> subscriber, JsonArray data) {
        return subscribe(kekeService.textReadSetBookTextFollowLog(req("textReadSetBookTextFollowLog", "data", data)), subscriber);
    }

    public Subscription translate(Subscriber<? super JsonElement> subscriber, String text, int type) {
        return subscribe(kekeService.translate(req("translate", "text", text, "type", type)), subscriber);
    }

    public Subscription vipExchangeHistory(Subscriber<? super List<VipExchangeHistoryEntity>> subscriber, int page_index) {
        return subscribe(kekeService.vipExchangeHistory(req("vipExchangeHistory", "page_index", page_index)), subscriber);
    }

    public Subscription wordFollowReadingSubmitScore(Subscriber<? super JsonObject> subscriber, JsonObject params) {
        // as() with a JsonObject TypeToken checks that Data is an object.
        return subscribe(as(kekeService.jsonElement(req("wordFollowReadingSubmitScore", "params", params)), new TypeToken<JsonObject>() {}), subscriber);
    }

    public Subscription wordFollowReadingUnitList(Subscriber<? super ArrayList<WordFollowReadingUnitEntity>> subscriber, String book_id) {
        return subscribe(kekeService.wordFollowReadingUnitList(req("wordFollowReadingUnitList", "book_id", book_id)), subscriber);
    }

    public Subscription wxAccessToken(Subscriber<? super JsonElement> subscriber, String code) {
        return subscribe(kekeService.wxAccessToken(req("wxAccessToken", "code", code)), subscriber);
    }

    public Subscription yuwenPkRank(Subscriber<? super OralRankInfo> subscriber, int rank_type, int pk_type) {
        return subscribe(kekeService.getOralRank(req("yuwenPkRank", "rank_type", rank_type, "pk_type", pk_type)), subscriber);
    }

    public <R> Subscription getMathSyncTrainingList(Func1<? super ArrayList<MathTestEntity>, ? extends R> func, Subscriber<? super R> subscriber, int two_unit_id, int fromid, int level) {
        return subscribe(kekeService.getMathSyncTrainingList(req("getMathSyncTrainingList", "two_unit_id", two_unit_id, "fromid", fromid, "level", level)), func, subscriber);
    }

    public <R> Subscription getRextReadUnitList(Func1<? super ReadUnitOuter, ? extends R> func, Subscriber<? super R> subscriber, int book_id, int page_index) {
        return subscribe(kekeService.getRextReadUnitList(req("getRextReadUnitList", "book_id", book_id, "page_index", page_index)), func, subscriber);
    }

    public Subscription customerContentcheck(Subscriber<? super JsonElement> subscriber, String content, int type) {
        return subscribe(kekeService.customerContentcheck(req("customerContentcheck", "content", content, "type", type)), subscriber);
    }

    public Subscription getAwardsResult(Subscriber<? super AwardResultEntity> subscriber, int type, String catid, String id, String desc) {
        // The first three overloads differ only in trailing ints, so adding or dropping an
        // argument silently changes which keys are sent.
        return subscribe(kekeService.getAwardsResult(req("getAwardsResult", "type", type, "catid", catid, "id", id, "desc", desc)), subscriber);
    }

    public Subscription getAwardsResult(Subscriber<? super AwardResultEntity> subscriber, int type, String category_id, String news_id, String title, int right_num) {
        // Uses category_id and news_id, not catid and id.
        return subscribe(kekeService.getAwardsResult(req("getAwardsResult", "type", type, "category_id", category_id, "news_id", news_id, "title", title, "right_num", right_num)), subscriber);
    }

    public Subscription getAwardsResult(Subscriber<? super AwardResultEntity> subscriber, int type, String catid, String id, String two_unit_name, int gold_num, int level) {
        // Adds two_unit_name, gold_num and level.
        return subscribe(kekeService.getAwardsResult(req("getAwardsResult", "type", type, "catid", catid, "id", id, "two_unit_name", two_unit_name, "gold_num", gold_num, "level", level)), subscriber);
    }

    public Subscription getAwardsResult(Subscriber<? super AwardResultEntity> subscriber, int task_id) {
        // Sends only task_id.
        return subscribe(kekeService.getAwardsResult(req("getAwardsResult", "task_id", task_id)), subscriber);
    }

    public Subscription getBabySynmenuList(Subscriber<? super GradeTop> subscriber, int type, int level, int page_index) {
        return subscribe(kekeService.getBabySynmenuList(req("getBabySynmenuList", "type", type, "level", level, "page_index", page_index)), subscriber);
    }

    public Subscription getBabyWordMenuList(Subscriber<? super ProgramTop> subscriber, int type, int level, int page_index) {
        return subscribe(kekeService.getBabyWordMenuList(req("getBabyWordMenuList", "type", type, "level", level, "page_index", page_index)), subscriber);
    }

    public Subscription getBookVideoRank(Subscriber<? super OralRankInfo> subscriber, int book_id, int unit_id, int vid, int search_type, int page_index) {
        return subscribe(kekeService.getBookVideoRank(req("getBookVideoRank", "book_id", book_id, "unit_id", unit_id, "vid", vid, "search_type", search_type, "page_index", page_index)), subscriber);
    }

    public Subscription getEnCompositionUnitTop(Subscriber<? super ArrayList<CompositionUnitTop>> subscriber, int book_id, int term) {
        return subscribe(kekeService.getEnCompositionUnitTop(req("getEnCompositionUnitTop", "book_id", book_id, "term", term)), subscriber);
    }

    public Subscription getExamRankInfo(Subscriber<? super Map<String, Integer>> subscriber, int point, int three_unit_id) {
        return subscribe(kekeService.getExamRankInfo(req("getExamRankInfo", "point", point, "three_unit_id", three_unit_id)), subscriber);
    }

    public Subscription getGuideIndex(Subscriber<? super GuideIndexEntity> subscriber, int level) {
        return subscribe(kekeService.getGuideIndex(req("getGuideIndex", "level", level)), subscriber);
    }

    public Subscription getNewsKeyWord(Subscriber<? super ArrayList<NewWordEntity>> subscriber, String article_id, int type) {
        return subscribe(kekeService.getNewsKeyWord(req("getNewsKeyWord", "article_id", article_id, "type", type)), subscriber);
    }

    public Subscription getProgramDetail(Subscriber<? super ArrayList<PDetailEntity>> subscriber, String key_word, int page_index, int page_size, Integer catid) {
        return subscribe(kekeService.getProgramDetail(req("getProgramDetail", "key_word", key_word, "page_index", page_index, "page_size", page_size, "catid", catid)), subscriber);
    }

    public Subscription getReadClassList(Subscriber<? super List<Grade>> subscriber, int flag) {
        return subscribe(kekeService.getReadClassList(req("getReadClassList", "flag", flag)), subscriber);
    }

    public Subscription getReadCourseList(Subscriber<? super List<Books>> subscriber, int class_id, int press_id, int type) {
        return subscribe(kekeService.getReadCourseList(req("getReadCourseList", "class_id", class_id, "press_id", press_id, "type", type)), subscriber);
    }

    public Subscription getUserGradleLevel(Subscriber<? super GradleLevelEntity> subscriber, int level) {
        return subscribe(kekeService.getUserGradleLevel(req("getUserGradleLevel", "level", level)), subscriber);
    }

    public Subscription getVipUpgrade(Subscriber<? super VipUpgradeInfo> subscriber, int type, int id) {
        return subscribe(kekeService.getVipUpgrade(req("getVipUpgrade", "type", type, "id", id)), subscriber);
    }

    public Subscription getWXOrderInfo(Subscriber<? super WeChatPayReq> subscriber, int type, int id) {
        return subscribe(kekeService.getWXOrderInfo(req("getWXOrderInfo", "type", type, "id", id)), subscriber);
    }

    public Subscription getWXOrderInfo(Subscriber<? super WeChatPayReq> subscriber, int type, int id, String coupons_id, String red_packet_id, String up_id) {
        return subscribe(kekeService.getWXOrderInfo(req("getWXOrderInfo", "type", type, "id", id, "coupons_id", coupons_id, "red_packet_id", red_packet_id, "up_id", up_id)), subscriber);
    }

    public Subscription getYuWenErrorListData(Subscriber<? super List<YuWenErrorWordEntity>> subscriber, int type, int page_index) {
        return subscribe(kekeService.getYuWenErrorListData(req("getYuWenErrorListData", "type", type, "page_index", page_index)), subscriber);
    }

    public Subscription handWriting(Subscriber<? super XFHandWriteResult> subscriber, String image, String language, String encode) {
        return subscribe(kekeService.handWriting(req("handWriting", "image", image, "language", language, "encode", encode)), subscriber);
    }

    public Subscription paasSouti(Subscriber<? super SoutiResultEntity> subscriber, String image, String image_url, int type) {
        return subscribe(kekeService.paasSouti(req("paasSouti", "image", image, "image_url", image_url, "type", type)), subscriber);
    }

    public Subscription pictureBookGetRecordInfo(Subscriber<? super CommitResult> subscriber, int record_id) {
        return subscribe(kekeService.pictureBookGetRecordInfo(req("pictureBookGetRecordInfo", "record_id", record_id)), subscriber);
    }

    public Subscription pictureBookGetRecordInfo(Subscriber<? super CommitResult> subscriber, int record_id, int type) {
        return subscribe(kekeService.pictureBookGetRecordInfo(req("pictureBookGetRecordInfo", "record_id", record_id, "type", type)), subscriber);
    }

    public Subscription publishComment(Subscriber<? super CommentsEntity> subscriber, String comment_id, int type_flag, String comment, float rating, String title, JsonArray attachments) {
        return subscribe(kekeService.publishComment(req("publishComment", "comment_id", comment_id, "type_flag", type_flag, "comment", comment, "rating", rating, "title", title, "attachments", attachments)), subscriber);
    }

    public Subscription searchStrokeWordStrokesOrder(Subscriber<? super List<YuWenStrokeInfoEntity>> subscriber, String word) {
        return subscribe(kekeService.searchStrokeWordStrokesOrder(req("searchStrokeWordStrokesOrder", "word", word)), subscriber);
    }

    public Subscription sendEmailMessage(Subscriber<? super JsonElement> subscriber, String email, String type) {
        return subscribe(kekeService.sendEmailMessage(req("sendEmailMessage", "email", email, "type", type)), subscriber);
    }

    public Subscription sendMessage(Subscriber<? super JsonElement> subscriber, String phone, String type) {
        return subscribe(kekeService.sendMessage(req("sendMessage", "phone", phone, "type", type)), subscriber);
    }

    public Subscription setPlayLogSync(Subscriber<? super JsonArray> subscriber, int id_type, Integer id, int cost_type) {
        // With a null Integer this overload sends a null id. Callers passing a plain int reach the
        // int overload below.
        return subscribe(kekeService.setPlayLogSync(req("setPlayLogSync", "id_type", id_type, "id", id, "cost_type", cost_type)), subscriber);
    }

    public Subscription setPlayLogSync(Subscriber<? super JsonArray> subscriber, int id_type, int id, int cost_type) {
        // Chosen at compile time for plain int ids.
        return subscribe(kekeService.setPlayLogSync(req("setPlayLogSync", "id_type", id_type, "id", id, "cost_type", cost_type)), subscriber);
    }

    public Subscription testErrors(Subscriber<? super ArrayList<SyncTestEntity>> subscriber, int type, int catid, int page_index) {
        // Returns the exam-package SyncTestEntity and puts type before catid.
        return subscribe(kekeService.testErrors(req("testErrors", "type", type, "catid", catid, "page_index", page_index)), subscriber);
    }

    public Subscription setMathCameraDiscernLog(Subscriber<? super JsonElement> subscriber, JsonObject data) {
        return subscribe(kekeService.setMathCameraDiscernLog(req("setMathCameraDiscernLog", "data", data)), subscriber);
    }

    public ArticleDetailsT12 getContentT12(String id) {
        // Synchronous: blocks the caller and returns null on any failure.
        return execute(kekeService.getContentT12(req("getContentT12", "id", id)));
    }

    public ArticleDetailsT34 getContentT34(String id) {
        return execute(kekeService.getContentT34(req("getContentT34", "id", id)));
    }

    public ArticleDetailsT56 getContentT56(String id) {
        return execute(kekeService.getContentT56(req("getContentT56", "id", id)));
    }

    public ArticleDetailsT34 getContentT8(String id) {
        // Borrows getContentT34 under the getContentT8 action, so the result type is
        // ArticleDetailsT34.
        return execute(kekeService.getContentT34(req("getContentT8", "id", id)));
    }

    public NewWordEntity getWordBasicSync(String word) {
        return execute(kekeService.getWordBasicSync(req("getWordBasicSync", "word", word)));
    }

    public WordSearchEntity getWordInfoSync(String word) {
        return execute(kekeService.getWordInfoSync(req("getWordInfoSync", "word", word)));
    }

    public ArrayList<com.evbedor.baby.ui.book.bookSyncTest.entity.SyncTestEntity> getSyncQuestionListAsync(JsonArray ids) {
        // Blocks like execute, despite the name.
        return execute(kekeService.getSyncQuestionListAsync(req("getSyncQuestionListAsync", "ids", ids)));
    }

    public JsonArray setPlayLog(int search_type, int news_id, int cost_type) {
        return execute(kekeService.setPlayLog(req("setPlayLog", "search_type", search_type, "news_id", news_id, "cost_type", cost_type)));
    }

    /* ----------- hand-written: sync calls, BossService, login ----------- */

    public Subscription login(Subscriber<? super ResEntity<UserInfo>> subscriber, JsonElement loginParams) {
        // Sends the caller's JsonElement as params directly. saveToken runs in doOnNext on the io
        // thread before the main-thread delivery, and the subscriber receives the raw ResEntity,
        // so it checks Code itself.
        return toSubscribe(kekeService.login(createReqEntity("login", loginParams)).doOnNext(this::saveToken), subscriber);
    }

    public Subscription oneKeyLogin(Subscriber<? super ResEntity<UserInfo>> subscriber, String device_id, String phone, String operator) {
        // Stores the returned token through doOnNext, just as login does.
        return toSubscribe(kekeService.oneKeyLogin(req("oneKeyLogin", "device_id", device_id, "phone", phone, "operator", operator))
                .doOnNext(this::saveToken), subscriber);
    }

    public Subscription getOrderBuyDetail(Subscriber<? super ArrayList<OrderBean>> subscriber, String methodType, int search_flag, int page_index, int page_size) {
        // methodType supplies the action name. page_size is placed before page_index, the reverse
        // of the argument order.
        return subscribe(kekeService.getOrderBuyDetail(req(methodType, "search_flag", search_flag, "page_size", page_size, "page_index", page_index)), subscriber);
    }

    /** method names the ranking (RankType.method). */
    public <R> Subscription getOralSort(Subscriber<? super R> subscriber, Func1<? super OralRankInfo, ? extends R> func, String method, int book_id, int unit_id, int part_id, int type) {
        // The caller's method string becomes the action name, with the ranking keys in a fixed
        // order.
        return subscribe(kekeService.getOralRank(req(method, "book_id", book_id, "unit_id", unit_id, "part_id", part_id, "type", type)), func, subscriber);
    }

    /** method names the list (e.g. v9_news_getuseruploadnewslist). */
    public Subscription requestMyUpload(String method, JsonObject params, Subscriber<? super JsonElement> subscriber) {
        // The caller's JsonObject becomes params as it is, not through req.
        return subscribe(kekeService.jsonElement(createReqEntity(method, params)), subscriber);
    }

    public Subscription getListenReadHotList(String kind_name, Subscriber<? super List<ListenReadHomeData.Item>> subscriber, int page_index) {
        return subscribe(kekeService.getListenReadHotList(req("getListenReadHotList", "kind_name", kind_name, "page_index", page_index)), subscriber);
    }

    public <R> Subscription getPBookDownloadListVersion(Func1<? super VersionEntity, ? extends R> func, Subscriber<? super R> subscriber, String catid) {
        return subscribe(kekeService.pictureBookListVersion(req("getPBookDownloadListVersion", "catid", catid)), func, subscriber);
    }

    public void newsAddExcellentHits(String catid, String id) {
        // Fire-and-forget: the null subscriber drops the reply and any error, and the Subscription
        // is not kept, so the call can't be cancelled.
        subscribe(kekeService.newsAddExcellentHits(req("newsAddExcellentHits", "catid", catid, "id", id)), null);
    }

    public void pictureBookDownHits(int book_id) {
        subscribe(kekeService.pictureBookDownHits(req("pictureBookDownHits", "book_id", book_id)), null);
    }

    public void bookDownloadHits(int course_id) {
        subscribe(kekeService.jsonElement(req("bookDownloadHits", "course_id", course_id)), null);
    }

    public void setAiStudyArticleExamCompleted() {
        subscribe(kekeService.jsonElement(req("setAiStudyArticleExamCompleted")), null);
    }

    /** Aliyun OSS upload credentials, fetched on this thread. */
    public STSEntity getStsTokenASync(int type) {
        // Blocks like execute and returns null on any failure.
        return execute(kekeService.getYun(req("getYun", "type", type)));
    }

    public String getContentString(String articleId) {
        // Converts the returned JsonObject back to a JSON string; a failure gives null.
        JsonObject data = execute(kekeService.getContentStr(req("getContentString", "id", articleId)));
        return data == null ? null : data.toString();
    }

    public Map<String, Integer> getRecordCount() {
        // Blocking, with the typed conversion; failures give null.
        return blocking(as(kekeService.jsonElement(req("getRecordCount")), new TypeToken<Map<String, Integer>>() {}));
    }

    /** Version of the server configuration, -1 when it can't be read. */
    public int getConfigVersion() {
        // Needs the map key baby_config_android; a missing body or key gives -1.
        Map<String, Integer> versions = body(bossService.getConfigVersion());
        Integer version = versions == null ? null : versions.get("baby_config_android");
        return version == null ? -1 : version;
    }

    public ServerConfigEntity getConfigInfo() {
        // Plain Gson reply, returned as it is; null for non-2xx statuses.
        return body(bossService.getConfigInfo());
    }

    public JsonElement getAdConfig() {
        return body(bossService.getAdConfig());
    }

    public List<com.evbedor.baby.qiyu.entity.QuestionEntity> getCustomCenterQuestion() {
        return body(bossService.getCustomCenterQuestion());
    }

    public Subscription updateApp(Subscriber<? super UpdateAgent.UpdateEntity> subscriber) {
        // Unenveloped: the subscriber gets UpdateEntity directly, still delivered on the main
        // thread.
        return toSubscribe(bossService.update(), subscriber);
    }

    public Subscription getLocation(Subscriber<? super IpLocationEntity> subscriber) {
        // Unenveloped like updateApp.
        return toSubscribe(bossService.ipLocation(), subscriber);
    }

    /** Hanvon handwriting recognition of the strokes in data, limited to the characters of whitelist. */
    public Subscription getNumber(Subscriber<? super String> subscriber, String whitelist, String data) {
        HanRequest request = new HanRequest();
        request.type = "1";
        request.lang = "chns";
        request.data = data;
        return toSubscribe(bossService.getNumber(request, "", whitelist).map(body -> {
            try {
                // An IOException while reading the body becomes a RuntimeException and reaches
                // onError. A body that is not a JSON object also ends in onError, and a missing
                // result gives "".
                JsonElement result = JsonParser.parseString(body.string()).getAsJsonObject().get("result");
                return result == null ? "" : result.getAsString();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }), subscriber);
    }

    /** Replies of the generic jsonElement call read as T. */
    private static <T> Observable<ResEntity<T>> as(Observable<ResEntity<JsonElement>> observable, TypeToken<T> type) {
        // Copies every envelope field so HttpResultFunc still sees Code, message and timestamp.
        // Only Data is converted, with a new Gson for each reply.
        return observable.map(entity -> {
            ResEntity<T> result = new ResEntity<>();
            result.code = entity.code;
            result.msg = entity.msg;
            result.error = entity.error;
            result.token = entity.token;
            result.pageIndex = entity.pageIndex;
            result.pageSize = entity.pageSize;
            result.pageCount = entity.pageCount;
            result.serverTimestamp = entity.serverTimestamp;
            // A null Data stays null instead of reaching Gson.
            result.data = entity.data == null ? null : new Gson().fromJson(entity.data, type.getType());
            return result;
        });
    }

    public Subscription getPopupList(Subscriber<? super ArrayList<HomeBannerEntity>> subscriber) {
        // Data is a list of HomeBannerEntity, the same type getAdInfo delivers.
        return subscribe(kekeService.getPopupList(req("getPopupList")), subscriber);
    }

    public Subscription kekeFuli(Subscriber<? super VipFuliEntity> subscriber) {
        return subscribe(kekeService.kekeFuli(req("kekeFuli")), subscriber);
    }

    public Subscription userGetVoucherNotice(Subscriber<? super VoucherNotify> subscriber) {
        // Data is a VoucherNotify.
        return subscribe(kekeService.userGetVoucherNotice(req("userGetVoucherNotice")), subscriber);
    }

    public Subscription wordFollowReadingUnitWordList(Subscriber<? super ArrayList<FollowReadingWord>> subscriber, int book_id, int unit_id, int section_id) {
        // Three ids in argument order: book_id, unit_id, section_id.
        return subscribe(kekeService.wordFollowReadingUnitWordList(req("wordFollowReadingUnitWordList", "book_id", book_id, "unit_id", unit_id, "section_id", section_id)), subscriber);
    }

    public Subscription getShortStoryIndex(Subscriber<? super List<MingzhuCategory>> subscriber) {
        return subscribe(kekeService.getShortStoryIndex(req("getShortStoryIndex")), subscriber);
    }

    public Subscription getOralHomeList(Subscriber<? super OralHome> subscriber, int course_id) {
        // course_id is the only key.
        return subscribe(kekeService.getOralHomeList(req("getOralHomeList", "course_id", course_id)), subscriber);
    }

    public Subscription systemMessagesList(Subscriber<? super SystemMsgListEntity> subscriber, int page_index) {
        // Paged through page_index; Data is a SystemMsgListEntity.
        return subscribe(kekeService.systemMessagesList(req("systemMessagesList", "page_index", page_index)), subscriber);
    }

    public Subscription interactMessagesList(Subscriber<? super InteractMsgListEntity> subscriber, int page_index) {
        // Same paging for interactive messages.
        return subscribe(kekeService.interactMessagesList(req("interactMessagesList", "page_index", page_index)), subscriber);
    }

    public Subscription getReportItems(Subscriber<? super List<ReportItem>> subscriber) {
        return subscribe(kekeService.getReportItems(req("getReportItems")), subscriber);
    }

    public Subscription submitReportItem(Subscriber<? super List<ReportItem>> subscriber, String item_ids, String content) {
        // item_ids is a single string, followed by content.
        return subscribe(kekeService.submitReportItem(req("submitReportItem", "item_ids", item_ids, "content", content)), subscriber);
    }

    public Subscription getSpecialList(Subscriber<? super ArrayList<ProgramMenu>> subscriber, String catid) {
        // catid goes in as a string.
        return subscribe(kekeService.getSpecialList(req("getSpecialList", "catid", catid)), subscriber);
    }
}
