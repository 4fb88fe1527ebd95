/*
 * Returns the first text string of a DNS TXT record for a name, or an empty string on any failure
 * or empty answer. On Android 8.0 and later it uses dnsjava's Lookup, and init should run first so
 * that library's Android resolver configuration has a Context. Earlier versions query through the
 * minidns Client.
 */
package com.evbedor.lib.utils;

import android.content.Context;
import android.os.Build;

import de.measite.minidns.Client;
import de.measite.minidns.record.Data;

import java.util.List;

import org.xbill.DNS.Lookup;
import org.xbill.DNS.Record;
import org.xbill.DNS.TXTRecord;
import org.xbill.DNS.Type;
import org.xbill.DNS.config.AndroidResolverConfigProvider;

public class DNSUtils {

    public static void init(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AndroidResolverConfigProvider.setContext(context);
        }
    }

    public static String getTxtByDns(String url) {
        // The setting baby.server (see RetrofitMethods.SERVER) answers every look-up itself, so
        // no query leaves the machine.
        String server = System.getProperty("baby.server");
        if (server != null) {
            return server;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Lookup lookup = new Lookup(url, Type.TXT);
                lookup.run();

                // Only the first record's first string is used; any other records and strings in
                // the answer are ignored.
                if (lookup.getResult() == Lookup.SUCCESSFUL) {
                    Record[] records = lookup.getAnswers();
                    if (records.length > 0) {
                        List<String> data = ((TXTRecord) records[0]).getStrings();
                        if (data.size() > 0) {
                            return data.get(0);
                        }
                    }
                }
            } else {
                Client dnsClient = new Client();
                de.measite.minidns.Record[] answers = dnsClient
                        .query(url, de.measite.minidns.Record.TYPE.TXT)
                        .getAnswers();

                if (answers != null && answers.length > 0) {
                    Data data = answers[0].getPayload();
                    if (data != null) {
                        // Every double quote in the payload's text form is removed before the text
                        // is returned.
                        return data.toString().replaceAll("\"", "");
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return "";
    }
}
