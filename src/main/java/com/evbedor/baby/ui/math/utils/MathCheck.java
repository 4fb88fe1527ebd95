/*
 * Supplies an RxJava Func1 that adjusts a list of MathTestEntity in place before it is passed on.
 * For each entity whose type is 59, it rewrites the first option string so that every $...$
 * segment is wrapped in \boldsymbol. It also sorts the pipe-separated answer numerically with
 * ComparatorString. An exception stops the pass, and the same list object is returned even if only
 * part of it was processed.
 */
package com.evbedor.baby.ui.math.utils;

import com.evbedor.baby.ui.math.entity.MathTestEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.functions.Func1;

public class MathCheck {
    public static Func1<ArrayList<MathTestEntity>, ArrayList<MathTestEntity>> getMathCheckFunc() {
        return new Func1<ArrayList<MathTestEntity>, ArrayList<MathTestEntity>>() {
            @Override
            public ArrayList<MathTestEntity> call(ArrayList<MathTestEntity> mathTestEntities) {
                try {
                    for (MathTestEntity mathTestEntity : mathTestEntities) {
                        if (mathTestEntity.type == 59) {
                            replaceOptionBold(mathTestEntity);
                            // Arrays.asList returns a fixed-size list backed by the split array,
                            // which Collections.sort can still reorder; for example, "10|2|9"
                            // becomes "2|9|10".
                            List<String> stringList = Arrays.asList(mathTestEntity.answer.split("\\|"));
                            Collections.sort(stringList, new ComparatorString());
                            StringBuilder stringBuilder1 = new StringBuilder();
                            for (String str : stringList) {
                                stringBuilder1.append(str).append("|");
                            }
                            // Removes the trailing "|" added after the last element.
                            if (stringBuilder1.length() > 0) {
                                stringBuilder1.deleteCharAt(stringBuilder1.length() - 1);
                            }
                            mathTestEntity.answer = stringBuilder1.toString();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return mathTestEntities;
            }
        };
    }

    private static void replaceOptionBold(MathTestEntity bean) {
        try {
            String options = bean.option.get(0);
            String[] stringArr = options.split("\\|");

            // Matches a $, then one or more characters that are not $, then a $, and captures the
            // inner text as group 1.
            Pattern p = Pattern.compile("[$]([^$]+)[$]");

            StringBuilder stringBuilder = new StringBuilder();
            for (String str : stringArr) {
                int offset = 0;
                Matcher matcher = p.matcher(str);
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    String match = matcher.group(1);

                    // The matcher still runs on the original string, so start and end refer to it;
                    // offset shifts them into the rewritten string. Each replacement keeps both $
                    // signs and adds "\boldsymbol{" (12 characters) plus "}", which is 13 more
                    // characters per match. For example, "a$x$b$y$" gives
                    // "a$\boldsymbol{x}$b$\boldsymbol{y}$", and the second match is cut at its
                    // original position plus 13.
                    str = str.substring(0, start + offset)
                            + "$\\boldsymbol{" + match + "}$"
                            + (str.length() > end + offset ? str.substring(end + offset) : "");

                    offset += 13;
                }
                stringBuilder.append(str).append("|");
            }
            if (stringBuilder.length() > 0) {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);

                // Only the first entry of option is rewritten; the other entries are left as they
                // are.
                bean.option.set(0, stringBuilder.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
