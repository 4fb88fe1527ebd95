/*
 * Retrofit converter that turns a response body into T, decrypting the payload when the server
 * marks it as encrypted. convert parses the body as an EncryptEntity and checks the status code,
 * letting tokenError install a renewed token and decode key on token errors. It then decrypts data
 * with the current decode key, writes the decrypted JSON back and serializes the envelope again
 * for the typed adapter. Server-side failures surface as RetrofitServerException, parse and
 * decrypt failures as JsonParseException, and the body is closed in every case.
 */
package com.evbedor.baby.http.json;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.decoder.Aes;
import com.evbedor.baby.http.exception.RetrofitServerException;
import com.evbedor.baby.http.httpmodel.EncryptEntity;
import com.evbedor.baby.http.httpmodel.ResEntity;
import com.evbedor.baby.utils.SPUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.IOException;
import java.io.StringReader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 返回的JSON转包装类型
 */
final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {

        String data = value.string();
        String decryptData = "";
        try {
            // Drops anything outside the outermost braces; a body with no braces makes substring
            // throw and ends as a JsonParseException.
            data = data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1);
            EncryptEntity response = gson.fromJson(data, EncryptEntity.class);
            if (response == null) {
                CrashReport.postCatchedException(new Throwable("外层解析异常==>参数：" + RetrofitMethods.jsonParams + " 结果：" + value.string()));
                throw new RetrofitServerException(600, "解析异常");
            }
            // Unencrypted bodies skip the code check and go straight to the adapter, so callers
            // must check code themselves.
            if (response.isDecode == 1 && response.data != null) {
                switch (response.code) {
                    case 200:
                        break;
                    case 401:
                    case 50004:
                        if (tokenError(response)) {
                            // Rewritten to 200 so the typed result reads as a success once the
                            // session is renewed.
                            response.code = 200;
                        } else {
                            throw new RetrofitServerException(403, "TOKEN失效");
                        }
                        break;
                    default:
                        throw new RetrofitServerException(response.code, response.msg);
                }
                // Reads decodeKey only after any token renewal above has run.
                decryptData = decryptData(response.data.getAsString());
                // Aes returns "" on failure, which is the only failure signal here.
                if (TextUtils.isEmpty(decryptData)) {
                    CrashReport.postCatchedException(new Throwable("参数：" + RetrofitMethods.jsonParams + " 解密数据：" + response.data.getAsString()));
                    throw new RetrofitServerException(600, "解密失败");
                }
                JsonElement jsonElement = gson.fromJson(decryptData, JsonElement.class);
                response.data = jsonElement;
                // Reset so the rebuilt envelope no longer claims its data is encrypted.
                response.isDecode = 0;
                data = gson.toJson(response);
            }
            JsonReader jsonReader = gson.newJsonReader(new StringReader(data));
            // Lenient mode lets the adapter accept slightly malformed JSON.
            jsonReader.setLenient(true);
            return adapter.read(jsonReader);
        } catch (RetrofitServerException e) {
            // Rethrown unchanged so callers keep the server code instead of getting a parse error.
            throw e;
        } catch (Exception e) {
            // Reports a decryption problem when decryption produced non-JSON text, an inner parse
            // problem when it produced JSON, and nothing when decryption never ran.
            if (!decryptData.contains("{")) {
                if (!TextUtils.isEmpty(decryptData))
                    CrashReport.postCatchedException(new Throwable("解密异常"));
            } else
                CrashReport.postCatchedException(new Throwable("内层解析异常：", new Throwable("解密后：" + decryptData + "response：" + data)));
            throw new JsonParseException(e.getMessage());
        } finally {
            value.close();
        }
    }

    /**
     * Token失效，重新设置Token和DecodeKey
     *
     * @param response 服务端返回体
     * @return 新的Token和DecodeKey是否解密成功
     */
    private boolean tokenError(ResEntity<JsonElement> response) {
        // Uses built-in key slot 1 and the default IV slot 0, independent of the current decode
        // key.
        String token = Aes.desEncrypt(response.token, 1 + "", "");
        String key = Aes.desEncrypt(response.key, 1 + "", "");
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(key))
            return false;
        // Stores the still-encrypted values, and only after both have decrypted successfully.
        SPUtil.put("USER_TOKEN_K", response.token);
        SPUtil.put("DECODE_KEY_K", response.key);
        RetrofitMethods.getInstance().restTokenDecode(token, key);
        return true;
    }

    private String decryptData(String data) {
        return Aes.desEncrypt(data, RetrofitMethods.getInstance().decodeKey, "");
    }
}
