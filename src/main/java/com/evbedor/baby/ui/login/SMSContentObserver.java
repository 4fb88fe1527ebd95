/*
 * Watches the SMS provider and, on each change, reads the newest unread inbox message containing a
 * fixed keyword and extracts a numeric code from it. A code found is posted to the Handler given
 * at registration, as a message with what 1 and the code string as obj.
 */
package com.evbedor.baby.ui.login;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SMSContentObserver extends ContentObserver {
    private Context mContext;
    private Handler mHandler;

    /**
     * Registers on the SMS root URI with descendants included, so changes under inbox and other
     * subpaths also arrive. The observer is returned so the caller can unregister it.
     */
    public static SMSContentObserver registerSms(Context context, Handler handler) {
        SMSContentObserver smsContentObserver = new SMSContentObserver(context, handler);
        context.getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, smsContentObserver);
        return smsContentObserver;
    }

    /**
     * @param handler 用于传入数据信息
     */
    private SMSContentObserver(Context c, Handler handler) {
        super(handler);
        this.mContext = c;
        this.mHandler = handler;
    }

    /**
     * 收信箱发生改变时触发
     */
    @Override
    public void onChange(boolean selfChange, Uri uri) {
        String smsBuilder;
        // Changes reported on the raw path are skipped before any query runs.
        if (uri.toString().equals("content://sms/raw")) {
            return;
        }
        Uri inboxUri = Uri.parse("content://sms/inbox");
        // Filters to unread messages only, newest first, so the first row is the most recent
        // match.
        Cursor c = mContext.getContentResolver().query(inboxUri, new String[]{"_id", "address", "body", "read"}, "body like ? and read=?", new String[]{"%示例应用%", "0"}, "date desc");
        if (c != null && c.moveToFirst()) {
            String address = c.getString(c.getColumnIndex("body"));
            smsBuilder = address;
        } else {
            smsBuilder = null;
        }
        if (smsBuilder != null) {
            // Takes the first run of 4 to 6 digits; the match stops at 6, so a body containing
            // 12345678 yields 123456.
            Pattern p = Pattern.compile("(\\d{4,6})");
            Matcher m = p.matcher(smsBuilder);
            String code = null;
            while (m.find()) {
                code = m.group(0);
                break;
            }
            if (null != code) {
                // 读取到了验证码
                mHandler.obtainMessage(1, code).sendToTarget();
            }
        }
        // The cursor is closed whether or not a code was found.
        if (c != null) {
            c.close();
        }

    }
}
