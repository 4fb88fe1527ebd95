/*
 * Checks one handwritten character against an expected text by sending stroke data to a
 * handwriting recognition service. The service client is held by a singleton that is built on the
 * first getInstance call. checkPath wraps its arguments in a ParamsObj and runs recognition on the
 * io scheduler. The verdict is stored in ParamsObj.result, then mapped to a WritingCallback method
 * on the main thread. HwResult and ResultAdapter turn the service's JSON, whose result is a
 * comma-separated string of character codes, into a char array.
 */
package com.evbedor.baby.yuwen;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.manager.HWCloudManagerCopy;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.lib.utils.JsonFactory;
import com.evbedor.baby.yuwen.dictation.utils.HanWangYunSdkPlatform;

import java.io.IOException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HwWritingManager {

    private final HWCloudManagerCopy hwCloudManagerHandSingle;

    private HwWritingManager() {
        hwCloudManagerHandSingle = new HWCloudManagerCopy(BaseApplication.getInstance(), HanWangYunSdkPlatform.getHanWangYuanAppKey());
    }

    public static HwWritingManager getInstance() {
        return Inner.instance;
    }

    public void checkPath(StringBuilder pathData, String inputText, WritingCallback writingCallback) {

        Observable.just(new ParamsObj(pathData, inputText, writingCallback))
                .map(new Func1<ParamsObj, ParamsObj>() {
                    @Override
                    public ParamsObj call(ParamsObj paramsObj) {
                        // The -1,0 pair is appended to the caller's own builder, so passing the
                        // same builder to a second call appends it again.
                        paramsObj.pathData.append("-1").append(",").append("0");
                        String handSingleLanguage = hwCloudManagerHandSingle.handSingleLanguage("1", "chns", paramsObj.pathData.toString());
                        HwResult hwResult = JsonFactory.fromJson(handSingleLanguage, HwResult.class);
                        // result stays 0 (onVoid) when parsing fails or code is nonzero. Otherwise
                        // it becomes 2 (onError) unless a candidate matches, which makes it 1
                        // (onRight).
                        if (hwResult != null && hwResult.code == 0) {
                            paramsObj.result = 2;
                            // Only the first two candidates are compared. For example, candidates
                            // a,b,c with inputText "c" still give 2. A multi-character inputText
                            // can never equal a single candidate.
                            for (int i = 0; i < hwResult.result.length; i++) {
                                if (i > 1) {
                                    break;
                                }
                                if (paramsObj.inputText.equals(String.valueOf(hwResult.result[i]))) {
                                    paramsObj.result = 1;
                                }
                            }
                        }
                        return paramsObj;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ParamsObj>() {
                    @Override
                    public void onNext(ParamsObj paramsObj) {
                        if (paramsObj.result == 0) {
                            paramsObj.writingCallback.onVoid();
                        } else if (paramsObj.result == 1) {
                            paramsObj.writingCallback.onRight();
                        } else {
                            paramsObj.writingCallback.onError();
                        }
                    }
                });
    }

    /**
     * Parsed recognition reply, where code 0 is the only value checkPath treats as a usable
     * result.
     */
    public static class HwResult {
        @JsonAdapter(ResultAdapter.class)
        @SerializedName("result")
        public char[] result;
        @SerializedName("code")
        public int code;
    }

    public static class ResultAdapter extends TypeAdapter<char[]> {

        @Override
        public void write(JsonWriter out, char[] value) throws IOException {
            // A null or empty array is written as JSON null. Otherwise codes are joined, for
            // example {'a','b'} becomes "97,98".
            if (value == null || value.length == 0) {
                out.nullValue();
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                for (char c : value) {
                    stringBuilder.append((int) c);
                    stringBuilder.append(",");
                }
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                out.value(stringBuilder.toString());
            }
        }

        @Override
        public char[] read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // Each comma-separated entry is a decimal char code, and "0" is read as a space, so
            // "97,0,98" gives {'a',' ','b'}. A non-numeric entry makes parseInt throw
            // NumberFormatException.
            String[] split = in.nextString().split(",");
            char[] chars = new char[split.length];
            int i = 0;
            for (String result : split) {
                if ("0".equals(result)) {
                    chars[i] = ' ';
                    i++;
                } else {
                    chars[i] = (char) Integer.parseInt(result);
                    i++;
                }
            }
            return chars;
        }
    }

    /**
     * Carries the inputs and the verdict through the Rx chain. result starts at 0 until the map
     * step sets it.
     */
    public class ParamsObj {
        StringBuilder pathData;
        String inputText;
        WritingCallback writingCallback;
        int result;

        ParamsObj(StringBuilder pathData, String inputText, WritingCallback writingCallback) {
            this.pathData = pathData;
            this.inputText = inputText;
            this.writingCallback = writingCallback;
        }
    }

    public interface WritingCallback {
        void onRight();

        void onError();

        void onVoid();
    }

    /**
     * Holder class, so the recognition client is created when getInstance is first called.
     */
    private static class Inner {
        public static HwWritingManager instance = new HwWritingManager();
    }
}
